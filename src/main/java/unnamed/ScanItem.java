/*
 * Plain holder for one scan result's kind, label, description, code, level and id; the short
 * constructor leaves kind and level at 0.
 */
package unnamed;

public final class ScanItem {
    public int kind;
    public String label = "";
    public String description = "";
    public String code = "000";
    public int level;
    public final int id;

    /**
     * Arguments land under other names: the description goes to label, the package name to
     * description, source_port to id and row_id to level.
     */
    public ScanItem(int parent_uid, String choosen_description, String package_name, int source_port, int row_id, String country_code) {
        this.kind = parent_uid;
        this.label = choosen_description;
        this.id = source_port;
        this.description = package_name;
        this.code = country_code;
        this.level = row_id;

    }


    public ScanItem(String choosen_description, String package_name, String country_code, int source_port) {
        this.label = choosen_description;
        this.id = source_port;
        this.description = package_name;
        this.code = country_code;
    }
}

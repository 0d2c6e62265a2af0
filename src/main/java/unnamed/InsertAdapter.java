package unnamed;

/**
 * The insert statement of the work progress table: work spec id at 1, progress bytes at 2; a row
 * for the same work spec is replaced.
 */
public final class InsertAdapter extends StatementCache {
    public final ImportState dao;
    public final int kind;

    public InsertAdapter(ImportState dao, DatabaseHolder database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final String createSql() {
        return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
    }
}

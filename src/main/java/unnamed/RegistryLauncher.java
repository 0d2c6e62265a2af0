/*
 * Launches a ResultContract through registry under a fixed key, and can pass that key back to the
 * registry's f. launch first adds the key to the registry's e. It then looks up the key in c,
 * falling back to the constructor's requestCode, and hands code, contract and input to b. Both
 * kind branches in each method run identical steps, so kind does not change behaviour here.
 */
package unnamed;

public final class RegistryLauncher extends ActivityLauncherBase {

    public final androidx.activity.result.a registry;

    public final String key;

    public final int requestCode;

    public final ResultContract contract;

    public final int kind;

    public final void launch(Object input) {
        switch (this.kind) {
            case 0:
                this.registry.e.add(this.key);
                Integer index = (Integer) this.registry.c.get(this.key);
                androidx.activity.result.a registry = this.registry;
                // For example, if c maps the key to 7, launch uses 7; if the key is absent,
                // requestCode is used instead.
                int launchCode = index != null ? index.intValue() : this.requestCode;
                registry.b(launchCode, this.contract, input);
                break;
            default:
                this.registry.e.add(this.key);
                Integer index2 = (Integer) this.registry.c.get(this.key);
                androidx.activity.result.a registry2 = this.registry;
                int launchCode2 = index2 != null ? index2.intValue() : this.requestCode;
                registry2.b(launchCode2, this.contract, input);
                break;
        }
    }

    public final void unregister() {
        switch (this.kind) {
            case 0:
                // kind 0 and every other kind pass the same key to f.
                registry.f(this.key);
                break;
            default:
                registry.f(this.key);
                break;
        }
    }

    public RegistryLauncher(androidx.activity.result.a registry,
                             String key,
                             int requestCode,
                             ResultContract contract,
                             int kind) {
        this.kind = kind;
        this.registry = registry;
        this.key = key;
        this.requestCode = requestCode;
        this.contract = contract;
    }
}

package unnamed;

/**
 * The shared statements of the work progress table: kind 0 deletes the progress of one work spec
 * (bind its id at 1), kind 1 deletes all progress.
 */
public final class DaoStatement extends StatementCache {
    public final ImportState dao;
    public final int kind;

    public DaoStatement(ImportState dao, DatabaseHolder database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final String createSql() {
        if (kind == 0) {
            return "DELETE from WorkProgress where work_spec_id=?";
        }
        return "DELETE FROM WorkProgress";
    }
}

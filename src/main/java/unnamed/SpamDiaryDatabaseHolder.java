package unnamed;

/**
 * Holds the one SpamDiaryDatabaseHelper shared by the diary statics; SpamDiaryDatabaseHelper.install
 * sets it.
 */
public final class SpamDiaryDatabaseHolder {
    public static SpamDiaryDatabaseHelper instance;
}

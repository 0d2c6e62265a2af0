package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.List;

/**
 * Loads the time-limit and word rules saved before a reinstall, from tl.bmm (a number and four
 * whole numbers per row) and wol.bmm (one word per line, ending with "maxid:N").
 */
public final class LegacyData {
    private LegacyData() {
    }

    public static void migrateLegacy(Context context) {
        List<String> limits = ConfigFileManager.readLines(context, "tl.bmm");
        List<String> words = ConfigFileManager.readLines(context, "wol.bmm");
        if (limits.isEmpty() && words.isEmpty()) {
            return;
        }
        DatabaseAdapter db = new DatabaseAdapter(context);
        db.open();
        try {
            for (int i = 0; i + 4 < limits.size(); i += 5) {
                db.addTimesBlock(limits.get(i), CommonUtils.parseInt(limits.get(i + 1)),
                        CommonUtils.parseInt(limits.get(i + 2)), CommonUtils.parseInt(limits.get(i + 3)),
                        CommonUtils.parseInt(limits.get(i + 4)));
            }
            for (String word : words) {
                if (word.startsWith("maxid:")) {
                    PreferenceManager.getDefaultSharedPreferences(context).edit()
                            .putInt("MAXRULEUPDATED", CommonUtils.parseInt(word.substring(6))).apply();
                } else if (word.length() > 0) {
                    db.addWord(word);
                }
            }
        } finally {
            db.close();
        }
    }
}

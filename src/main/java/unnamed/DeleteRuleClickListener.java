/*
 * Click handler for the TimeBlockRules screen. Action 0 closes the screen. Actions 1, 2 and any
 * other value each pick one row of the time-limited rule cursor, store its first column in
 * pendingRuleId, and show a confirmation dialog naming that row. Each branch passes a different
 * callback code, so the confirmation is tied back to this listener. The row is chosen by stepping
 * forward once for each earlier rule flag that is not toggled.
 */
package unnamed;

import android.view.View;

import com.braverex.antispam.TimeBlockRules;

public final class DeleteRuleClickListener implements View.OnClickListener
{
    public final TimeBlockRules rules;
    public final int action;

    @Override
    public final void onClick(View view)
    {
        switch (action)
        {
        default:
            // Delete rule 3
            rules.ruleDb.open();
            rules.ruleCursor = rules.ruleDb.getTimeLimited();
            // When getTimeLimited returns null, no id is stored and no dialog is shown, but the
            // database is still closed.
            if (rules.ruleCursor != null)
            {
                rules.ruleCursor.moveToFirst();
                if (!rules.rule1Toggled)
                {
                    rules.ruleCursor.moveToNext();
                }
                if (!rules.rule2Toggled)
                {
                    rules.ruleCursor.moveToNext();
                }
                // Example: rule1Toggled false and rule2Toggled true gives moveToFirst to row 0,
                // one moveToNext to row 1, so row 1's first column is stored.
                rules.pendingRuleId = rules.ruleCursor.getString(0);
            }
            rules.ruleDb.close();
            if (rules.ruleCursor != null)
            {
                // The message is the delete label, the row's first column wrapped in bold HTML
                // tags, then a second string resource. ActionDispatcher with code 21 carries the
                // confirmation for this branch.
                AppUtils2.showDialogWithCallback(rules, (new StringBuilder()).append(rules.getString(AppStringRes.delete)).append(" <b>").append(rules.ruleCursor.getString(0)).append("</b> ").append(rules.getString(AppStringRes.khoidanhsachchantime)).toString(), new ActionDispatcher(this, 21));
                // The cursor is closed only after the message has been built from it.
                rules.ruleCursor.close();
            }
            break;

        // Action 0 finishes the activity without touching the database.
        case 0:
            rules.finish();
            return;

        case 1:
            // Delete Rule 1
            rules.ruleDb.open();
            rules.ruleCursor = rules.ruleDb.getTimeLimited();
            if (rules.ruleCursor != null)
            {
                rules.ruleCursor.moveToFirst();
                // Action 1 always uses the first row, whatever the toggle flags are.
                rules.pendingRuleId = rules.ruleCursor.getString(0);
            }
            rules.ruleDb.close();
            if (rules.ruleCursor != null)
            {
                AppUtils2.showDialogWithCallback(rules, (new StringBuilder()).append(rules.getString(AppStringRes.delete)).append(" <b>").append(rules.ruleCursor.getString(0)).append("</b> ").append(rules.getString(AppStringRes.khoidanhsachchantime)).toString(), new ActionDispatcher(this, 20));
                rules.ruleCursor.close();
            }
            break;

        case 2:
            // Delete Rule 2
            rules.ruleDb.open();
            rules.ruleCursor = rules.ruleDb.getTimeLimited();
            if (rules.ruleCursor != null)
            {
                rules.ruleCursor.moveToFirst();
                if (!rules.rule1Toggled)
                {
                    rules.ruleCursor.moveToNext();
                }
                rules.pendingRuleId = rules.ruleCursor.getString(0);
            }
            rules.ruleDb.close();
            if (rules.ruleCursor != null)
            {
                // This branch passes a Callback with code 16, where the other two use
                // ActionDispatcher.
                AppUtils2.showDialogWithCallback(rules, (new StringBuilder()).append(rules.getString(AppStringRes.delete)).append(" <b>").append(rules.ruleCursor.getString(0)).append("</b> ").append(rules.getString(AppStringRes.khoidanhsachchantime)).toString(), new Callback(this, 16));
                rules.ruleCursor.close();
            }
            break;
        }
    }

    public DeleteRuleClickListener(TimeBlockRules rules, int action)
    {
        this.action = action;
        this.rules = rules;
    }
}

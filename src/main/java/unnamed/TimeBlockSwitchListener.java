/*
 * Turns one of three time-block rules on or off when its switch changes. A rule's state is the
 * sign of its type value: positive is on, negative is off. A change negates the value, writes it
 * through ruleDb between open2 and close2, calls TimeBlockRules.updateRule, and starts a new
 * thread running BackupNotifier with 0 after enabling or 1 after disabling.
 */
package unnamed;

import android.widget.CompoundButton;

import com.braverex.antispam.TimeBlockRules;

public final class TimeBlockSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final TimeBlockRules rules;
    /**
     * 0 selects rule 1, 1 selects rule 2, and any other value selects rule 3.
     */
    public final int ruleIndex;

    @Override public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.ruleIndex) {
            case 0:
                final TimeBlockRules rules = this.rules;
                if (isChecked) {
                    // Only a disabled rule without the next-day flag is re-enabled; e.g. type -3
                    // becomes 3. A type of 0 is never written in either direction.
                    if (rules.rule1Type < 0 && !rules.rule1NextDay) {
                        rules.rule1Type = -rules.rule1Type;
                        // The database is opened for this single update and closed right after it,
                        // before updateRule is called.
                        rules.ruleDb.open2();
                        rules.ruleDb.updateTimesBlockType(rules.rule1Type, rules.rule1Id);
                        rules.ruleDb.close2();
                        TimeBlockRules.updateRule(rules, rules.rule1Id, rules.rule1Type);
                        new Thread(new BackupNotifier(this, 0)).start();
                    } else if (rules.rule1NextDay) {
                        AppUtils2.showCustomDialog(rules, rules.getString(AppStringRes.block_next_day_old_rule_wrong));
                    }
                    return;
                }
                // Unchecking disables only a currently positive type; an already negative one
                // needs no write.
                if (rules.rule1Type > 0) {
                    rules.rule1Type = -rules.rule1Type;
                    rules.ruleDb.open2();
                    rules.ruleDb.updateTimesBlockType(rules.rule1Type, rules.rule1Id);
                    rules.ruleDb.close2();
                    TimeBlockRules.updateRule(rules, rules.rule1Id, rules.rule1Type);
                    new Thread(new BackupNotifier(this, 1)).start();
                    return;
                }
                return;
            case 1:
                final TimeBlockRules rules2 = this.rules;
                if (isChecked) {
                    // Same steps as case 0, applied to rule 2's fields.
                    if (rules2.rule2Type < 0 && !rules2.rule2NextDay) {
                        rules2.rule2Type = -rules2.rule2Type;
                        rules2.ruleDb.open2();
                        rules2.ruleDb.updateTimesBlockType(rules2.rule2Type, rules2.rule2Id);
                        rules2.ruleDb.close2();
                        TimeBlockRules.updateRule(rules2, rules2.rule2Id, rules2.rule2Type);
                        new Thread(new BackupNotifier(this, 0)).start();
                    } else if (rules2.rule2NextDay) {
                        AppUtils2.showCustomDialog(rules2, rules2.getString(AppStringRes.block_next_day_old_rule_wrong));
                    }
                    return;
                }
                if (rules2.rule2Type > 0) {
                    rules2.rule2Type = -rules2.rule2Type;
                    rules2.ruleDb.open2();
                    rules2.ruleDb.updateTimesBlockType(rules2.rule2Type, rules2.rule2Id);
                    rules2.ruleDb.close2();
                    TimeBlockRules.updateRule(rules2, rules2.rule2Id, rules2.rule2Type);
                    new Thread(new BackupNotifier(this, 1)).start();
                    return;
                }
                return;
            default:
                // Rule 3 handling, reached for index 2 and for any other value.
                final TimeBlockRules rules3 = this.rules;
                if (isChecked) {
                    if (rules3.rule3Type < 0 && !rules3.rule3NextDay) {
                        rules3.rule3Type = -rules3.rule3Type;
                        rules3.ruleDb.open2();
                        rules3.ruleDb.updateTimesBlockType(rules3.rule3Type, rules3.rule3Id);
                        rules3.ruleDb.close2();
                        TimeBlockRules.updateRule(rules3, rules3.rule3Id, rules3.rule3Type);
                        new Thread(new BackupNotifier(this, 0)).start();
                    } else if (rules3.rule3NextDay) {
                        AppUtils2.showCustomDialog(rules3, rules3.getString(AppStringRes.block_next_day_old_rule_wrong));
                    }
                    return;
                }
                if (rules3.rule3Type > 0) {
                    rules3.rule3Type = -rules3.rule3Type;
                    rules3.ruleDb.open2();
                    rules3.ruleDb.updateTimesBlockType(rules3.rule3Type, rules3.rule3Id);
                    rules3.ruleDb.close2();
                    TimeBlockRules.updateRule(rules3, rules3.rule3Id, rules3.rule3Type);
                    new Thread(new BackupNotifier(this, 1)).start();
                    return;
                }
                return;
        }
    }

    /**
     * type becomes ruleIndex, and rules is kept for later switch changes.
     */
    public TimeBlockSwitchListener(TimeBlockRules rules, int type) {
        this.ruleIndex = type;
        this.rules = rules;
    }
}

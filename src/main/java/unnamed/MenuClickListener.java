/*
 * Handles clicks for the main screen's expandable sections in BMSActivity, with one listener per
 * view and viewIndex choosing the action. Most indices come in pairs. The toggle, when its open
 * layout is GONE, calls closeAllPanels, adds the section's fragment, schedules a scroll to the
 * section and swaps the label for the open layout; otherwise it collapses the section. The close
 * action only collapses. Other indices open help screens, launch the antispam app, or swap the
 * firewall and privacy fragments inside the firewall panel. All state lives in the activity's
 * views and fields, which this class reads and writes directly.
 */
package unnamed;

import android.text.Html;
import android.view.View;

import com.braverex.ui.activity.BMSActivity;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Activity whose views, fragments and preferences every branch reads or changes.
     */
    public final BMSActivity activity;
    /**
     * Fixed at construction: 0 to 28 each select a case, and any other value runs the default
     * branch.
     */
    public final int viewIndex;

    public MenuClickListener(BMSActivity activity, int index) {
        this.viewIndex = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BMSActivity activity = this.activity;
        switch (this.viewIndex) {
            case 0:
                // GONE counts as collapsed, so the click expands the spam panel; any other
                // visibility, including INVISIBLE, collapses it.
                if (activity.spamOpenLayout.getVisibility() == View.GONE) {
                    // Called with 1 before the panel is built in the spam, spam-call,
                    // disturb-block, anti-theft, private-content, privacy and scan toggles; the
                    // cleaner, license, settings and firewall toggles skip it.
                    AnimationBase.checkPermissionAndNavigate(activity, 1);
                    activity.closeAllPanels();
                    activity.addSpamFragment();
                    AppUtils2.scheduleScrollUpdate(activity.getApplicationContext(), activity.mainScrollView, (View)activity.findViewById(ViewIds3.l_activity_main_spam));
                    activity.spamOpenLayout.setVisibility(View.VISIBLE);
                    // The label is hidden but keeps its space, and the title is cleared while the
                    // panel is open and restored when it collapses.
                    activity.spamLabel.setVisibility(View.INVISIBLE);
                    activity.spamTitle.setText("");
                    break;
                } else {
                    activity.spamOpenLayout.setVisibility(View.GONE);
                    activity.spamLabel.setVisibility(View.VISIBLE);
                    // The title resource is parsed as HTML so its markup renders as styled text;
                    // from the disturb-block section onward, titles are set as plain strings.
                    activity.spamTitle.setText(Html.fromHtml(activity.getString(StringIds2.spam_title)));
                    break;
                }
            case 1:
                // Close action for the spam panel: the same as the collapse branch of case 0, but
                // without checking visibility.
                activity.spamOpenLayout.setVisibility(View.GONE);
                activity.spamLabel.setVisibility(View.VISIBLE);
                activity.spamTitle.setText(Html.fromHtml(activity.getString(StringIds2.spam_title)));
                break;
            case 2:
                // Opens help for the spam section and scrolls back to that section.
                String help_title = activity.getString(StringIds2.help);
                String help_content = activity.getString(AppStringRes.help_spam_text);
                activity.openHelpActivity(help_title, help_content);
                AppUtils2.scheduleScrollUpdate(activity.getApplicationContext(), activity.mainScrollView, (View)activity.findViewById(ViewIds3.l_activity_main_spam));
                break;
            case 3:
                // Same toggle pattern as case 0 for the spam-call panel, with its own section view
                // and title resource.
                if (activity.spamCallOpenLayout.getVisibility() == View.GONE) {
                    AnimationBase.checkPermissionAndNavigate(activity, 1);
                    activity.closeAllPanels();
                    activity.addSpamCallFragment();
                    AppUtils2.scheduleScrollUpdate(activity.getApplicationContext(), activity.mainScrollView, (View)activity.findViewById(ViewIds3.l_activity_main_spam_call));
                    activity.spamCallOpenLayout.setVisibility(View.VISIBLE);
                    activity.spamCallLabel.setVisibility(View.INVISIBLE);
                    activity.spamCallTitle.setText("");
                } else {
                    activity.spamCallOpenLayout.setVisibility(View.GONE);
                    activity.spamCallLabel.setVisibility(View.VISIBLE);
                    activity.spamCallTitle.setText(Html.fromHtml(activity.getString(StringIds2.spam_call_title)));
                }
                break;
            case 4:
                activity.spamCallOpenLayout.setVisibility(View.GONE);
                activity.spamCallLabel.setVisibility(View.VISIBLE);
                activity.spamCallTitle.setText(Html.fromHtml(activity.getString(StringIds2.spam_call_title)));
                break;
            case 5:
                String help_call_title = activity.getString(StringIds2.help);
                String help_call_content = activity.getString(AppStringRes.help_spam_text);
                // Help for the spam-call section; the scroll targets that section's view.
                activity.openHelpActivity(help_call_title, help_call_content);
                AppUtils2.scheduleScrollUpdate(activity.getApplicationContext(), activity.mainScrollView, (View)activity.findViewById(ViewIds3.l_activity_main_spam_call));
                break;
            case 6:
                // Disturb-block toggle; unlike cases 0 and 3, it makes the panel visible before
                // scheduling the scroll.
                if (activity.disturbBlockOpenLayout.getVisibility() == View.GONE) {
                    AnimationBase.checkPermissionAndNavigate(activity, 1);
                    activity.closeAllPanels();
                    activity.addDisturbBlockFragment();
                    activity.disturbBlockOpenLayout.setVisibility(View.VISIBLE);
                    activity.disturbBlockLabel.setVisibility(View.INVISIBLE);
                    activity.disturbBlockTitle.setText("");
                    AppUtils2.scheduleScrollUpdate(activity.getApplicationContext(), activity.mainScrollView, (View)activity.findViewById(ViewIds3.l_activity_main_disturb_block));
                    break;
                } else {
                    activity.disturbBlockOpenLayout.setVisibility(View.GONE);
                    activity.disturbBlockLabel.setVisibility(View.VISIBLE);
                    activity.disturbBlockTitle.setText(activity.getString(StringIds2.disturb_block_title));
                    break;
                }
            case 7:
                activity.disturbBlockOpenLayout.setVisibility(View.GONE);
                activity.disturbBlockLabel.setVisibility(View.VISIBLE);
                activity.disturbBlockTitle.setText(activity.getString(StringIds2.disturb_block_title));
                break;
            case 8:
                // Cleaner toggle with no permission check. refreshData runs only while the
                // fragment is attached (isAdded and a non-null activity); otherwise the case ends
                // at the outer break with the panel left open.
                if (activity.cleanOpenLayout.getVisibility() == View.GONE) {
                    activity.closeAllPanels();
                    activity.addCleanerFragment();
                    AppUtils2.scheduleScrollUpdate(activity.getApplicationContext(), activity.mainScrollView, (View)activity.findViewById(ViewIds3.l_activity_main_clean));
                    activity.cleanLabel.setVisibility(View.INVISIBLE);
                    activity.cleanOpenLayout.setVisibility(View.VISIBLE);
                    // cleanerFragment is used without a null check, so addCleanerFragment has to
                    // leave it set.
                    if (activity.cleanerFragment.isAdded() && activity.cleanerFragment.getActivity() != null) {
                        activity.cleanerFragment.refreshData();
                        break;
                    }
                } else {
                    activity.cleanLabel.setVisibility(View.VISIBLE);
                    activity.cleanOpenLayout.setVisibility(View.GONE);
                    break;
                }
                break;
            case 9:
                // Close action for the cleaner panel; this section has no title to restore.
                activity.cleanLabel.setVisibility(View.VISIBLE);
                activity.cleanOpenLayout.setVisibility(View.GONE);
                break;
            case 10:
                // Hands off to AppUtils2.openAntispamApp with the activity; none of the panels
                // change.
                AppUtils2.openAntispamApp(activity);
                break;
            case 11:
                // The backup panel has only a close action in this switch; no case here expands
                // it.
                activity.backupOpenLayout.setVisibility(View.GONE);
                activity.backupLabel.setVisibility(View.VISIBLE);
                activity.backupTitle.setText(activity.getString(StringIds2.backupdata_tit));
                break;
            case 12:
                // Backup help uses its own content resource and scrolls to the backup section.
                activity.openHelpActivity(activity.getString(StringIds2.help), activity.getString(BackupResourceIds.backup_help_content));
                AppUtils2.scheduleScrollUpdate(activity.getApplicationContext(), activity.mainScrollView, (View)activity.findViewById(ViewIds3.l_activity_main_backup));
                break;
            case 13:
                // Anti-theft toggle: the fragment is added and the scroll scheduled before
                // checkAccount, so both happen even when the panel then stays collapsed.
                if (activity.antiTheftOpenLayout.getVisibility() == View.GONE) {
                    AnimationBase.checkPermissionAndNavigate(activity, 1);
                    activity.closeAllPanels();
                    activity.addAntiTheftFragment();
                    AppUtils2.scheduleScrollUpdate(activity.getApplicationContext(), activity.mainScrollView, (View)activity.findViewById(ViewIds3.l_activity_main_anti_theft));
                    if (BMSActivity.checkAccount(activity)) {
                        activity.antiTheftOpenLayout.setVisibility(View.VISIBLE);
                        activity.antiTheftLabel.setVisibility(View.INVISIBLE);
                        if (activity.antiTheftFragment != null) {
                            activity.antiTheftFragment.showViewContent();
                        }
                        // pendingFingerprintTarget is set to 1 to match the first argument of
                        // startFingerprintAuth. When antiTheftFragment is null, both fragment
                        // calls are skipped but the target is still set.
                        activity.pendingFingerprintTarget = 1;
                        if (activity.antiTheftFragment != null) {
                            activity.startFingerprintAuth(1, activity.antiTheftFragment.getEditTextPassword());
                        }
                        break;
                    }
                } else {
                    activity.antiTheftOpenLayout.setVisibility(View.GONE);
                    activity.antiTheftLabel.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            case 14:
                activity.antiTheftOpenLayout.setVisibility(View.GONE);
                activity.antiTheftLabel.setVisibility(View.VISIBLE);
                break;
            case 15:
                // Private-content toggle following case 13, but with target 2, refreshState
                // instead of showViewContent, and a cleared title.
                if (activity.privateContentOpenLayout.getVisibility() == View.GONE) {
                    AnimationBase.checkPermissionAndNavigate(activity, 1);
                    activity.closeAllPanels();
                    activity.addPrivateContentFragment();
                    AppUtils2.scheduleScrollUpdate(activity.getApplicationContext(), activity.mainScrollView, (View)activity.findViewById(ViewIds3.l_activity_main_private_content));
                    if (BMSActivity.checkAccount(activity)) {
                        activity.privateContentOpenLayout.setVisibility(View.VISIBLE);
                        activity.privateContentLabel.setVisibility(View.INVISIBLE);
                        activity.privateContentTitle.setText("");
                        if (activity.privateContentFragment != null) {
                            activity.privateContentFragment.refreshState();
                        }
                        // Same pairing as case 13: the stored target and the startFingerprintAuth
                        // argument are both 2.
                        activity.pendingFingerprintTarget = 2;
                        if (activity.privateContentFragment != null) {
                            activity.startFingerprintAuth(2, activity.privateContentFragment.passwordEditText);
                            break;
                        }
                    }
                } else {
                    activity.privateContentOpenLayout.setVisibility(View.GONE);
                    activity.privateContentLabel.setVisibility(View.VISIBLE);
                    activity.privateContentTitle.setText(activity.getString(StringIds2.hide_private_content_title));
                    break;
                }
                break;
            case 16:
                activity.privateContentOpenLayout.setVisibility(View.GONE);
                activity.privateContentLabel.setVisibility(View.VISIBLE);
                activity.privateContentTitle.setText(activity.getString(StringIds2.hide_private_content_title));
                break;
            case 17:
                // Privacy toggle: no account check and no title; the panel is shown right after
                // the scroll is scheduled.
                if (activity.privacyOpenLayout.getVisibility() == View.GONE) {
                    AnimationBase.checkPermissionAndNavigate(activity, 1);
                    activity.closeAllPanels();
                    activity.addPrivacyFragment();
                    AppUtils2.scheduleScrollUpdate(activity.getApplicationContext(), activity.mainScrollView, (View)activity.findViewById(ViewIds3.l_activity_main_privacy));
                    activity.privacyOpenLayout.setVisibility(View.VISIBLE);
                    activity.privacyLabel.setVisibility(View.INVISIBLE);
                    break;
                } else {
                    activity.privacyOpenLayout.setVisibility(View.GONE);
                    activity.privacyLabel.setVisibility(View.VISIBLE);
                    break;
                }
            case 18:
                activity.privacyOpenLayout.setVisibility(View.GONE);
                activity.privacyLabel.setVisibility(View.VISIBLE);
                break;
            case 19:
                if (activity.licenseOpenLayout.getVisibility() == View.GONE) {
                    activity.closeAllPanels();
                    activity.addLicenseFragment();
                    AppUtils2.scheduleScrollUpdate(activity.getApplicationContext(), activity.mainScrollView, (View)activity.findViewById(ViewIds3.l_activity_main_license));
                    // getPhoneNumber must not return null. With an empty number, the phone dialog
                    // is shown and the panel stays collapsed, although the fragment was already
                    // added.
                    if (activity.preferences.getPhoneNumber().isEmpty()) {
                        activity.showEnterPhoneDialog();
                        break;
                    } else {
                        activity.licenseOpenLayout.setVisibility(View.VISIBLE);
                        activity.licenseLabel.setVisibility(View.INVISIBLE);
                        break;
                    }
                } else {
                    activity.licenseOpenLayout.setVisibility(View.GONE);
                    activity.licenseLabel.setVisibility(View.VISIBLE);
                    break;
                }
            case 20:
                activity.licenseOpenLayout.setVisibility(View.GONE);
                activity.licenseLabel.setVisibility(View.VISIBLE);
                break;
            case 21:
                if (activity.settingOpenLayout.getVisibility() == View.GONE) {
                    activity.closeAllPanels();
                    activity.addSettingFragment();
                    AppUtils2.scheduleScrollUpdate(activity.getApplicationContext(), activity.mainScrollView, (View)activity.findViewById(ViewIds3.l_activity_main_setting));
                    // Settings expand only when checkAccount passes; otherwise the case ends with
                    // the fragment added but the panel collapsed.
                    if (BMSActivity.checkAccount(activity)) {
                        activity.settingOpenLayout.setVisibility(View.VISIBLE);
                        activity.settingLabel.setVisibility(View.INVISIBLE);
                        SettingFragment settingFragment = activity.settingFragment;
                        String trustedPhone = settingFragment.prefs.getTrustedPhone("");
                        String primaryPhone = settingFragment.prefs.getPrimaryPhone("");
                        // The verification prompt is considered only when the trusted phone is no
                        // longer than the primary one and the verify status is 1; settingFragment
                        // must already have been set by addSettingFragment.
                        if (trustedPhone.length() <= primaryPhone.length() && settingFragment.prefs.getVerifyStatus(0) == 1) {
                            int remindCount = settingFragment.prefs.getInt("NUMBER_OF_REMIND_TRUSTED_PHONE", 0);
                            // NUMBER_OF_REMIND_TRUSTED_PHONE limits the prompt to three showings:
                            // a count of 2 shows it and stores 3, after which the condition fails.
                            if (remindCount < 3 && settingFragment.prefs.getVerifyStatus(0) == 1) {
                                settingFragment.showVerifyDialog("");
                                settingFragment.prefs.putInt("NUMBER_OF_REMIND_TRUSTED_PHONE", remindCount + 1);
                                break;
                            }
                        }
                    } else {
                        break;
                    }
                } else {
                    activity.settingOpenLayout.setVisibility(View.GONE);
                    activity.settingLabel.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            case 22:
                activity.settingOpenLayout.setVisibility(View.GONE);
                activity.settingLabel.setVisibility(View.VISIBLE);
                break;
            case 23:
                // The firewall toggle only calls closeAllPanels and changes visibility; it adds no
                // fragment, schedules no scroll and checks no permission.
                if (activity.firewallOpenLayout.getVisibility() == View.GONE) {
                    activity.closeAllPanels();
                    activity.firewallOpenLayout.setVisibility(View.VISIBLE);
                    break;
                } else {
                    activity.firewallOpenLayout.setVisibility(View.GONE);
                    break;
                }
            case 24:
                // Switches the firewall panel to its firewall page: shows the back button, hides
                // the menu, removes the privacy fragment and adds the firewall fragment only if it
                // is absent.
                activity.firewallBackButton.setVisibility(View.VISIBLE);
                activity.firewallMenuLayout.setVisibility(View.GONE);
                // The field is refreshed from the fragment manager by container id on each click,
                // instead of relying on its cached value.
                activity.privacyFragment = (PrivacyFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds3.fl_layout_access_moniter_fragment);
                if (activity.privacyFragment != null) {
                    // Each removal or addition builds its own FragmentSwapper and commits it at
                    // once, so removal and addition are separate commits, in that order.
                    FragmentSwapper swapper = new FragmentSwapper(activity.getSupportFragmentManager());
                    swapper.remove(activity.privacyFragment);
                    swapper.commitInternal(false);
                }
                activity.firewallController = (FirewallFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds3.fl_layout_firewall_fragment);
                if (activity.firewallController == null) {
                    FragmentSwapper swapper2 = new FragmentSwapper(activity.getSupportFragmentManager());
                    activity.firewallController = new FirewallFragment();
                    swapper2.addOp(ViewIds3.fl_layout_firewall_fragment, activity.firewallController, "firewall_fragment", 1);
                    swapper2.transition = 0;
                    swapper2.commitInternal(false);
                    break;
                } else {
                    break;
                }
            case 25:
                activity.firewallBackButton.setVisibility(View.VISIBLE);
                activity.firewallMenuLayout.setVisibility(View.GONE);
                // The title depends on a boolean preference that defaults to false.
                if (activity.preferences.getBoolean("build_mobifone", false)) {
                    activity.firewallOpenTitle.setText(activity.getString(StringIds2.privacy_mobifone));
                } else {
                    activity.firewallOpenTitle.setText(activity.getString(StringIds2.privacy));
                }
                // Mirror of case 24: removes the firewall fragment, then adds a PrivacyFragment
                // under tag "access_fragment" if none sits in its container.
                activity.firewallController = (FirewallFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds3.fl_layout_firewall_fragment);
                if (activity.firewallController != null) {
                    FragmentSwapper swapper3 = new FragmentSwapper(activity.getSupportFragmentManager());
                    swapper3.remove(activity.firewallController);
                    swapper3.commitInternal(false);
                }
                activity.privacyFragment = (PrivacyFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds3.fl_layout_access_moniter_fragment);
                if (activity.privacyFragment == null) {
                    FragmentSwapper swapper4 = new FragmentSwapper(activity.getSupportFragmentManager());
                    activity.privacyFragment = new PrivacyFragment();
                    swapper4.addOp(ViewIds3.fl_layout_access_moniter_fragment, activity.privacyFragment, "access_fragment", 1);
                    swapper4.transition = 0;
                    swapper4.commitInternal(false);
                    break;
                } else {
                    break;
                }
            case 26:
                // Returns to the firewall menu: hides the back button, shows the menu, resets the
                // title, and removes both page fragments if present.
                activity.firewallMenuLayout.setVisibility(View.VISIBLE);
                activity.firewallBackButton.setVisibility(View.GONE);
                activity.firewallOpenTitle.setText(activity.getString(StringIds2.firewall_title));
                activity.firewallController = (FirewallFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds3.fl_layout_firewall_fragment);
                if (activity.firewallController != null) {
                    FragmentSwapper swapper5 = new FragmentSwapper(activity.getSupportFragmentManager());
                    swapper5.remove(activity.firewallController);
                    swapper5.commitInternal(false);
                }
                activity.privacyFragment = (PrivacyFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds3.fl_layout_access_moniter_fragment);
                if (activity.privacyFragment != null) {
                    FragmentSwapper swapper6 = new FragmentSwapper(activity.getSupportFragmentManager());
                    swapper6.remove(activity.privacyFragment);
                    swapper6.commitInternal(false);
                    break;
                } else {
                    break;
                }
            case 27:
                // Collapses the firewall panel without touching its page fragments.
                activity.firewallOpenLayout.setVisibility(View.GONE);
                break;
            case 28:
                // Antivirus scan toggle with the same pattern as case 0, but a plain-text title.
                if (activity.scanOpenLayout.getVisibility() == View.GONE) {
                    AnimationBase.checkPermissionAndNavigate(activity, 1);
                    activity.closeAllPanels();
                    activity.addScanFragment();
                    AppUtils2.scheduleScrollUpdate(activity.getApplicationContext(), activity.mainScrollView, (View)activity.findViewById(ViewIds3.l_activity_main_anti_virus));
                    activity.scanOpenLayout.setVisibility(View.VISIBLE);
                    activity.scanLabel.setVisibility(View.INVISIBLE);
                    activity.scanTitle.setText("");
                    break;
                } else {
                    activity.scanLabel.setVisibility(View.VISIBLE);
                    activity.scanTitle.setText(activity.getString(StringIds2.anti_virus_title));
                    activity.scanOpenLayout.setVisibility(View.GONE);
                    break;
                }
            // Any other index, including negative values and values above 28, collapses the scan
            // panel exactly like the closing branch of case 28.
            default:
                activity.scanLabel.setVisibility(View.VISIBLE);
                activity.scanTitle.setText(activity.getString(StringIds2.anti_virus_title));
                activity.scanOpenLayout.setVisibility(View.GONE);
                break;
        }
    }
}

/*
 * Handles taps on the cards of a PrivacyFragment and picks an action by cardId. Most cards first
 * read an app count from one of the fragment's text views. A zero count shows the "no app in
 * group" dialog. Otherwise the card stores a display type in the fragment's preferences, opens the
 * matching activity and schedules a scroll update of the fragment's scroll view. Card 5 does none
 * of this: it resets the progress bar and switches the fragment's layouts to the scanning state.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.networkmoniter.Networkmoniter;
import com.braverex.privacy.PrivacyActivity;
import com.braverex.security.SecurityWarningActivity;

public final class HomeCardClickListener implements View.OnClickListener {
    public int cardId;
    public final PrivacyFragment fragment;

    /**
     * Ids outside 1 to 8 fall back to 0, and n is not used. For example, 9 becomes 0, while 8 is
     * kept and handled by the default branch.
     */
    public HomeCardClickListener(final PrivacyFragment fragment, final int cardId, final int n) {
        this(fragment, (cardId < 1 || cardId > 8) ? 0 : cardId);
    }

    public HomeCardClickListener(final PrivacyFragment fragment, final int cardId) {
        this.cardId = cardId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final int cardId = this.cardId;
        final PrivacyFragment fragment = this.fragment;
        // Each case reads its count from its own text view. cardId 8, and any other value outside
        // 0 to 7, takes the default branch, which uses line1View and type 1.
        switch (cardId) {
            case 0: {
                // Integer.parseInt throws NumberFormatException when the view's text is not a
                // plain integer, so every count view must show digits only.
                if (Integer.parseInt(fragment.line8View.getText().toString()) == 0) {
                    // A zero count shows the dialog and stops here, so nothing is stored and no
                    // activity is opened.
                    AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(StringResources.no_app_in_group));
                    break;
                }
                fragment.preferences.setTypeShow(6);
                fragment.startActivity(new Intent(fragment.getActivity(), Networkmoniter.class));
                AppUtils2.scheduleScrollUpdate(fragment.getContext(), fragment.scrollView, fragment.scrollChild);
                break;
            }
            case 1: {
                if (Integer.parseInt(fragment.line4View.getText().toString()) == 0) {
                    AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(StringResources.no_app_in_group));
                    break;
                }
                fragment.preferences.setTypeShow(4);
                fragment.startActivity(new Intent(fragment.getActivity(), PrivacyActivity.class));
                AppUtils2.scheduleScrollUpdate(fragment.getContext(), fragment.scrollView, fragment.scrollChild);
                break;
            }
            case 2: {
                if (Integer.parseInt(fragment.line2View.getText().toString()) == 0) {
                    AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(StringResources.no_app_in_group));
                    break;
                }
                fragment.preferences.setTypeShow(2);
                fragment.startActivity(new Intent(fragment.getActivity(), PrivacyActivity.class));
                // Unlike the other cards that open an activity, this card does not schedule a
                // scroll update afterwards.
                break;
            }
            case 3: {
                if (Integer.parseInt(fragment.line7View.getText().toString()) == 0) {
                    AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(StringResources.no_app_in_group));
                    break;
                }
                fragment.preferences.setTypeShow(7);
                fragment.startActivity(new Intent(fragment.getActivity(), PrivacyActivity.class));
                AppUtils2.scheduleScrollUpdate(fragment.getContext(), fragment.scrollView, fragment.scrollChild);
                break;
            }
            case 4: {
                if (Integer.parseInt(fragment.line6View.getText().toString()) == 0) {
                    AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(StringResources.no_app_in_group));
                    break;
                }
                // Cards 4 and 6 both store type 3 but open different activities.
                fragment.preferences.setTypeShow(3);
                fragment.startActivity(new Intent(fragment.getActivity(), SecurityWarningActivity.class));
                AppUtils2.scheduleScrollUpdate(fragment.getContext(), fragment.scrollView, fragment.scrollChild);
                break;
            }
            case 5: {
                // Restarts the scan view from zero progress. The value 8 is View.GONE and 0 is
                // View.VISIBLE, so the result and action layouts are hidden and the scanning
                // layout is shown.
                fragment.progressBar.setProgress(0);
                fragment.resultLayout.setVisibility(8);
                fragment.scanningLayout.setVisibility(0);
                fragment.actionLayout.setVisibility(8);
                AppUtils2.scheduleScrollUpdate(fragment.getContext(), fragment.scrollView, fragment.scrollChild);
                break;
            }
            case 6: {
                if (Integer.parseInt(fragment.line3View.getText().toString()) == 0) {
                    AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(StringResources.no_app_in_group));
                    break;
                }
                fragment.preferences.setTypeShow(3);
                fragment.startActivity(new Intent(fragment.getActivity(), PrivacyActivity.class));
                AppUtils2.scheduleScrollUpdate(fragment.getContext(), fragment.scrollView, fragment.scrollChild);
                break;
            }
            case 7: {
                if (Integer.parseInt(fragment.line5View.getText().toString()) == 0) {
                    AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(StringResources.no_app_in_group));
                    break;
                }
                fragment.preferences.setTypeShow(5);
                fragment.startActivity(new Intent(fragment.getActivity(), PrivacyActivity.class));
                AppUtils2.scheduleScrollUpdate(fragment.getContext(), fragment.scrollView, fragment.scrollChild);
                break;
            }
            default: {
                if (Integer.parseInt(fragment.line1View.getText().toString()) == 0) {
                    AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(StringResources.no_app_in_group));
                    break;
                }
                fragment.preferences.setTypeShow(1);
                fragment.startActivity(new Intent(fragment.getActivity(), PrivacyActivity.class));
                AppUtils2.scheduleScrollUpdate(fragment.getContext(), fragment.scrollView, fragment.scrollChild);
                break;
            }
        }
    }
}

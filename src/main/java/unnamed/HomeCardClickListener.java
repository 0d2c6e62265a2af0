package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.networkmoniter.Networkmoniter;
import com.braverex.privacy.PrivacyActivity;
import com.braverex.security.SecurityWarningActivity;

public final class HomeCardClickListener implements View.OnClickListener {
    public int cardId;
    public final PrivacyFragment fragment;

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
        switch (cardId) {
            case 0: {
                if (Integer.parseInt(fragment.networkAppCount.getText().toString()) == 0) {
                    AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(StringRes.no_app_in_group));
                    break;
                }
                fragment.groupHolder.setGroup(6);
                fragment.startActivity(new Intent(fragment.getActivity(), Networkmoniter.class));
                AppUtils2.scheduleScrollUpdate(fragment.getContext(), fragment.scrollContainer, fragment.scrollAnchor);
                break;
            }
            case 1: {
                if (Integer.parseInt(fragment.groupFourCount.getText().toString()) == 0) {
                    AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(StringRes.no_app_in_group));
                    break;
                }
                fragment.groupHolder.setGroup(4);
                fragment.startActivity(new Intent(fragment.getActivity(), PrivacyActivity.class));
                AppUtils2.scheduleScrollUpdate(fragment.getContext(), fragment.scrollContainer, fragment.scrollAnchor);
                break;
            }
            case 2: {
                if (Integer.parseInt(fragment.groupTwoCount.getText().toString()) == 0) {
                    AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(StringRes.no_app_in_group));
                    break;
                }
                fragment.groupHolder.setGroup(2);
                fragment.startActivity(new Intent(fragment.getActivity(), PrivacyActivity.class));
                break;
            }
            case 3: {
                if (Integer.parseInt(fragment.groupSevenCount.getText().toString()) == 0) {
                    AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(StringRes.no_app_in_group));
                    break;
                }
                fragment.groupHolder.setGroup(7);
                fragment.startActivity(new Intent(fragment.getActivity(), PrivacyActivity.class));
                AppUtils2.scheduleScrollUpdate(fragment.getContext(), fragment.scrollContainer, fragment.scrollAnchor);
                break;
            }
            case 4: {
                if (Integer.parseInt(fragment.securityAppCount.getText().toString()) == 0) {
                    AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(StringRes.no_app_in_group));
                    break;
                }
                fragment.groupHolder.setGroup(3);
                fragment.startActivity(new Intent(fragment.getActivity(), SecurityWarningActivity.class));
                AppUtils2.scheduleScrollUpdate(fragment.getContext(), fragment.scrollContainer, fragment.scrollAnchor);
                break;
            }
            case 5: {
                fragment.scanProgress.setProgress(0);
                fragment.resultPanel.setVisibility(8);
                fragment.startPanel.setVisibility(0);
                fragment.detailPanel.setVisibility(8);
                AppUtils2.scheduleScrollUpdate(fragment.getContext(), fragment.scrollContainer, fragment.scrollAnchor);
                break;
            }
            case 6: {
                if (Integer.parseInt(fragment.groupThreeCount.getText().toString()) == 0) {
                    AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(StringRes.no_app_in_group));
                    break;
                }
                fragment.groupHolder.setGroup(3);
                fragment.startActivity(new Intent(fragment.getActivity(), PrivacyActivity.class));
                AppUtils2.scheduleScrollUpdate(fragment.getContext(), fragment.scrollContainer, fragment.scrollAnchor);
                break;
            }
            case 7: {
                if (Integer.parseInt(fragment.groupFiveCount.getText().toString()) == 0) {
                    AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(StringRes.no_app_in_group));
                    break;
                }
                fragment.groupHolder.setGroup(5);
                fragment.startActivity(new Intent(fragment.getActivity(), PrivacyActivity.class));
                AppUtils2.scheduleScrollUpdate(fragment.getContext(), fragment.scrollContainer, fragment.scrollAnchor);
                break;
            }
            default: {
                if (Integer.parseInt(fragment.groupOneCount.getText().toString()) == 0) {
                    AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(StringRes.no_app_in_group));
                    break;
                }
                fragment.groupHolder.setGroup(1);
                fragment.startActivity(new Intent(fragment.getActivity(), PrivacyActivity.class));
                AppUtils2.scheduleScrollUpdate(fragment.getContext(), fragment.scrollContainer, fragment.scrollAnchor);
                break;
            }
        }
    }
}

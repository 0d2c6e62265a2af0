/*
 * Screen that keeps a menu of private sections behind a password. onCreateView inflates the
 * fragment layout, looks up some views in the hosting activity by resource name, sets the texts
 * and attaches listeners. onResume then calls refreshState, which shows the login panel or, when
 * the stored login flag is 1, the menu or an open submenu through showViewMain. verifyPassword
 * hashes the typed password and, on a match, sets that flag, stores the password and opens the
 * menu; handleBack closes an open submenu. The view fields are set only in onCreateView, so the
 * other methods must not run before it.
 */
package unnamed;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braverex.util.view.ObservableScrollView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PrivateContentFragment extends androidx.fragment.app.Fragment {
    /**
     * Found in the hosting activity by id name, not in this fragment's layout, as are contentView,
     * backButton and the two title views.
     */
    public ObservableScrollView scrollView;
    public View contentView;
    public ImageButton backButton;
    public TextView openTitleView;
    public TextView titleView;

    /**
     * loginLayout and menuLayout are shown alternately, with fileFolderLayout and imageVideoLayout
     * as submenus; showViewMain, refreshState and handleBack switch between them.
     */
    public RelativeLayout loginLayout;
    public RelativeLayout menuLayout;

    public TextView smsTextView;
    public TextView callTextView;
    public TextView contactTextView;
    public TextView settingTextView;
    public TextView lockAppTextView;
    public TextView pictureVideoTextView;
    public TextView fileTextView;
    public TextView noteTextView;

    public Button loginButton;
    public Button forgotPassButton;
    public EditText passwordEditText;
    public TextView enterPassTextView;

    public RelativeLayout fileFolderLayout;
    public RelativeLayout imageVideoLayout;

    /**
     * Preferences read for the login flag and the stored hash, and written with the flag and the
     * typed password; refreshState fetches it again each time.
     */
    public AppPreferences lockManager;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Fetched before inflation so the listeners and verifyPassword can use it.
        this.lockManager = AppPreferences.getInstance(this.getActivity());
        final View inflate = inflater.inflate(LayoutIds.fragment_private_content_layout, viewGroup, false);
        // These lookups use getIdentifier with the activity's package name, so they depend on the
        // activity's layout containing views with these names; they search the activity, not
        // inflate.
        this.scrollView = (ObservableScrollView) this.getActivity().findViewById(this.getResources().getIdentifier("osv_activity_main_scroll", "id", this.getActivity().getPackageName()));
        this.contentView = this.getActivity().findViewById(this.getResources().getIdentifier("l_activity_main_private_content", "id", this.getActivity().getPackageName()));
        (this.backButton = (ImageButton) this.getActivity().findViewById(this.getResources().getIdentifier("ib_layout_private_content_back", "id", this.getActivity().getPackageName()))).setOnClickListener(new NavigationClickListener(this, 16, 0));
        this.openTitleView = (TextView) this.getActivity().findViewById(this.getResources().getIdentifier("tv_layout_private_content_open_title", "id", this.getActivity().getPackageName()));
        this.titleView = (TextView) this.getActivity().findViewById(this.getResources().getIdentifier("tv_layout_private_content_title", "id", this.getActivity().getPackageName()));
        final RelativeLayout openLayout = (RelativeLayout) this.getActivity().findViewById(this.getResources().getIdentifier("rl_layout_private_content_open", "id", this.getActivity().getPackageName()));
        // From here on, views come from this fragment's own inflated layout, looked up by ViewIds4
        // ids.
        this.loginLayout = (RelativeLayout) inflate.findViewById(ViewIds4.private_content_layout_login);
        this.enterPassTextView = (TextView) inflate.findViewById(ViewIds4.enter_your_pass_private_content_login);
        this.passwordEditText = (EditText) inflate.findViewById(ViewIds4.private_content_login_edittext);
        this.loginButton = (Button) inflate.findViewById(ViewIds4.private_content_login_button);
        this.forgotPassButton = (Button) inflate.findViewById(ViewIds4.private_content_forgotpass_button);
        this.enterPassTextView.setText((CharSequence) this.getString(StringIds2.enter_your_pass));
        this.loginButton.setText((CharSequence) this.getString(StringIds2.login));
        this.forgotPassButton.setText((CharSequence) this.getString(StringIds2.forgot_pass));
        this.menuLayout = (RelativeLayout) inflate.findViewById(ViewIds4.private_content_menu_layout);
        this.smsTextView = (TextView) inflate.findViewById(ViewIds4.sms_private_textview);
        this.callTextView = (TextView) inflate.findViewById(ViewIds4.call_private_textview);
        this.contactTextView = (TextView) inflate.findViewById(ViewIds4.contact_private_textview);
        this.lockAppTextView = (TextView) inflate.findViewById(ViewIds4.lockapp_private_textview);
        this.pictureVideoTextView = (TextView) inflate.findViewById(ViewIds4.picture_video_private_textview);
        this.fileTextView = (TextView) inflate.findViewById(ViewIds4.file_private_textview);
        this.noteTextView = (TextView) inflate.findViewById(ViewIds4.note_private_textview);
        this.settingTextView = (TextView) inflate.findViewById(ViewIds4.setting_private_textview);
        this.smsTextView.setText((CharSequence) this.getString(LockStringIds.sms_private_content_title));
        this.callTextView.setText((CharSequence) this.getString(LockStringIds.call_log_title));
        this.contactTextView.setText((CharSequence) this.getString(LockStringIds.contact_title));
        this.settingTextView.setText((CharSequence) this.getString(LockStringIds.setting_title));
        this.lockAppTextView.setText((CharSequence) this.getString(LockStringIds.lock_app_title));
        // The image/video label is parsed as HTML, so markup in that string resource is rendered
        // rather than shown as literal text.
        this.pictureVideoTextView.setText(Html.fromHtml(this.getString(LockStringIds.image_video)));
        this.fileTextView.setText((CharSequence) this.getString(LockStringIds.file_folder_private));
        // The rows below each get a NavigationClickListener with its own integer: 6 to 13 for the
        // menu rows and 0 to 5 for the submenu rows further down, while the login and forgot
        // buttons use 15 and 14 and back uses 16, each of these three with an extra 0.
        this.noteTextView.setText((CharSequence) this.getString(LockStringIds.note_private));
        ((LinearLayout) inflate.findViewById(ViewIds4.ll_fragment_private_content_sms_select)).setOnClickListener((View.OnClickListener) new NavigationClickListener(this, 6));
        ((LinearLayout) inflate.findViewById(ViewIds4.ll_fragment_private_content_call_select)).setOnClickListener((View.OnClickListener) new NavigationClickListener(this, 7));
        ((LinearLayout) inflate.findViewById(ViewIds4.ll_fragment_private_content_contacts_select)).setOnClickListener((View.OnClickListener) new NavigationClickListener(this, 8));
        ((LinearLayout) inflate.findViewById(ViewIds4.ll_fragment_private_content_setting_select)).setOnClickListener((View.OnClickListener) new NavigationClickListener(this, 9));
        ((LinearLayout) inflate.findViewById(ViewIds4.ll_fragment_private_content_lock_app_select)).setOnClickListener((View.OnClickListener) new NavigationClickListener(this, 10));
        ((LinearLayout) inflate.findViewById(ViewIds4.ll_fragment_private_content_image_select)).setOnClickListener((View.OnClickListener) new NavigationClickListener(this, 11));
        ((LinearLayout) inflate.findViewById(ViewIds4.ll_fragment_private_content_note_select)).setOnClickListener((View.OnClickListener) new NavigationClickListener(this, 12));
        ((LinearLayout) inflate.findViewById(ViewIds4.ll_fragment_private_content_file_select)).setOnClickListener((View.OnClickListener) new NavigationClickListener(this, 13));
        // The password field gets separate listeners for the editor action, text changes and focus
        // changes.
        this.passwordEditText.setOnEditorActionListener((TextView.OnEditorActionListener) new EditorActionListener(this));
        this.passwordEditText.addTextChangedListener(new TextChangeWatcher(this, 3));
        this.loginButton.setOnClickListener(new NavigationClickListener(this, 15, 0));
        this.forgotPassButton.setOnClickListener(new NavigationClickListener(this, 14, 0));
        this.passwordEditText.setOnFocusChangeListener((View.OnFocusChangeListener) new FocusChangeHandler(this, 2));
        // File/folder submenu; its two rows use codes 0 and 1.
        this.fileFolderLayout = (RelativeLayout) inflate.findViewById(ViewIds4.rl_fragment_private_content_layout_file_folder);
        ((TextView) inflate.findViewById(ViewIds4.tv_fragment_private_content_layout_file)).setText((CharSequence) this.getString(LockStringIds.file_private));
        ((TextView) inflate.findViewById(ViewIds4.tv_fragment_private_content_layout_folder)).setText((CharSequence) this.getString(LockStringIds.folder_private));
        ((LinearLayout) inflate.findViewById(ViewIds4.ll_fragment_private_content_layout_file)).setOnClickListener((View.OnClickListener) new NavigationClickListener(this, 0));
        ((LinearLayout) inflate.findViewById(ViewIds4.ll_fragment_private_content_layout_folder)).setOnClickListener((View.OnClickListener) new NavigationClickListener(this, 1));
        // Image/video submenu; its rows use 2 and 3, and the backup and restore rows that follow
        // use 4 and 5.
        this.imageVideoLayout = (RelativeLayout) inflate.findViewById(ViewIds4.rl_fragment_private_content_layout_image_video);
        ((TextView) inflate.findViewById(ViewIds4.tv_fragment_private_content_layout_image)).setText((CharSequence) this.getString(LockStringIds.image_private_title));
        ((TextView) inflate.findViewById(ViewIds4.tv_fragment_private_content_layout_video)).setText((CharSequence) this.getString(LockStringIds.video_private_title));
        ((LinearLayout) inflate.findViewById(ViewIds4.ll_fragment_private_content_layout_image)).setOnClickListener((View.OnClickListener) new NavigationClickListener(this, 2));
        ((LinearLayout) inflate.findViewById(ViewIds4.ll_fragment_private_content_layout_video)).setOnClickListener((View.OnClickListener) new NavigationClickListener(this, 3));
        ((TextView) inflate.findViewById(ViewIds4.tv_fragment_private_content_layout_restore)).setText((CharSequence) this.getString(LockStringIds.backup_restore));
        ((LinearLayout) inflate.findViewById(ViewIds4.ll_fragment_private_content_layout_backup)).setOnClickListener((View.OnClickListener) new NavigationClickListener(this, 4));
        ((LinearLayout) inflate.findViewById(ViewIds4.ll_fragment_private_content_layout_restore)).setOnClickListener(new NavigationClickListener(this, 5));
        // The view was inflated with attachToRoot false, so it is returned unattached and the
        // framework attaches it.
        return inflate;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // refreshState runs on every resume, so returning to the fragment re-reads the login flag
        // and may bring the login panel back.
        this.refreshState();
    }

    public final void showViewMain() {
        // The fingerprint view is looked up in the activity and may be absent, hence the null
        // check.
        final ImageView fingerprintView = (ImageView) this.getActivity().findViewById(this.getResources().getIdentifier("iv_layout_private_content_fingerprint", "id", this.getActivity().getPackageName()));
        if (fingerprintView != null) {
            fingerprintView.setVisibility(View.GONE);
        }
        this.loginLayout.setVisibility(View.GONE);
        // An open submenu takes priority: if file/folder is visible it stays, while the menu and
        // the other submenu are hidden and its title is set; image/video is handled the same way,
        // and the menu appears only when neither is open.
        if (this.fileFolderLayout.getVisibility() == View.VISIBLE) {
            // 8 is the value of View.GONE, the same as in the other branches.
            this.menuLayout.setVisibility(8);
            this.imageVideoLayout.setVisibility(View.GONE);
            this.openTitleView.setText((CharSequence) this.getString(LockStringIds.file_folder_private));
            this.titleView.setText((CharSequence) "");
        } else if (this.imageVideoLayout.getVisibility() == View.VISIBLE) {
            this.menuLayout.setVisibility(View.GONE);
            this.fileFolderLayout.setVisibility(View.GONE);
            this.openTitleView.setText((CharSequence) this.getString(LockStringIds.image_video));
            this.titleView.setText((CharSequence) "");
        } else {
            this.menuLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void refreshState() {
        (this.lockManager = AppPreferences.getInstance(this.getActivity())).getLoginOk(0);
        // 1 is the value verifyPassword stores on success, so any other value, including the
        // default 0, shows the login panel.
        if (this.lockManager.getLoginOk(0) == 1) {
            this.showViewMain();
        } else {
            this.loginLayout.setVisibility(View.VISIBLE);
            this.menuLayout.setVisibility(View.GONE);
            this.fileFolderLayout.setVisibility(View.GONE);
            this.imageVideoLayout.setVisibility(View.GONE);
            // Back is hidden on the login panel, as handleBack also does when it returns to the
            // menu.
            this.backButton.setVisibility(View.GONE);
        }
    }

    public final boolean handleBack() {
        // Returns true when the press was consumed: a submenu was open and the menu is shown again
        // with the main title. Returns false and leaves every view unchanged when neither submenu
        // is visible.
        if (this.fileFolderLayout.getVisibility() == View.VISIBLE || this.imageVideoLayout.getVisibility() == View.VISIBLE) {
            this.fileFolderLayout.setVisibility(View.GONE);
            this.imageVideoLayout.setVisibility(View.GONE);
            this.loginLayout.setVisibility(View.GONE);
            this.menuLayout.setVisibility(View.VISIBLE);
            this.openTitleView.setText((CharSequence) this.getString(LockStringIds.hide_private_content_title));
            this.titleView.setText((CharSequence) "");
            this.backButton.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Static, so the fragment is passed in explicitly; it reads the field, clears it at once, then
     * compares a hash of the salted input with the stored hash.
     */
    public static void verifyPassword(final PrivateContentFragment privateContentFragment) {
        final String password = privateContentFragment.passwordEditText.getText().toString();
        // The field is cleared before hashing so the typed text does not stay in it, whatever the
        // result.
        privateContentFragment.passwordEditText.setText((CharSequence) "");
        String hash = "";
        final String md5Pass = privateContentFragment.lockManager.getMd5Pass("");
        final String salted = "<salt_prefix>" + password + "<salt_suffix>";
        // getBytes() uses the platform default charset.
        final byte[] bytes = salted.getBytes();
        try {
            final MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(bytes);
            final byte[] digest = instance.digest();
            final StringBuffer sb = new StringBuffer();
            for (int i = 0; i < digest.length; ++i) {
                // Masking with 0xFF turns the signed byte into 0..255, and one-digit results get a
                // leading zero: byte 0x0A gives "0a" and byte -1 gives "ff", so the 16-byte MD5
                // digest becomes 32 lowercase hex characters.
                final String hexString = Integer.toHexString(0xFF & digest[i]);
                if (hexString.length() == 1) {
                    sb.append('0');
                }
                sb.append(hexString);
            }
            hash = sb.toString();
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        }
        if (hash.equals(md5Pass)) {
            // Storing 1 is what makes refreshState show the main view on later resumes.
            privateContentFragment.lockManager.setLoginOk(1);
            privateContentFragment.lockManager.setPlainTextPass(password);
            privateContentFragment.showViewMain();
            // Both outcomes schedule the same scroll update for the scroll view and the content
            // view.
            AppUtils2.scheduleScrollUpdate(privateContentFragment.getContext(), privateContentFragment.scrollView, privateContentFragment.contentView);
        } else {
            // On a mismatch, the typed password and both layouts are passed to PasswordCheckTask
            // and its check() runs; the login flag is not changed here.
            new PasswordCheckTask(privateContentFragment.getActivity(), password, privateContentFragment.loginLayout, privateContentFragment.menuLayout).check();
            AppUtils2.scheduleScrollUpdate(privateContentFragment.getContext(), privateContentFragment.scrollView, privateContentFragment.contentView);
        }
    }
}

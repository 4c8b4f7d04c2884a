/*
 * Takes one new account through sign-up, email verification, log-in and password reset against the
 * local server. Helpers fill EditTexts by id, tap and idle the main looper, and read the latest
 * MaterialDialog. The server's mails are files in a folder beside the truststore, found by a name
 * ending in a dash, the address and .txt. Order matters: log-in must fail before the mailed link
 * is followed and succeed after it, and the reset mail is counted as the second one.
 */
package com.norrinix.holynumbers.ui.auth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.norrinix.holynumbers.AppTest;
import com.norrinix.holynumbers.R;
import com.norrinix.holynumbers.ui.auth.login.LogInFragment;
import com.norrinix.holynumbers.ui.auth.signup.SignUpFragment;
import com.parse.ParseUser;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.UUID;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class AuthActivityTest extends AppTest {

    /** The server's mail folder sits beside its truststore. */
    private static final File MAIL = new File(new File(System.getProperty("javax.net.ssl.trustStore")).getParent(), "mail");

    private static File[] mails(String to) {
        // listFiles gives null when the folder is missing, which becomes an empty array so that
        // the length checks inside waitFor stay false instead of throwing. Sorting by name keeps
        // index 0 the same file on every call.
        File[] files = MAIL.listFiles((dir, name) -> name.endsWith("-" + to + ".txt"));
        if (files != null) Arrays.sort(files);
        return files == null ? new File[0] : files;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling after setup runs work the activity posted while starting, before the test looks
        // at its views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment page(AuthActivity a, Class<?> type) {
        // Looks through the fragments the manager holds for the first one of this type. If none is
        // attached it fails, with the class in the message.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError(type);
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the fields with these ids in order, then taps the button. */
    private static Fragment submit(Fragment f, int button, int[] ids, String... texts) {
        // ids and texts pair up by index, so texts needs at least ids.length values.
        for (int i = 0; i < ids.length; i++) ((EditText) f.getView().findViewById(ids[i])).setText(texts[i]);
        click(f.getView().findViewById(button));
        return f;
    }

    private static boolean marked(Fragment f, int id) {
        // A field counts as marked while setError has left an error on it.
        return ((EditText) f.getView().findViewById(id)).getError() != null;
    }

    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static boolean shows(int content) {
        Dialog d = ShadowDialog.getLatestDialog();
        // True only when the latest dialog is a MaterialDialog that is still showing and whose
        // content equals the string resource. A closed or older dialog gives false.
        return d instanceof MaterialDialog && d.isShowing()
                && dialog().getContentView().getText().toString().equals(d.getContext().getString(content));
    }

    @Test
    public void signUpVerifyLogInAndReset() throws Exception {
        String name = "s" + UUID.randomUUID().toString().substring(0, 8), email = name + "@example.com";
        int[] signUp = {R.id.edit_username, R.id.edit_email, R.id.edit_password};
        int[] logIn = {R.id.edit_email, R.id.edit_password};
        AuthActivity a = start(AuthActivity.class, AuthActivity.createIntent(RuntimeEnvironment.getApplication()));
        // Tab 1 is the sign-up tab.
        assertEquals(a.getString(R.string.text_tab_signup), a.mTab.getTabAt(1).getText());
        a.mTab.getTabAt(1).select();
        Fragment up = page(a, SignUpFragment.class);
        View register = up.getView().findViewById(R.id.btn_register);
        // Register stays disabled until the terms box is checked.
        assertFalse(register.isEnabled());
        click(up.getView().findViewById(R.id.terms_check));
        assertTrue(register.isEnabled());
        click(up.getView().findViewById(R.id.text_see_terms));
        assertEquals(a.getString(R.string.terms_url), shadowOf(a).getNextStartedActivity().getDataString());

        // Each of these three values must be rejected, and all three fields are marked after a
        // single tap. So validation does not stop at the first bad field, and no request goes out.
        submit(up, R.id.btn_register, signUp, " a ", "ana@", " 1234 ");
        assertTrue(marked(up, R.id.edit_username) && marked(up, R.id.edit_email) && marked(up, R.id.edit_password));
        submit(up, R.id.btn_register, signUp, name, email, "secret1");
        assertTrue(waitFor(() -> shows(R.string.confirm_email)));
        // Nobody is logged in after sign-up until the email is verified.
        assertNull(ParseUser.getCurrentUser());
        click(dialog().getActionButton(DialogAction.POSITIVE));
        // Confirming the dialog finishes this activity and starts the next one, which is built
        // from the recorded intent below.
        assertTrue(a.isFinishing());

        AuthActivity b = start(AuthActivity.class, shadowOf(a).getNextStartedActivity());
        Fragment up2 = page(b, SignUpFragment.class);
        click(up2.getView().findViewById(R.id.terms_check));
        // The username repeats while the email is new, and this is the message expected for that
        // clash.
        submit(up2, R.id.btn_register, signUp, name, "x" + email, "secret1");
        assertTrue(waitFor(() -> shows(R.string.error_email_has_alredy_been_registered)));

        // Empty fields are marked on the spot, before any server call.
        Fragment in = submit(page(b, LogInFragment.class), R.id.btn_log_in, logIn, "", "");
        assertTrue(marked(in, R.id.edit_email) && marked(in, R.id.edit_password));
        submit(in, R.id.btn_log_in, logIn, email, "secret1");
        // The password is right, so code 205 here comes from the email not yet being verified.
        assertTrue(waitFor(() -> shows(R.string.invalid_login_205_desc)));
        assertEquals(b.getString(R.string.invalid_login_205_title), dialog().getTitleView().getText().toString());

        // The mailed link leads to the verified page, which the app opens.
        assertTrue(waitFor(() -> mails(email).length == 1));
        String mail = new String(Files.readAllBytes(mails(email)[0].toPath()), "UTF-8");
        HttpURLConnection link = (HttpURLConnection) new URL(mail.substring(mail.indexOf("https://")).trim()).openConnection();
        // Redirects are not followed, so the Location header can be read and matched against the
        // app's intent filters.
        link.setInstanceFollowRedirects(false);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link.getHeaderField("Location")))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // With CATEGORY_BROWSABLE, only filters that accept links opened from a browser can match.
        ResolveInfo target = b.getPackageManager().resolveActivity(view, 0);
        assertEquals(EmailVerifiedActivity.class.getName(), target.activityInfo.name);
        EmailVerifiedActivity verified = start(EmailVerifiedActivity.class,
                view.setClassName(target.activityInfo.packageName, target.activityInfo.name));
        // The intent carries nothing but the link data, so the username in the greeting must come
        // from that link.
        assertEquals(b.getString(R.string.email_verified, name), verified.mTextVerified.getText().toString());
        click(verified.findViewById(R.id.button_verified));
        assertEquals(AuthActivity.class.getName(), shadowOf(verified).getNextStartedActivity().getComponent().getClassName());

        // Now that the email is verified, a wrong password gives code 101 instead of 205.
        submit(in, R.id.btn_log_in, logIn, email, "wrong1");
        assertTrue(waitFor(() -> shows(R.string.invalid_login_101)));
        submit(in, R.id.btn_log_in, logIn, email, "secret1");
        // A successful log-in finishes the activity.
        assertTrue(waitFor(b::isFinishing));
        assertEquals(name, ParseUser.getCurrentUser().getUsername());

        verified = start(EmailVerifiedActivity.class, new Intent(b, EmailVerifiedActivity.class));
        // Opened without link data, the screen shows the default text. Its button then finishes
        // the screen instead of starting AuthActivity.
        assertEquals(b.getString(R.string.email_verified_default), verified.mTextVerified.getText().toString());
        click(verified.findViewById(R.id.button_verified));
        assertTrue(verified.isFinishing());

        click(in.getView().findViewById(R.id.btn_restart_pw));
        click(dialog().getActionButton(DialogAction.POSITIVE));
        // A first press with the field untouched must not lead to the check-email message.
        assertFalse(shows(R.string.check_email_content));
        click(in.getView().findViewById(R.id.btn_restart_pw));
        MaterialDialog reset = dialog();
        View ok = reset.getActionButton(DialogAction.POSITIVE);
        reset.getInputEditText().setText("ana@");
        assertFalse(ok.isEnabled());
        // Spaces around the address still enable the button, so the input is trimmed before it is
        // checked.
        reset.getInputEditText().setText(" " + email + " ");
        assertTrue(ok.isEnabled());
        click(ok);
        assertTrue(shows(R.string.check_email_content));
        // The reset mail is the second file for this address.
        assertTrue(waitFor(() -> mails(email).length == 2));
    }
}

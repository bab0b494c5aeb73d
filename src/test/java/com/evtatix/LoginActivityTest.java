/*
 * Tests LoginActivity against TestBackend using the app's shared preferences file. A successful
 * sign-in should store the session, token, credentials and login type, and start MainActivity.
 * Stored credentials should make the screen fill the form and sign in on its own at start. Each
 * kind of refusal should show a failure dialog, leave the button enabled and start nothing. The
 * eye icon's password show/hide toggle is checked as well.
 */
package com.evtatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.method.PasswordTransformationMethod;

import com.evtatix.view.activity.LoginActivity;
import com.evtatix.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        TestBackend.start();
        // Mode 0 is Context.MODE_PRIVATE; this is the same preferences file the activity reads and
        // writes.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("LorbetoShareFref", 0);
    }

    private static LoginActivity signIn(String email, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.edtEmail.setText(email);
        activity.edtPassWord.setText(password);
        TestBackend.click(activity.btnSignIn);
        return activity;
    }

    @Test
    public void signInStoresTheSessionAndOpensHome() {
        LoginActivity activity = signIn(TestBackend.EMAIL, TestBackend.PASSWORD);
        TestBackend.waitFor(() -> prefs.getBoolean("KEY_LOGIN", false));
        // isLive checks that the stored id is a session the server still holds open.
        assertTrue(TestBackend.server.isLive(prefs.getString("KEY_SESSION_ID", "")));
        assertTrue(prefs.getString("KEY_TOKEN", "").length() > 0);
        assertEquals(TestBackend.EMAIL, prefs.getString("KEY_EMAIL", ""));
        // The password is stored under the key spelled KEYPASS_WORD.
        assertEquals(TestBackend.PASSWORD, prefs.getString("KEYPASS_WORD", ""));
        assertEquals(0, prefs.getInt("KEY_LOGIN_TYPE", -1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The button is enabled again after the call has finished.
        assertTrue(activity.btnSignIn.isEnabled());

        // the eye icon shows the password, a second click hides it again
        TestBackend.click(activity.imgHidePassword);
        // A null transformation method shows the password as plain text.
        assertNull(activity.edtPassWord.getTransformationMethod());
        TestBackend.click(activity.imgHidePassword);
        assertTrue(activity.edtPassWord.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void storedLoginSignsInAtStart() {
        // commit writes synchronously, so the values are in place before the activity below reads
        // them.
        prefs.edit().putBoolean("KEY_LOGIN", true).putString("KEY_EMAIL", TestBackend.EMAIL)
                .putString("KEYPASS_WORD", TestBackend.PASSWORD).commit();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(TestBackend.EMAIL, activity.edtEmail.getText().toString());
        assertEquals(TestBackend.PASSWORD, activity.edtPassWord.getText().toString());
        // peek leaves the intent in place, unlike getNextStartedActivity.
        TestBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(TestBackend.server.isLive(prefs.getString("KEY_SESSION_ID", "")));
    }

    @Test
    public void refusalsShowTheirDialogAndKeepTheButton() {
        // Each case holds email, password and the expected dialog message: the first two are
        // refused by the form's own checks, the last two by the server.
        String[][] cases = {
                {"", "x", RuntimeEnvironment.getApplication().getString(R.string.content_username_or_password_null)},
                {"not-an-email", "x", RuntimeEnvironment.getApplication().getString(R.string.content_email_fail)},
                {"viewer@lorbeto.online", "x", "Wrong email or password"},
                {TestBackend.EMAIL, "wrong", "Wrong email or password"}};
        for (String[] c : cases) {
            LoginActivity activity = signIn(c[0], c[1]);
            // Waits for the expected message, because the server refusals arrive asynchronously
            // after the click.
            TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && c[2].equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(activity.getString(R.string.title_dialog_fail), shadowOf(dialog).getTitle().toString());
            assertTrue(activity.btnSignIn.isEnabled());
            assertNull(shadowOf(activity).getNextStartedActivity());
            // Clears the recorded dialogs, so the next case's wait cannot match this one.
            ShadowAlertDialog.reset();
        }
        assertTrue(!prefs.getBoolean("KEY_LOGIN", false));
    }
}

/*
 * Prints the sign-in screen's visible text, then optionally signs in with the given properties and
 * prints either the refusal dialog or each home row's header and card titles. It builds
 * LoginActivity and MainActivity with Robolectric against TestBackend, the same way the tests do.
 */
package com.evtatix;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;

import app.browse.MainFragment;
import app.model.FileEntry;

import com.evtatix.view.activity.LoginActivity;
import com.evtatix.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The README's start: the launcher activity under Robolectric against the stand-in services,
 * printing what the screen shows. With -Demail and -Dpassword it signs in and prints the home rows.
 * Left out of the test run (see the pom); run it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        // the screen's content only: the app's own stack traces (it logs failed decryption) stay out
        System.setErr(new java.io.PrintStream(java.io.OutputStream.nullOutputStream()));
        TestBackend.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        System.out.println("== Sign in screen");
        print(login.getWindow().getDecorView());
        String email = System.getProperty("email");
        String password = System.getProperty("password");
        // Without both properties it stops after printing the sign-in screen.
        if (email == null || password == null) {
            return;
        }
        login.edtEmail.setText(email);
        login.edtPassWord.setText(password);
        login.btnSignIn.performClick();
        // The button is enabled again once the sign-in call has finished, whether it succeeded or
        // was refused.
        TestBackend.waitFor(() -> login.btnSignIn.isEnabled());
        Intent next = shadowOf(login).getNextStartedActivity();
        // No started activity means the sign-in was refused, and the latest dialog holds the
        // reason.
        if (next == null) {
            android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            System.out.println("== Dialog: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
            return;
        }
        // MainActivity is built from the intent the login screen started, so it receives that
        // intent's extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        MainFragment home = (MainFragment) main.getSupportFragmentManager().getFragments().get(0);
        // Waits for the four home rows that MainActivityTest expects.
        TestBackend.waitFor(() -> home.rowAdapter != null && home.rowAdapter.size() == 4);
        System.out.println("== Home screen: " + home.getTitle());
        for (int i = 0; i < home.rowAdapter.size(); i++) {
            ListRow row = (ListRow) home.rowAdapter.get(i);
            StringBuilder items = new StringBuilder();
            ArrayObjectAdapter cards = (ArrayObjectAdapter) row.getAdapter();
            for (int j = 0; j < cards.size(); j++) {
                Object card = cards.get(j);
                // Cards that are not FileEntry, such as the sign-out tile, are printed through
                // their toString.
                items.append(j == 0 ? "" : " | ").append(card instanceof FileEntry ? ((FileEntry) card).title : card);
            }
            System.out.println(row.getHeaderItem().getName() + ": " + items);
        }
    }

    /**
     * Walks the tree depth first; a view that is not visible is skipped together with all its
     * children.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint in brackets; EditText and Button are TextViews too,
            // so they are printed under their own simple class names.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            System.out.println(view.getClass().getSimpleName() + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

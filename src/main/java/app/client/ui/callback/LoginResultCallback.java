/*
 * Observes the login response on LoginActivity. A response whose code is the string 200 saves the
 * login type, email, password, a logged-in flag, the session id and the token in the activity's
 * preferences, then starts MainActivity. Any other response shows a failure dialog with the server
 * message. Each branch re-enables the sign-in button unless an exception is thrown before that
 * point.
 */
package app.client.ui.callback;

import androidx.lifecycle.Observer;
import common.util.MediaUtils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.evtatix.R;
import com.evtatix.model.LoginRespone;
import com.evtatix.view.activity.LoginActivity;
import com.evtatix.view.activity.MainActivity;

public final class LoginResultCallback
  implements Observer
{
  public final LoginActivity activity;
  public final String email;
  public final String password;
  
  public LoginResultCallback(LoginActivity activity, String email, String password)
  {
    this.activity = activity;
    this.email = email;
    this.password = password;
  }
  
  public final void onChanged(Object value)
  {
    LoginRespone response = (LoginRespone)value;
    try
    {
      activity.progressLoading.setVisibility(View.GONE);
      if (response == null)
      {
        activity.btnSignIn.setEnabled(true);
      }
      else
      {
        // The code is compared as a string, and a null code counts as failure instead of throwing.
        if (response.getCode() != null && response.getCode().equals("200"))
        {
          // Each value gets its own editor and apply; apply updates the in-memory preferences at
          // once and writes to disk asynchronously.
          SharedPreferences.Editor editor = activity.preferenceHelper.prefs.edit();
          editor.putInt("KEY_LOGIN_TYPE", 0);
          editor.apply();
          SharedPreferences.Editor emailEditor = activity.preferenceHelper.prefs.edit();
          emailEditor.putString("KEY_EMAIL", email);
          emailEditor.apply();
          SharedPreferences.Editor passwordEditor = activity.preferenceHelper.prefs.edit();
          passwordEditor.putString("KEYPASS_WORD", password);
          passwordEditor.apply();
          SharedPreferences.Editor loginEditor = activity.preferenceHelper.prefs.edit();
          loginEditor.putBoolean("KEY_LOGIN", true);
          loginEditor.apply();
          String sessionId = response.getSession_id();
          SharedPreferences.Editor sessionEditor = activity.preferenceHelper.prefs.edit();
          // KEY_SESSION_ID and KEY_TOKEN are the same key names that PrefsHelper and
          // DownloadClickListener read back.
          sessionEditor.putString("KEY_SESSION_ID", sessionId);
          sessionEditor.apply();
          String token = response.getToken();
          SharedPreferences.Editor tokenEditor = activity.preferenceHelper.prefs.edit();
          tokenEditor.putString("KEY_TOKEN", token);
          tokenEditor.apply();
          // Only MainActivity is started; LoginActivity is not finished and stays on the back
          // stack.
          activity.startActivity(new Intent(activity, MainActivity.class));
        }
        else
        {
          MediaUtils.showMessageDialog(activity, activity.getResources().getString(R.string.title_dialog_fail), response.getMsg(), false, false);
        }
        activity.btnSignIn.setEnabled(true);
      }
    }
    catch (Exception e)
    {
      // Any exception is printed and swallowed, so it never propagates out of the LiveData
      // observer on the main thread.
      e.printStackTrace();
    }
  }
}

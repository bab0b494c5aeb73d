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

import app.client.helper.PrefsHelper;

public final class LoginResultCallback
  implements Observer
{
  public final LoginActivity activity;
  public final String email;
  public final String password;
  
  public LoginResultCallback(LoginActivity paramLoginActivity, String paramString1, String paramString2)
  {
    activity = paramLoginActivity;
    email = paramString1;
    password = paramString2;
  }
  
  public final void onChanged(Object paramObject)
  {
    LoginActivity localActivity = activity;
    String localEmail = email;
    String localPassword = password;
    LoginRespone response = (LoginRespone)paramObject;
    try
    {
      localActivity.progressLoading.setVisibility(View.GONE);
      if (response == null)
      {
        localActivity.btnSignIn.setEnabled(true);
      }
      else
      {
        if (response.getCode() != null && response.getCode().equals("200"))
        {
          SharedPreferences.Editor editor = localActivity.preferenceHelper.prefs.edit();
          editor.putInt("KEY_LOGIN_TYPE", 0);
          editor.apply();
          SharedPreferences.Editor emailEditor = localActivity.preferenceHelper.prefs.edit();
          emailEditor.putString("KEY_EMAIL", localEmail);
          emailEditor.apply();
          SharedPreferences.Editor passwordEditor = localActivity.preferenceHelper.prefs.edit();
          passwordEditor.putString("KEYPASS_WORD", localPassword);
          passwordEditor.apply();
          SharedPreferences.Editor loginEditor = localActivity.preferenceHelper.prefs.edit();
          loginEditor.putBoolean("KEY_LOGIN", true);
          loginEditor.apply();
          PrefsHelper sessionHelper = localActivity.preferenceHelper;
          String sessionId = response.getSession_id();
          SharedPreferences.Editor sessionEditor = sessionHelper.prefs.edit();
          sessionEditor.putString("KEY_SESSION_ID", sessionId);
          sessionEditor.apply();
          PrefsHelper tokenHelper = localActivity.preferenceHelper;
          String token = response.getToken();
          SharedPreferences.Editor tokenEditor = tokenHelper.prefs.edit();
          tokenEditor.putString("KEY_TOKEN", token);
          tokenEditor.apply();
          localActivity.startActivity(new Intent(localActivity, MainActivity.class));
        }
        else
        {
          MediaUtils.showMessageDialog(localActivity, localActivity.getResources().getString(R.string.title_dialog_fail), response.getMsg(), false, false);
        }
        localActivity.btnSignIn.setEnabled(true);
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}

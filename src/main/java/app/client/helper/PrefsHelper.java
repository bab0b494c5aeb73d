/*
 * Opens the app's private preferences file once and reads the session id and token stored there,
 * giving an empty string when either key is absent.
 */
package app.client.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper
{
  public SharedPreferences prefs = null;
  
  public PrefsHelper(Context context)
  {
    prefs = context.getSharedPreferences("LorbetoShareFref", Context.MODE_PRIVATE);
  }
  
  public String getSessionId()
  {
    return prefs.getString("KEY_SESSION_ID", "");
  }
  
  public String getToken()
  {
    return prefs.getString("KEY_TOKEN", "");
  }
}

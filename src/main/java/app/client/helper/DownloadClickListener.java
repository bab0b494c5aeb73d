/*
 * On click, asks the activity's file view model for a download link to the chosen file and hands
 * the result to PlayVideoCallback. It reads the session id and token saved at login from the
 * private preferences file and builds a request body for the file's page URL. It then decrypts a
 * fixed Base64 string to pass as the first argument of loadDownloadLink, observes the link
 * LiveData and closes the dialog.
 */
package app.client.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.FragmentActivity;

import com.evtatix.model.DownloadLinkBody;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.model.FileEntry;
import app.core.viewmodel.FileViewModel;

public final class DownloadClickListener
  implements View.OnClickListener
{
  public final FragmentActivity activity;
  public final FileEntry file;
  public final AlertDialog dialog;
  
  public DownloadClickListener(FragmentActivity activity, FileEntry file, AlertDialog dialog)
  {
    this.activity = activity;
    this.file = file;
    this.dialog = dialog;
  }
  
  public final void onClick(View view)
  {
    SharedPreferences sharedPreferences = activity.getSharedPreferences("LorbetoShareFref", Context.MODE_PRIVATE);
    FileViewModel viewModel = new ViewModelProvider(activity).get(FileViewModel.class);
    // The provider returns the same activity-scoped view model on every click, so reset and init
    // run on that one instance before each new request.
    viewModel.reset();
    viewModel.init();
    DownloadLinkBody body = new DownloadLinkBody();
    // Missing keys fall back to empty strings, and the request is still sent with them.
    body.setToken(sharedPreferences.getString("KEY_TOKEN", ""));
    body.setZipflag(0);
    body.setPassword("");
    body.setUrl("https://www.lorbeto.vn/file/" + file.fileId);
    String decrypted;
    try
    {
      // AES key is the SHA-256 digest of the passphrase
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      byte[] passphrase = "YOUR_AES_PASSPHRASE".getBytes("utf-8");
      digest.update(passphrase, 0, passphrase.length);
      byte[] keyBytes = digest.digest();
      SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
      Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
      cipher.init(Cipher.DECRYPT_MODE, keySpec);
      byte[] plain = cipher.doFinal(Base64.decode("6lw1M/n7OD08AKq/mLoP1yDlra3kk38r7EcrpSL3U78iDzvR4UyTubktyqa1TkDr", Base64.DEFAULT));
      decrypted = new String(plain, "utf-8");
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // On any decryption failure the empty string is passed on, and the request still goes out.
      decrypted = "";
    }
    viewModel.loadDownloadLink(decrypted, sharedPreferences.getString("KEY_SESSION_ID", ""), body);
    // With the activity as lifecycle owner, delivery stops once the activity is destroyed.
    viewModel.downloadLink.observe(activity, new PlayVideoCallback(activity));
    dialog.cancel();
  }
}

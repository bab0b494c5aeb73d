/*
 * Sign-in screen with email and password fields, a toggle that shows or masks the password, and a
 * sign-in button. login checks that both fields are filled and that the email matches a pattern.
 * It then disables the button, shows the spinner and queues a login call on the view model's
 * client. LoginResultCallback, built with the email and password, observes the response through
 * viewModel.loginLiveData. When preferences record an earlier login, onCreate signs in again with
 * the stored email and password.
 */
package com.evtatix.view.activity;

import androidx.lifecycle.MutableLiveData;

import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.client.helper.AesDecryptor;
import app.client.helper.PrefsHelper;
import app.api.LorbetoClient;
import app.api.LoginCallback;
import app.client.ui.callback.LoginResultCallback;
import app.core.viewmodel.FileViewModel;

import com.evtatix.R;
import com.evtatix.model.LoginRequestBody;
import com.evtatix.model.LoginRespone;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends FragmentActivity {

    @BindView(R.id.edt_email)
    public EditText edtEmail;

    @BindView(R.id.edt_pass_word)
    public EditText edtPassWord;

    @BindView(R.id.img_hide_password)
    public ImageView imgHidePassword;

    @BindView(R.id.btn_sign_in)
    public Button btnSignIn;

    @BindView(R.id.loadingView)
    public AVLoadingIndicatorView progressLoading;

    public PrefsHelper preferenceHelper;

    public FileViewModel viewModel;

    /**
     * The eye icon doubles as the state flag: its drawable is compared with ic_eye by constant
     * state. With ic_eye shown, the password is revealed and the icon switches; otherwise the
     * password is masked again. The selection is then moved to the end of the text so the cursor
     * stays after the last character.
     */
    @OnClick(R.id.img_hide_password)
    public void clickShowPassword() {
        if (imgHidePassword.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.ic_eye).getConstantState()) {
            imgHidePassword.setImageResource(R.drawable.ic_eye_crash_out);
            edtPassWord.setTransformationMethod(null);
            int pos = edtPassWord.getText().length();
            edtPassWord.setSelection(pos);
        } else {
            imgHidePassword.setImageResource(R.drawable.ic_eye);
            edtPassWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
            int pos = edtPassWord.getText().length();
            edtPassWord.setSelection(pos);
        }
    }

    @OnClick(R.id.btn_sign_in)
    public void clickSignIn() {
        login(edtEmail.getText().toString(), edtPassWord.getText().toString());
    }

    public final void login(String userEmail, String userPassWord) {
        // When the activity is not alive, nothing is sent. The toast is shown only if a saved
        // login exists.
        if (common.util.MediaUtils.isActivityAlive(this)) {
            try {
                // A null or empty field stops here with a failure dialog, before any request is
                // made.
                if (userEmail == null || userEmail.equals("") || userPassWord == null || userPassWord.equals("")) {
                    common.util.MediaUtils.showMessageDialog(LoginActivity.this, getResources().getString(R.string.title_dialog_fail), getResources().getString(R.string.content_username_or_password_null), false, false);
                    return;
                }

                String VALID_EMAIL_ADDRESS_REGEX = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
                Pattern pattern = Pattern.compile(VALID_EMAIL_ADDRESS_REGEX, Pattern.CASE_INSENSITIVE);
                Matcher matcherEmail = pattern.matcher(userEmail);
                if (!matcherEmail.matches()) {
                    common.util.MediaUtils.showMessageDialog(LoginActivity.this, getResources().getString(R.string.title_dialog_fail), getResources().getString(R.string.content_email_fail), false, false);
                    return;
                }

                // The button is disabled and the spinner shown before the request is queued.
                btnSignIn.setEnabled(false);
                progressLoading.setVisibility(View.VISIBLE);

                // Two encrypted constants are decrypted into a request-body value and the login
                // target passed to the service. If decryption throws, both stay empty strings and
                // the request is still sent.
                AesDecryptor aesDecryptor = new AesDecryptor();
                String decodedBodyValue = "";
                String decodedLoginTarget = "";

                try {
                    decodedBodyValue = aesDecryptor.decrypt("y+PY32YeXIUD8JoMTSSfccz2PihqC6/YoQt9fxZPE7UT5l2/Y3x1FlNGgIZoiY2/");
                    decodedLoginTarget = aesDecryptor.decrypt("6lw1M/n7OD08AKq/mLoP1yDlra3kk38r7EcrpSL3U78iDzvR4UyTubktyqa1TkDr");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                LoginRequestBody loginRequestBody = new LoginRequestBody(userEmail, userPassWord, decodedBodyValue);

                LorbetoClient client = viewModel.client;
                // A new LiveData is created for each attempt and handed to LoginCallback with the
                // client. It replaces viewModel.loginLiveData before the observer is attached, so
                // each attempt is observed on its own object.
                MutableLiveData<LoginRespone> loginData = new MutableLiveData<>();
                client.service.login(decodedLoginTarget, loginRequestBody).enqueue(new LoginCallback(client, loginData));
                viewModel.loginLiveData = loginData;

                viewModel.loginLiveData.observe(this, new LoginResultCallback(this, userEmail, userPassWord));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            if (preferenceHelper.prefs.getBoolean("KEY_LOGIN", false)) {
                Toast.makeText(this, this.getString(R.string.txt_not_find_device), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        ButterKnife.bind(this, getWindow().getDecorView());

        preferenceHelper = new PrefsHelper(this);

        viewModel = new ViewModelProvider(this).get(FileViewModel.class);
        viewModel.init();

        // With a saved login, login runs with the stored values before the fields are filled.
        // login uses only its arguments, so this order does not change the request.
        if (preferenceHelper.prefs.getBoolean("KEY_LOGIN", false)) {
            login(preferenceHelper.prefs.getString("KEY_EMAIL", ""), preferenceHelper.prefs.getString("KEYPASS_WORD", ""));
            edtEmail.setText(preferenceHelper.prefs.getString("KEY_EMAIL", ""));
            edtPassWord.setText(preferenceHelper.prefs.getString("KEYPASS_WORD", ""));
        }
    }
}

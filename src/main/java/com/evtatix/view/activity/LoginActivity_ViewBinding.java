/*
 * Wires LoginActivity's five bound views and two click handlers. Each view is found by id in the
 * source view, which must contain it, and is cast to the field's declared type. The sign-in button
 * and the eye icon each get a DebouncingOnClickListener, which forwards to clickSignIn or
 * clickShowPassword, so a burst of repeated clicks triggers the handler once. unbind is empty, so
 * nothing is released.
 */
package com.evtatix.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.evtatix.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn' and method 'clickSignIn'");
    target.btnSignIn = Utils.castView(view, R.id.btn_sign_in, "field 'btnSignIn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickSignIn();
      }
    });
    target.edtEmail = Utils.castView(Utils.findRequiredView(source, R.id.edt_email, "field 'edtEmail'"), R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtPassWord = Utils.castView(Utils.findRequiredView(source, R.id.edt_pass_word, "field 'edtPassWord'"), R.id.edt_pass_word, "field 'edtPassWord'", EditText.class);
    target.progressLoading = Utils.castView(Utils.findRequiredView(source, R.id.loadingView, "field 'progressLoading'"), R.id.loadingView, "field 'progressLoading'", AVLoadingIndicatorView.class);
    // The local view is reused for the second clickable view. The listener set earlier stays
    // attached to the sign-in button.
    view = Utils.findRequiredView(source, R.id.img_hide_password, "field 'imgHidePassword' and method 'clickShowPassword'");
    target.imgHidePassword = Utils.castView(view, R.id.img_hide_password, "field 'imgHidePassword'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickShowPassword();
      }
    });
  }

  @Override
  public void unbind() {
  }
}

package com.evtatix.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wang.avi.AVLoadingIndicatorView;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, 2131427446, "field 'btnSignIn' and method 'clickSignIn'");
    target.btnSignIn = Utils.castView(view, 2131427446, "field 'btnSignIn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickSignIn();
      }
    });
    target.edtEmail = Utils.castView(Utils.findRequiredView(source, 2131427539, "field 'edtEmail'"), 2131427539, "field 'edtEmail'", EditText.class);
    target.edtPassWord = Utils.castView(Utils.findRequiredView(source, 2131427540, "field 'edtPassWord'"), 2131427540, "field 'edtPassWord'", EditText.class);
    target.progressLoading = Utils.castView(Utils.findRequiredView(source, 2131427730, "field 'progressLoading'"), 2131427730, "field 'progressLoading'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, 2131427671, "field 'imgHidePassword' and method 'clickShowPassword'");
    target.imgHidePassword = Utils.castView(view, 2131427671, "field 'imgHidePassword'", ImageView.class);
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

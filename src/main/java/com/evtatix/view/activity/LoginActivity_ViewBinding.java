package com.evtatix.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import b.b.b_2;
import b.b.c_2;

import butterknife.Unbinder;

import com.wang.avi.AVLoadingIndicatorView;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    View view;
    view = c_2.b(source, 2131427446, "field 'btnSignIn' and method 'clickSignIn'");
    target.btnSignIn = c_2.a(view, 2131427446, "field 'btnSignIn'", Button.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.clickSignIn();
      }
    });
    target.edtEmail = c_2.a(c_2.b(source, 2131427539, "field 'edtEmail'"), 2131427539, "field 'edtEmail'", EditText.class);
    target.edtPassWord = c_2.a(c_2.b(source, 2131427540, "field 'edtPassWord'"), 2131427540, "field 'edtPassWord'", EditText.class);
    target.progressLoading = c_2.a(c_2.b(source, 2131427730, "field 'progressLoading'"), 2131427730, "field 'progressLoading'", AVLoadingIndicatorView.class);
    view = c_2.b(source, 2131427671, "field 'imgHidePassword' and method 'clickShowPassword'");
    target.imgHidePassword = c_2.a(view, 2131427671, "field 'imgHidePassword'", ImageView.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.clickShowPassword();
      }
    });
  }
}

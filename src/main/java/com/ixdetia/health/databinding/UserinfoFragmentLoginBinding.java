/*
 * Binds a form layout made of two EditTexts, a FrameLayout, an ImageView, seven TextViews and two
 * plain Views under a ConstraintLayout root, each held as a non-null final field. The inflate
 * overloads create the tree and pass it to bind. bind must find all thirteen IDs before it
 * constructs an instance. A single absent view turns into a NullPointerException whose message
 * carries that view's resource name.
 */
package com.ixdetia.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixdetia.health.R;

public final class UserinfoFragmentLoginBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. getRoot returns it as ConstraintLayout
   * rather than plain View, which the ViewBinding interface permits through a covariant return.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final FrameLayout flSubview;

  @NonNull
  public final ImageView ivPwdEye;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAreacode;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewName;

  @NonNull
  public final View viewPwd;

  private UserinfoFragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPhone, @NonNull EditText etPwd, @NonNull FrameLayout flSubview,
      @NonNull ImageView ivPwdEye, @NonNull TextView tvAgreement, @NonNull TextView tvAreacode,
      @NonNull TextView tvForgetPwd, @NonNull TextView tvPhoneLogin, @NonNull TextView tvPrivacy,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle, @NonNull View viewName,
      @NonNull View viewPwd) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.flSubview = flSubview;
    this.ivPwdEye = ivPwdEye;
    this.tvAgreement = tvAgreement;
    this.tvAreacode = tvAreacode;
    this.tvForgetPwd = tvForgetPwd;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvPrivacy = tvPrivacy;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.viewName = viewName;
    this.viewPwd = viewPwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserinfoFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserinfoFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment is deferred so that the value
    // returned by inflate is always this layout's root, never the parent.
    View root = inflater.inflate(R.layout.userinfo_fragment_login, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child. bind then searches from the root
      // alone, so views elsewhere in the parent are never matched.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinfoFragmentLoginBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order. When several views are absent, the
      // earliest in this sequence is reported: a layout missing both tv_submit and view_pwd fails
      // naming tv_submit.
      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.fl_subview;
      FrameLayout flSubview = rootView.findViewById(id);
      if (flSubview == null) {
        break missingId;
      }

      id = R.id.iv_pwd_eye;
      ImageView ivPwdEye = rootView.findViewById(id);
      if (ivPwdEye == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_areacode;
      TextView tvAreacode = rootView.findViewById(id);
      if (tvAreacode == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = rootView.findViewById(id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_phone_login;
      TextView tvPhoneLogin = rootView.findViewById(id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // findViewById returns the first match in the subtree, so if the same ID appeared twice
      // under the root, the first one found is the one bound.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_name;
      View viewName = rootView.findViewById(id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.view_pwd;
      View viewPwd = rootView.findViewById(id);
      if (viewPwd == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null. The cast to ConstraintLayout is
      // the last step that can still fail.
      return new UserinfoFragmentLoginBinding((ConstraintLayout) rootView, etPhone, etPwd,
          flSubview, ivPwdEye, tvAgreement, tvAreacode, tvForgetPwd, tvPhoneLogin, tvPrivacy, tvSubmit,
          tvTitle, viewName, viewPwd);
    }
    // getResourceName yields the package:type/entry form, so the message ends with something like
    // package:id/view_pwd rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a layout with two EditTexts, a FrameLayout, five TextViews and a plain View under a
 * ConstraintLayout root, and exposes each as a non-null final field. Both inflate overloads end in
 * bind. bind checks the nine IDs one by one. It constructs the binding only when all are found;
 * otherwise it throws a NullPointerException naming the first one that is missing.
 */
package com.ixdetia.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixdetia.health.R;

public final class UserinfoFragmentPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout flSubview;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvPwdLogin;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewName;

  /**
   * Private, and called only from bind. Every instance therefore carries nine non-null views that
   * were all found under the same root.
   */
  private UserinfoFragmentPhoneLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull FrameLayout flSubview,
      @NonNull TextView tvAgreement, @NonNull TextView tvPrivacy, @NonNull TextView tvPwdLogin,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle, @NonNull View viewName) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.flSubview = flSubview;
    this.tvAgreement = tvAgreement;
    this.tvPrivacy = tvPrivacy;
    this.tvPwdLogin = tvPwdLogin;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.viewName = viewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserinfoFragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the returned root detached, with no
    // container-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserinfoFragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachment false lets the inflater size the root for that
    // container. Attachment then happens explicitly below, only when requested.
    View root = inflater.inflate(R.layout.userinfo_fragment_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinfoFragmentPhoneLoginBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported. With et_code present but both et_phone
      // and tv_title missing, the failure names et_phone.
      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fl_subview;
      FrameLayout flSubview = rootView.findViewById(id);
      if (flSubview == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_pwd_login;
      TextView tvPwdLogin = rootView.findViewById(id);
      if (tvPwdLogin == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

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

      // Reached only once all nine lookups returned non-null. The root must also be a
      // ConstraintLayout, or the cast throws.
      return new UserinfoFragmentPhoneLoginBinding((ConstraintLayout) rootView, etCode, etPhone,
          flSubview, tvAgreement, tvPrivacy, tvPwdLogin, tvSubmit, tvTitle, viewName);
    }
    // The resource name replaces the raw integer ID, so the exception text identifies the missing
    // view by its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

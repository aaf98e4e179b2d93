/*
 * Binds a layout holding a CodeEditText, an ImageView and four TextViews under a ConstraintLayout
 * root, and exposes each as a non-null final field. inflate builds the tree and hands it to bind.
 * bind resolves the six IDs in a fixed order, building the binding only if all are present and
 * otherwise throwing with the first absent view's resource name.
 */
package com.ixdetia.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lwjfork.code.CodeEditText;
import com.ixdetia.health.R;

public final class UserinfoFragmentPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CodeEditText rather than EditText, so the view declared at et_code must be that class
   * or a subclass of it.
   */
  @NonNull
  public final CodeEditText etCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvHintTitle;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private UserinfoFragmentPhoneCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CodeEditText etCode, @NonNull ImageView ivBack, @NonNull TextView tvHintTitle,
      @NonNull TextView tvResend, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.ivBack = ivBack;
    this.tvHintTitle = tvHintTitle;
    this.tvResend = tvResend;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserinfoFragmentPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserinfoFragmentPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.userinfo_fragment_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinfoFragmentPhoneCodeBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_code;
      // If the view found at et_code has some other type, this assignment throws
      // ClassCastException rather than taking the missing-view branch. Only a null result triggers
      // the break.
      CodeEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_hint_title;
      TextView tvHintTitle = rootView.findViewById(id);
      if (tvHintTitle == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = rootView.findViewById(id);
      if (tvResend == null) {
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

      return new UserinfoFragmentPhoneCodeBinding((ConstraintLayout) rootView, etCode, ivBack,
          tvHintTitle, tvResend, tvSubmit, tvTitle);
    }
    // Any of the six breaks leads here, with id holding the first absent view. For example, if
    // et_code, iv_back and tv_hint_title were found but tv_resend was not, the message names
    // tv_resend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

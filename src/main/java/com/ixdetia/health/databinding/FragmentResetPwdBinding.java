/*
 * Binds the fragment_reset_pwd layout to typed fields for its two EditTexts, three ImageViews, two
 * TextViews and two plain Views. inflate builds the tree from the layout and calls bind, which
 * looks up each child by id in a fixed order. It stops at the first absent one with a
 * NullPointerException naming that id; otherwise it builds the object with the root cast to
 * ConstraintLayout.
 */
package com.ixdetia.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixdetia.health.R;

public final class FragmentResetPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwd1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPwdEye;

  @NonNull
  public final ImageView ivPwdEye1;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewPwd;

  @NonNull
  public final View viewPwd1;

  /**
   * Parameters pair up by type: etPwd/etPwd1, ivPwdEye/ivPwdEye1 and viewPwd/viewPwd1. Swapping
   * either member of a pair in the call in bind still compiles but wires the wrong view to the
   * field.
   */
  private FragmentResetPwdBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPwd,
      @NonNull EditText etPwd1, @NonNull ImageView ivBack, @NonNull ImageView ivPwdEye,
      @NonNull ImageView ivPwdEye1, @NonNull TextView tvSubmit, @NonNull TextView tvTitle,
      @NonNull View viewPwd, @NonNull View viewPwd1) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.etPwd1 = etPwd1;
    this.ivBack = ivBack;
    this.ivPwdEye = ivPwdEye;
    this.ivPwdEye1 = ivPwdEye1;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.viewPwd = viewPwd;
    this.viewPwd1 = viewPwd1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps control of attachment in this method. The parent, if
    // non-null, is used for the root's layout params.
    View root = inflater.inflate(R.layout.fragment_reset_pwd, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the most recent id tried, so the code after the block can name the first
    // missing view. For example, a layout lacking both iv_pwd_eye1 and view_pwd reports only
    // iv_pwd_eye1, the earlier of the two.
    missingId: {
      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd1;
      EditText etPwd1 = rootView.findViewById(id);
      if (etPwd1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pwd_eye;
      ImageView ivPwdEye = rootView.findViewById(id);
      if (ivPwdEye == null) {
        break missingId;
      }

      id = R.id.iv_pwd_eye1;
      ImageView ivPwdEye1 = rootView.findViewById(id);
      if (ivPwdEye1 == null) {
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

      id = R.id.view_pwd;
      View viewPwd = rootView.findViewById(id);
      if (viewPwd == null) {
        break missingId;
      }

      id = R.id.view_pwd1;
      View viewPwd1 = rootView.findViewById(id);
      if (viewPwd1 == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed. A root that is not a ConstraintLayout
      // gives ClassCastException here rather than the missing-view error.
      return new FragmentResetPwdBinding((ConstraintLayout) rootView, etPwd, etPwd1, ivBack,
          ivPwdEye, ivPwdEye1, tvSubmit, tvTitle, viewPwd, viewPwd1);
    }
    // Reached only by a break, so id is the missing view's id, turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

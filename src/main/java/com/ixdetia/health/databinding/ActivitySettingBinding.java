/*
 * Wraps the inflated R.layout.activity_setting tree in an object that holds typed references to
 * its root ConstraintLayout and sixteen child views. Both inflate overloads end in bind, and
 * callers can also call bind on a view tree they already have. bind looks up each child by id in a
 * fixed order and builds the object only when every lookup succeeds. The first absent id stops the
 * lookups and raises a NullPointerException that names it. All fields are final and set once, so a
 * binding always points into the tree it was built from.
 */
package com.ixdetia.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixdetia.health.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivForgetArrow;

  @NonNull
  public final ImageView ivUpdateArrow;

  @NonNull
  public final View lineAbout;

  @NonNull
  public final View lineForget;

  @NonNull
  public final View lineUpdate;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View viewAbout;

  @NonNull
  public final View viewForgetPwd;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewUpdate;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the sixteen
   * child views is null.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView ivBack, @NonNull ImageView ivForgetArrow,
      @NonNull ImageView ivUpdateArrow, @NonNull View lineAbout, @NonNull View lineForget,
      @NonNull View lineUpdate, @NonNull TextView tvAbout, @NonNull TextView tvForgetPwd,
      @NonNull TextView tvLogout, @NonNull TextView tvUpdate, @NonNull TextView tvVersion,
      @NonNull View viewAbout, @NonNull View viewForgetPwd, @NonNull View viewLine,
      @NonNull View viewUpdate) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.ivForgetArrow = ivForgetArrow;
    this.ivUpdateArrow = ivUpdateArrow;
    this.lineAbout = lineAbout;
    this.lineForget = lineForget;
    this.lineUpdate = lineUpdate;
    this.tvAbout = tvAbout;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLogout = tvLogout;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
    this.viewAbout = viewAbout;
    this.viewForgetPwd = viewForgetPwd;
    this.viewLine = viewLine;
    this.viewUpdate = viewUpdate;
  }

  /**
   * Returns the same root view that was passed to bind, narrowed from View to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a parent and is left detached.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * An attachToParent of true needs a non-null parent, because the root is then added through
   * parent.addView.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root rather than
    // the parent; parent only supplies layout params, and attaching is done just below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return, so control reaches the error lines with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.container;
      // findViewById searches rootView and all its descendants and returns null when no view has
      // the id.
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_forget_arrow;
      ImageView ivForgetArrow = rootView.findViewById(id);
      if (ivForgetArrow == null) {
        break missingId;
      }

      id = R.id.iv_update_arrow;
      ImageView ivUpdateArrow = rootView.findViewById(id);
      if (ivUpdateArrow == null) {
        break missingId;
      }

      id = R.id.line_about;
      View lineAbout = rootView.findViewById(id);
      if (lineAbout == null) {
        break missingId;
      }

      id = R.id.line_forget;
      View lineForget = rootView.findViewById(id);
      if (lineForget == null) {
        break missingId;
      }

      id = R.id.line_update;
      View lineUpdate = rootView.findViewById(id);
      if (lineUpdate == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = rootView.findViewById(id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view_about;
      View viewAbout = rootView.findViewById(id);
      if (viewAbout == null) {
        break missingId;
      }

      id = R.id.view_forget_pwd;
      View viewForgetPwd = rootView.findViewById(id);
      if (viewForgetPwd == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_update;
      View viewUpdate = rootView.findViewById(id);
      if (viewUpdate == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root class fails here with a
      // ClassCastException, even when every child was found.
      return new ActivitySettingBinding((ConstraintLayout) rootView, container, ivBack,
          ivForgetArrow, ivUpdateArrow, lineAbout, lineForget, lineUpdate, tvAbout, tvForgetPwd,
          tvLogout, tvUpdate, tvVersion, viewAbout, viewForgetPwd, viewLine, viewUpdate);
    }
    // Turns the numeric id into a name such as "com.ixdetia.health:id/tv_version", so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if container and iv_back are found but iv_forget_arrow is not, the lookups stop
    // at the third one and the message names iv_forget_arrow; later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the five required views of the activity_change_user layout, under a
 * ConstraintLayout root. inflate creates the layout and bind looks up each view by id in turn,
 * stopping at the first one that is absent. The private constructor then stores all five, so each
 * public field is non-null once a binding exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixdetia.health.R;

public final class ActivityChangeUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContianer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvSave;

  /**
   * Typed only as View, so any widget class in the layout satisfies this lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Arguments are positional; bind must pass them in this order.
   */
  private ActivityChangeUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContianer, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvSave, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flContianer = flContianer;
    this.ivBack = ivBack;
    this.recyclerview = recyclerview;
    this.tvSave = tvSave;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root to parent by hand; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the view currently being looked up; on any failure, control breaks to the throw
    // below with that id still set.
    missingId: {
      // Lookups run in field-name order, so if several views are missing, fl_contianer is reported
      // before iv_back, and so on.
      id = R.id.fl_contianer;
      FrameLayout flContianer = rootView.findViewById(id);
      if (flContianer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // A widget of a different class under this id fails the assignment with ClassCastException
      // rather than with the missing-view error.
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast throws if the layout root is
      // not a ConstraintLayout.
      return new ActivityChangeUserBinding((ConstraintLayout) rootView, flContianer, ivBack,
          recyclerview, tvSave, viewLine);
    }
    // getResourceName turns the int id into its package-qualified name, so the message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

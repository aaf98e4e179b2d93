/*
 * Wraps the root ConstraintLayout of R.layout.activity_teach_detail; the layout has no child views
 * to resolve, so the binding carries just the root.
 */
package com.ixdetia.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixdetia.health.R;

public final class ActivityTeachDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityTeachDetailBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeachDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeachDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root; when attachToParent
    // is true the root is added to parent afterwards, and parent must then not be null.
    View root = inflater.inflate(R.layout.activity_teach_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeachDetailBinding bind(@NonNull View rootView) {
    // Needed because casting null does not throw, so a null root would otherwise reach the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityTeachDetailBinding((ConstraintLayout) rootView);
  }
}

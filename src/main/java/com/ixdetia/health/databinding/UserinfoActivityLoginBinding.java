/*
 * Gives typed access to the container frame in the userinfo_activity_login layout, whose root is a
 * ConstraintLayout. inflate builds the tree and calls bind. With only one required view, bind
 * checks it directly rather than through a labelled block and throws naming container if it is
 * absent.
 */
package com.ixdetia.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixdetia.health.R;

public final class UserinfoActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  private UserinfoActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserinfoActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserinfoActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call and done by addView below, so a null parent works
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.userinfo_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinfoActivityLoginBinding bind(@NonNull View rootView) {
    // The container is the only view this binding checks, so its id is the only one that can
    // appear in the error.
    int id = R.id.container;
    FrameLayout container = rootView.findViewById(id);
    if (container == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes a ConstraintLayout root and throws ClassCastException for any other root
    // type.
    return new UserinfoActivityLoginBinding((ConstraintLayout) rootView, container);
  }
}

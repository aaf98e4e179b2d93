/*
 * Gives typed access to the views of the activity_capture1 layout. inflate creates the layout,
 * bind finds each required view by id and fails with a named error if any is absent, and the
 * private constructor stores the results. bind casts the root to LinearLayout, so the layout must
 * have a LinearLayout as its root.
 */
package com.ixdetia.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixdetia.health.R;

public final class ActivityCapture1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout rim1;

  private ActivityCapture1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull FrameLayout rim1) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rim1 = rim1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCapture1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCapture1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand; parent must be non-null whenever attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.activity_capture1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCapture1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id tried, so when a lookup fails and control breaks out of the
    // block, the message names that exact view; a missing rim1 reports rim1 even though iv_back
    // was found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rim1;
      FrameLayout rim1 = rootView.findViewById(id);
      if (rim1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCapture1Binding((LinearLayout) rootView, ivBack, rim1);
    }
    // Turns the int id back into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

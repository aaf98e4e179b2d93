/*
 * Binds R.layout.adapter_frient_cycle_simple to an object holding its ConstraintLayout root, two
 * ImageViews and a TextView. bind checks iv_avator, iv_star and tv_name in that order. It builds
 * the binding once all three are present and otherwise throws a NullPointerException naming the
 * first missing id.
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

import com.ixdetia.health.R;

public final class AdapterFrientCycleSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind is the only caller, so no field is ever null.
   */
  private AdapterFrientCycleSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvator, @NonNull ImageView ivStar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvator = ivAvator;
    this.ivStar = ivStar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFrientCycleSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * An attachToParent of true adds the root to parent after inflating, so parent must be non-null
   * in that case.
   */
  @NonNull
  public static AdapterFrientCycleSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_frient_cycle_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFrientCycleSimpleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves the block with id set to the lookup that returned null.
    missingId: {
      id = R.id.iv_avator;
      ImageView ivAvator = rootView.findViewById(id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = rootView.findViewById(id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root view is not a ConstraintLayout.
      return new AdapterFrientCycleSimpleBinding((ConstraintLayout) rootView, ivAvator, ivStar,
          tvName);
    }
    // For example, a layout that has iv_avator but lacks iv_star stops at the second lookup, and
    // the exception names iv_star.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

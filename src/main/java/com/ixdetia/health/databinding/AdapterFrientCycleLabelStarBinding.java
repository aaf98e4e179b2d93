/*
 * Gives typed access to the ConstraintLayout root of R.layout.adapter_frient_cycle_label_star, one
 * ImageView and two TextViews. bind looks these up in the order iv_star, tv_label, tv_label_count
 * and builds the binding only if all three exist. Otherwise it throws a NullPointerException for
 * the first one missing. Both inflate overloads inflate the layout unattached and pass the result
 * to bind.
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

public final class AdapterFrientCycleLabelStarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelCount;

  /**
   * Only bind calls this, after checking all three views.
   */
  private AdapterFrientCycleLabelStarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStar, @NonNull TextView tvLabel, @NonNull TextView tvLabelCount) {
    this.rootView = rootView;
    this.ivStar = ivStar;
    this.tvLabel = tvLabel;
    this.tvLabelCount = tvLabelCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFrientCycleLabelStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFrientCycleLabelStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root; attaching to parent, which
    // must then be non-null, is done just after.
    View root = inflater.inflate(R.layout.adapter_frient_cycle_label_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFrientCycleLabelStarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the return and carries the failing id to the error lines.
    missingId: {
      id = R.id.iv_star;
      ImageView ivStar = rootView.findViewById(id);
      if (ivStar == null) {
        break missingId;
      }

      // If iv_star was present but tv_label is not, id holds R.id.tv_label at the break, and
      // tv_label_count is never checked.
      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_count;
      TextView tvLabelCount = rootView.findViewById(id);
      if (tvLabelCount == null) {
        break missingId;
      }

      // The root is cast as well; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      return new AdapterFrientCycleLabelStarBinding((ConstraintLayout) rootView, ivStar, tvLabel,
          tvLabelCount);
    }
    // The exception carries the resource name of the first missing view, e.g.
    // "com.ixdetia.health:id/tv_label_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

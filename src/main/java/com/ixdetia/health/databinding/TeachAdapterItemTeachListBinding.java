/*
 * Gives typed access to a cover image and two text views in the teach_adapter_item_teach_list
 * layout, whose root is a FrameLayout. inflate builds the tree and passes it to bind. bind finds
 * the three views by id in order and throws naming the first one missing, or returns a holder with
 * final references that getRoot exposes through the FrameLayout root.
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
import androidx.viewbinding.ViewBinding;

import com.ixdetia.health.R;

public final class TeachAdapterItemTeachListBinding implements ViewBinding {
  /**
   * The root view is cast to FrameLayout without a check, so bind needs a root of exactly that
   * type or a subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private TeachAdapterItemTeachListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCover, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeachAdapterItemTeachListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeachAdapterItemTeachListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params,
    // and the optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.teach_adapter_item_teach_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeachAdapterItemTeachListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // With ivCover present but tvDesc missing, the break leaves id at tv_desc and the exception
    // names tv_desc.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new TeachAdapterItemTeachListBinding((FrameLayout) rootView, ivCover, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

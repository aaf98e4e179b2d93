/*
 * Gives typed access to a back image, a JzvdStd video view, a title text and a header background
 * view in the teach_activity_teach_detail1 layout. inflate creates the view tree and hands it to
 * bind. bind finds the four views by id in that order and throws naming the first one missing, or
 * returns them wrapped with the ConstraintLayout root. The player view is only exposed here, so
 * its setup and playback are left to the caller.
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

import cn.jzvd.JzvdStd;

import com.ixdetia.health.R;

public final class TeachActivityTeachDetail1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Video player widget from the cn.jzvd library, exposed through its concrete JzvdStd type so the
   * caller can use its API without a cast.
   */
  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewHeadBg;

  private TeachActivityTeachDetail1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull JzvdStd jzVideo, @NonNull TextView tvTitle,
      @NonNull View viewHeadBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.jzVideo = jzVideo;
    this.tvTitle = tvTitle;
    this.viewHeadBg = viewHeadBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeachActivityTeachDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeachActivityTeachDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the parent only supplies layout params; a later
    // addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.teach_activity_teach_detail1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeachActivityTeachDetail1Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // Each failed lookup breaks out with id still set to that view's id, so the error points at
    // the exact view missing from the layout.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.jz_video;
      JzvdStd jzVideo = rootView.findViewById(id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_head_bg;
      View viewHeadBg = rootView.findViewById(id);
      if (viewHeadBg == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast needs a ConstraintLayout root and
      // otherwise throws ClassCastException.
      return new TeachActivityTeachDetail1Binding((ConstraintLayout) rootView, ivBack, jzVideo,
          tvTitle, viewHeadBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

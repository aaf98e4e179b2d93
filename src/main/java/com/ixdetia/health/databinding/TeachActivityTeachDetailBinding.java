/*
 * Gives typed access to a back image, an ExoPlayer PlayerView, a title text and a header
 * background view in the teach_activity_teach_detail layout. inflate builds the tree and calls
 * bind. bind looks up the four views by id and throws with the resource name of the first one
 * missing, otherwise wrapping them with the ConstraintLayout root. Only the view is exposed;
 * attaching a player to it is left to the caller.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.ixdetia.health.R;

public final class TeachActivityTeachDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * ExoPlayer UI view that displays playback once a player is set on it; the binding only stores
   * the reference.
   */
  @NonNull
  public final PlayerView playerview;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewHeadBg;

  private TeachActivityTeachDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull PlayerView playerview, @NonNull TextView tvTitle,
      @NonNull View viewHeadBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.playerview = playerview;
    this.tvTitle = tvTitle;
    this.viewHeadBg = viewHeadBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeachActivityTeachDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeachActivityTeachDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false gives the root layout params without adding it,
    // so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.teach_activity_teach_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeachActivityTeachDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // Lookups run in field order, and id is reassigned before each one, so after a break it holds
    // the id that could not be found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.playerview;
      PlayerView playerview = rootView.findViewById(id);
      if (playerview == null) {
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

      // The cast accepts only a ConstraintLayout root; a view inflated from some other layout
      // throws ClassCastException here.
      return new TeachActivityTeachDetailBinding((ConstraintLayout) rootView, ivBack, playerview,
          tvTitle, viewHeadBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

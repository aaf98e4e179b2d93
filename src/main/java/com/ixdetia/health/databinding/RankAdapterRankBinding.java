/*
 * Gives typed access to the views of one ranking row built from the rank_adapter_rank layout. A
 * caller either inflates the layout through inflate, which builds the tree and hands it to bind,
 * or passes an already inflated row straight to bind. bind looks up nine child views by id in a
 * fixed order and stops at the first one it cannot find, throwing with that id's resource name.
 * Otherwise it wraps the views and the root in a holder whose fields never change, and getRoot
 * returns that root for use as the row's view.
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

public final class RankAdapterRankBinding implements ViewBinding {
  /**
   * Root of the inflated row; bind casts the view it is given to ConstraintLayout without a check,
   * so any other root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView grade;

  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final View viewGrade;

  @NonNull
  public final View viewLike;

  private RankAdapterRankBinding(@NonNull ConstraintLayout rootView, @NonNull TextView grade,
      @NonNull ImageView ivAvator, @NonNull ImageView ivLike, @NonNull TextView tvLike,
      @NonNull TextView tvName, @NonNull TextView tvRank, @NonNull TextView tvScore,
      @NonNull View viewGrade, @NonNull View viewLike) {
    this.rootView = rootView;
    this.grade = grade;
    this.ivAvator = ivAvator;
    this.ivLike = ivLike;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
    this.viewGrade = viewGrade;
    this.viewLike = viewLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankAdapterRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // the row is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankAdapterRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can get layout params that suit it, and attaching is
    // done separately below. Because of this, attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.rank_adapter_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankAdapterRankBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // Lookups run in field order, and id always holds the id of the lookup in progress, so after
    // any break it names the view that was missing. For example, if grade and iv_avator are found
    // but iv_like is not, the exception reports iv_like.
    missingId: {
      id = R.id.grade;
      TextView grade = rootView.findViewById(id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.iv_avator;
      ImageView ivAvator = rootView.findViewById(id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.view_grade;
      View viewGrade = rootView.findViewById(id);
      if (viewGrade == null) {
        break missingId;
      }

      id = R.id.view_like;
      View viewLike = rootView.findViewById(id);
      if (viewLike == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new RankAdapterRankBinding((ConstraintLayout) rootView, grade, ivAvator, ivLike,
          tvLike, tvName, tvRank, tvScore, viewGrade, viewLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

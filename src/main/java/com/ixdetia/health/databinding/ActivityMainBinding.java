/*
 * Binds the activity_main layout and exposes twenty required children: four ConstraintLayout
 * Groups, five ImageViews, four TextViews, six plain Views and a ViewPager2. Both inflate
 * overloads inflate the layout and pass the root to bind. bind resolves the ids in field order and
 * returns a binding only when all twenty exist, otherwise throwing for the first id not found.
 * Groups are looked up like ordinary views, because Group is itself a View subclass placed in the
 * tree. The binding stores references only; it sets no listeners, visibility or pager adapter.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixdetia.health.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a ConstraintLayout, the type bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Changing a Group's visibility or elevation applies to the views it references in the layout.
   */
  @NonNull
  public final Group groupMe;

  @NonNull
  public final Group groupRank;

  @NonNull
  public final Group groupScore;

  @NonNull
  public final Group groupTeach;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivMe;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final ImageView ivTeach;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTeach;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewMe;

  @NonNull
  public final View viewRank;

  @NonNull
  public final View viewScore;

  @NonNull
  public final View viewTab;

  @NonNull
  public final View viewTeach;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private and reached only from bind after all twenty lookups succeeded, so no field is ever
   * null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupMe,
      @NonNull Group groupRank, @NonNull Group groupScore, @NonNull Group groupTeach,
      @NonNull ImageView ivCenter, @NonNull ImageView ivMe, @NonNull ImageView ivRank,
      @NonNull ImageView ivScore, @NonNull ImageView ivTeach, @NonNull TextView tvMe,
      @NonNull TextView tvRank, @NonNull TextView tvScore, @NonNull TextView tvTeach,
      @NonNull View viewCenter, @NonNull View viewMe, @NonNull View viewRank,
      @NonNull View viewScore, @NonNull View viewTab, @NonNull View viewTeach,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.groupMe = groupMe;
    this.groupRank = groupRank;
    this.groupScore = groupScore;
    this.groupTeach = groupTeach;
    this.ivCenter = ivCenter;
    this.ivMe = ivMe;
    this.ivRank = ivRank;
    this.ivScore = ivScore;
    this.ivTeach = ivTeach;
    this.tvMe = tvMe;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
    this.tvTeach = tvTeach;
    this.viewCenter = viewCenter;
    this.viewMe = viewMe;
    this.viewRank = viewRank;
    this.viewScore = viewScore;
    this.viewTab = viewTab;
    this.viewTeach = viewTeach;
    this.viewpager = viewpager;
  }

  /**
   * Returns the root cast in bind; repeated calls hand back the same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the root is inflated detached and without parent
   * layout params.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching, when requested, is done by the explicit
    // addView below rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Needs a non-null parent on this path; a null parent with attachToParent true throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any of the twenty ids makes bind throw even though inflation itself
    // succeeded.
    return bind(root);
  }

  /**
   * Works on any inflated tree; each findViewById searches rootView and its descendants, so the
   * ids may sit at any depth.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup runs only after every earlier one returned a view, so at most one id is reported
    // per call.
    missingId: {
      id = R.id.group_me;
      // The generic findViewById casts at assignment: a view with this id that is not a Group
      // throws ClassCastException rather than reaching the null check.
      Group groupMe = rootView.findViewById(id);
      if (groupMe == null) {
        break missingId;
      }

      id = R.id.group_rank;
      Group groupRank = rootView.findViewById(id);
      if (groupRank == null) {
        break missingId;
      }

      id = R.id.group_score;
      Group groupScore = rootView.findViewById(id);
      if (groupScore == null) {
        break missingId;
      }

      id = R.id.group_teach;
      Group groupTeach = rootView.findViewById(id);
      if (groupTeach == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = rootView.findViewById(id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_me;
      ImageView ivMe = rootView.findViewById(id);
      if (ivMe == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = rootView.findViewById(id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_score;
      ImageView ivScore = rootView.findViewById(id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.iv_teach;
      ImageView ivTeach = rootView.findViewById(id);
      if (ivTeach == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = rootView.findViewById(id);
      if (tvMe == null) {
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

      id = R.id.tv_teach;
      TextView tvTeach = rootView.findViewById(id);
      if (tvTeach == null) {
        break missingId;
      }

      // The six plain View lookups accept any widget class, so for these only the presence of the
      // id is checked.
      id = R.id.view_center;
      View viewCenter = rootView.findViewById(id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_me;
      View viewMe = rootView.findViewById(id);
      if (viewMe == null) {
        break missingId;
      }

      id = R.id.view_rank;
      View viewRank = rootView.findViewById(id);
      if (viewRank == null) {
        break missingId;
      }

      id = R.id.view_score;
      View viewScore = rootView.findViewById(id);
      if (viewScore == null) {
        break missingId;
      }

      id = R.id.view_tab;
      View viewTab = rootView.findViewById(id);
      if (viewTab == null) {
        break missingId;
      }

      id = R.id.view_teach;
      View viewTeach = rootView.findViewById(id);
      if (viewTeach == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root element is a ConstraintLayout; otherwise
      // ClassCastException is thrown after all lookups passed.
      return new ActivityMainBinding((ConstraintLayout) rootView, groupMe, groupRank, groupScore,
          groupTeach, ivCenter, ivMe, ivRank, ivScore, ivTeach, tvMe, tvRank, tvScore, tvTeach,
          viewCenter, viewMe, viewRank, viewScore, viewTab, viewTeach, viewpager);
    }
    // Names the first missing view, e.g. "Missing required view with ID:
    // com.ixdetia.health:id/group_me".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

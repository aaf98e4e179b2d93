/*
 * Binds the fragment_student_rank layout, whose root is a SmartRefreshLayout, to typed fields for
 * its app bar, toolbar, card, list, images, texts and plain views. inflate builds the tree from
 * the layout and passes the root to bind. bind looks up each child by id in a fixed order and
 * stops at the first missing one with a NullPointerException naming it. The root itself fills both
 * rootView and the public smartrefreshlayout field, so those two always refer to the same object.
 */
package com.ixdetia.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdetia.health.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentStudentRankBinding implements ViewBinding {
  /**
   * Same object as smartrefreshlayout; getRoot returns it typed as SmartRefreshLayout rather than
   * a plain View.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CardView cardSelect;

  @NonNull
  public final ImageView ivAvatorFirst;

  @NonNull
  public final ImageView ivAvatorSecond;

  @NonNull
  public final ImageView ivAvatorThird;

  @NonNull
  public final ImageView ivLogoFirst;

  @NonNull
  public final ImageView ivLogoSecond;

  @NonNull
  public final ImageView ivLogoThird;

  @NonNull
  public final ImageView ivMyAvator;

  @NonNull
  public final ImageView ivMyPrise;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Not looked up by id. bind fills it by casting the root, so it is identical to getRoot().
   */
  @NonNull
  public final SmartRefreshLayout smartrefreshlayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLabelGrade;

  @NonNull
  public final TextView tvLabelLike;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvLabelRank;

  @NonNull
  public final TextView tvLabelSpeed;

  @NonNull
  public final TextView tvMyCycle;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvMyPrise;

  @NonNull
  public final TextView tvMyRank;

  @NonNull
  public final TextView tvNameFirst;

  @NonNull
  public final TextView tvNameSecond;

  @NonNull
  public final TextView tvNameThird;

  @NonNull
  public final TextView tvScoreFirst;

  @NonNull
  public final TextView tvScoreSecond;

  @NonNull
  public final TextView tvScoreThird;

  /**
   * This field and the views after it are typed only as View, so a caller that needs a subclass
   * method must cast.
   */
  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewHead;

  @NonNull
  public final View viewLabel;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final View viewThird;

  /**
   * Thirty-four parameters matched purely by position. Most TextViews and ImageViews come in runs
   * of the same type, such as tvNameFirst/Second/Third and tvScoreFirst/Second/Third, so
   * reordering in the call in bind compiles but misassigns fields. This parameter list and the
   * field assignments below must move together.
   */
  private FragmentStudentRankBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CardView cardSelect,
      @NonNull ImageView ivAvatorFirst, @NonNull ImageView ivAvatorSecond,
      @NonNull ImageView ivAvatorThird, @NonNull ImageView ivLogoFirst,
      @NonNull ImageView ivLogoSecond, @NonNull ImageView ivLogoThird,
      @NonNull ImageView ivMyAvator, @NonNull ImageView ivMyPrise,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout smartrefreshlayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvLabelGrade, @NonNull TextView tvLabelLike,
      @NonNull TextView tvLabelName, @NonNull TextView tvLabelRank, @NonNull TextView tvLabelSpeed,
      @NonNull TextView tvMyCycle, @NonNull TextView tvMyName, @NonNull TextView tvMyPrise,
      @NonNull TextView tvMyRank, @NonNull TextView tvNameFirst, @NonNull TextView tvNameSecond,
      @NonNull TextView tvNameThird, @NonNull TextView tvScoreFirst, @NonNull TextView tvScoreSecond,
      @NonNull TextView tvScoreThird, @NonNull View viewFirst, @NonNull View viewHead,
      @NonNull View viewLabel, @NonNull View viewSecond, @NonNull View viewThird) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.cardSelect = cardSelect;
    this.ivAvatorFirst = ivAvatorFirst;
    this.ivAvatorSecond = ivAvatorSecond;
    this.ivAvatorThird = ivAvatorThird;
    this.ivLogoFirst = ivLogoFirst;
    this.ivLogoSecond = ivLogoSecond;
    this.ivLogoThird = ivLogoThird;
    this.ivMyAvator = ivMyAvator;
    this.ivMyPrise = ivMyPrise;
    this.recyclerview = recyclerview;
    this.smartrefreshlayout = smartrefreshlayout;
    this.toolbar = toolbar;
    this.tvLabelGrade = tvLabelGrade;
    this.tvLabelLike = tvLabelLike;
    this.tvLabelName = tvLabelName;
    this.tvLabelRank = tvLabelRank;
    this.tvLabelSpeed = tvLabelSpeed;
    this.tvMyCycle = tvMyCycle;
    this.tvMyName = tvMyName;
    this.tvMyPrise = tvMyPrise;
    this.tvMyRank = tvMyRank;
    this.tvNameFirst = tvNameFirst;
    this.tvNameSecond = tvNameSecond;
    this.tvNameThird = tvNameThird;
    this.tvScoreFirst = tvScoreFirst;
    this.tvScoreSecond = tvScoreSecond;
    this.tvScoreThird = tvScoreThird;
    this.viewFirst = viewFirst;
    this.viewHead = viewHead;
    this.viewLabel = viewLabel;
    this.viewSecond = viewSecond;
    this.viewThird = viewThird;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentRankBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach: the root is returned without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false. The parent, when present, only provides layout params, and
    // attachment is done by the next step.
    View root = inflater.inflate(R.layout.fragment_student_rank, parent, false);
    // addView is called on parent directly, so attachToParent true with a null parent fails before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup writes its id into id first, so whichever lookup returns null leaves its own id
    // there for the error below. Only the first absent view is reported; later ones are never
    // searched.
    missingId: {
      id = R.id.appbar_layout;
      // findViewById searches the root and all its descendants and returns the first match, so ids
      // must be unique within this layout for the right view to be bound.
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.card_select;
      CardView cardSelect = rootView.findViewById(id);
      if (cardSelect == null) {
        break missingId;
      }

      id = R.id.iv_avator_first;
      ImageView ivAvatorFirst = rootView.findViewById(id);
      if (ivAvatorFirst == null) {
        break missingId;
      }

      id = R.id.iv_avator_second;
      ImageView ivAvatorSecond = rootView.findViewById(id);
      if (ivAvatorSecond == null) {
        break missingId;
      }

      id = R.id.iv_avator_third;
      ImageView ivAvatorThird = rootView.findViewById(id);
      if (ivAvatorThird == null) {
        break missingId;
      }

      id = R.id.iv_logo_first;
      ImageView ivLogoFirst = rootView.findViewById(id);
      if (ivLogoFirst == null) {
        break missingId;
      }

      id = R.id.iv_logo_second;
      ImageView ivLogoSecond = rootView.findViewById(id);
      if (ivLogoSecond == null) {
        break missingId;
      }

      id = R.id.iv_logo_third;
      ImageView ivLogoThird = rootView.findViewById(id);
      if (ivLogoThird == null) {
        break missingId;
      }

      id = R.id.iv_my_avator;
      ImageView ivMyAvator = rootView.findViewById(id);
      if (ivMyAvator == null) {
        break missingId;
      }

      id = R.id.iv_my_prise;
      ImageView ivMyPrise = rootView.findViewById(id);
      if (ivMyPrise == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // Taken from the root, not searched for, so id is not updated here. The cast throws
      // ClassCastException if the root is not a SmartRefreshLayout, but only after the eleven
      // lookups before it have all succeeded.
      SmartRefreshLayout smartrefreshlayout = (SmartRefreshLayout) rootView;

      // Resumes setting id for each lookup. For example, if the toolbar is absent, the break
      // leaves id at R.id.toolbar and the message names that resource, not the refresh layout.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_label_grade;
      TextView tvLabelGrade = rootView.findViewById(id);
      if (tvLabelGrade == null) {
        break missingId;
      }

      id = R.id.tv_label_like;
      TextView tvLabelLike = rootView.findViewById(id);
      if (tvLabelLike == null) {
        break missingId;
      }

      id = R.id.tv_label_name;
      TextView tvLabelName = rootView.findViewById(id);
      if (tvLabelName == null) {
        break missingId;
      }

      id = R.id.tv_label_rank;
      TextView tvLabelRank = rootView.findViewById(id);
      if (tvLabelRank == null) {
        break missingId;
      }

      id = R.id.tv_label_speed;
      TextView tvLabelSpeed = rootView.findViewById(id);
      if (tvLabelSpeed == null) {
        break missingId;
      }

      id = R.id.tv_my_cycle;
      TextView tvMyCycle = rootView.findViewById(id);
      if (tvMyCycle == null) {
        break missingId;
      }

      id = R.id.tv_my_name;
      TextView tvMyName = rootView.findViewById(id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tv_my_prise;
      TextView tvMyPrise = rootView.findViewById(id);
      if (tvMyPrise == null) {
        break missingId;
      }

      id = R.id.tv_my_rank;
      TextView tvMyRank = rootView.findViewById(id);
      if (tvMyRank == null) {
        break missingId;
      }

      id = R.id.tv_name_first;
      TextView tvNameFirst = rootView.findViewById(id);
      if (tvNameFirst == null) {
        break missingId;
      }

      id = R.id.tv_name_second;
      TextView tvNameSecond = rootView.findViewById(id);
      if (tvNameSecond == null) {
        break missingId;
      }

      id = R.id.tv_name_third;
      TextView tvNameThird = rootView.findViewById(id);
      if (tvNameThird == null) {
        break missingId;
      }

      id = R.id.tv_score_first;
      TextView tvScoreFirst = rootView.findViewById(id);
      if (tvScoreFirst == null) {
        break missingId;
      }

      id = R.id.tv_score_second;
      TextView tvScoreSecond = rootView.findViewById(id);
      if (tvScoreSecond == null) {
        break missingId;
      }

      id = R.id.tv_score_third;
      TextView tvScoreThird = rootView.findViewById(id);
      if (tvScoreThird == null) {
        break missingId;
      }

      id = R.id.view_first;
      View viewFirst = rootView.findViewById(id);
      if (viewFirst == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = rootView.findViewById(id);
      if (viewHead == null) {
        break missingId;
      }

      id = R.id.view_label;
      View viewLabel = rootView.findViewById(id);
      if (viewLabel == null) {
        break missingId;
      }

      id = R.id.view_second;
      View viewSecond = rootView.findViewById(id);
      if (viewSecond == null) {
        break missingId;
      }

      id = R.id.view_third;
      View viewThird = rootView.findViewById(id);
      if (viewThird == null) {
        break missingId;
      }

      // The root is cast a second time here. This always succeeds because the same cast above
      // already ran, so smartrefreshlayout and rootView end up as one object.
      return new FragmentStudentRankBinding((SmartRefreshLayout) rootView, appbarLayout, cardSelect,
          ivAvatorFirst, ivAvatorSecond, ivAvatorThird, ivLogoFirst, ivLogoSecond, ivLogoThird,
          ivMyAvator, ivMyPrise, recyclerview, smartrefreshlayout, toolbar, tvLabelGrade,
          tvLabelLike, tvLabelName, tvLabelRank, tvLabelSpeed, tvMyCycle, tvMyName, tvMyPrise,
          tvMyRank, tvNameFirst, tvNameSecond, tvNameThird, tvScoreFirst, tvScoreSecond,
          tvScoreThird, viewFirst, viewHead, viewLabel, viewSecond, viewThird);
    }
    // Runs only after a break, when id is the first missing required view. getResourceName turns
    // it into its full resource name, and throws Resources.NotFoundException if these resources do
    // not define that id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for a missing view, so callers cannot tell it apart from other
    // null failures by type alone; the message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

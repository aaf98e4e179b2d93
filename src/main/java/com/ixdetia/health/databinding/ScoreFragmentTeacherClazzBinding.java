/*
 * Gives typed access to a RecyclerView, a SmartRefreshLayout and an included view_empty layout in
 * score_fragment_teacher_clazz, with a FrameLayout root. inflate builds the tree and calls bind,
 * which finds the three views by id in order and throws with the resource name of the first one
 * missing. The included layout is wrapped in its own ViewEmptyBinding, so its children are reached
 * through viewEmpty rather than directly.
 */
package com.ixdetia.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixdetia.health.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ScoreFragmentTeacherClazzBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartrefreshlayout;

  /**
   * Holds a nested binding for the included layout rather than a plain view; its root and children
   * come from ViewEmptyBinding.
   */
  @NonNull
  public final ViewEmptyBinding viewEmpty;

  private ScoreFragmentTeacherClazzBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout smartrefreshlayout,
      @NonNull ViewEmptyBinding viewEmpty) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.smartrefreshlayout = smartrefreshlayout;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreFragmentTeacherClazzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreFragmentTeacherClazzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching goes through addView below,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.score_fragment_teacher_clazz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreFragmentTeacherClazzBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // id always tracks the lookup in progress, so a break from any of the three checks reports the
    // right view.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.smartrefreshlayout;
      SmartRefreshLayout smartrefreshlayout = rootView.findViewById(id);
      if (smartrefreshlayout == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The included root is found as a plain View, then handed to its own binding to resolve the
      // views inside it. Any exception thrown by ViewEmptyBinding.bind passes straight out of this
      // method and skips the missing-id message below.
      ViewEmptyBinding binding_viewEmpty = ViewEmptyBinding.bind(viewEmpty);

      return new ScoreFragmentTeacherClazzBinding((FrameLayout) rootView, recyclerview,
          smartrefreshlayout, binding_viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

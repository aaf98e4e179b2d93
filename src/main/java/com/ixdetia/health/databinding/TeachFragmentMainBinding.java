/*
 * Gives typed access to a RecyclerView, three text views and a title background view in the
 * teach_fragment_main layout. inflate creates the view tree and delegates to bind. bind looks up
 * the five views by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException with its resource name. If all are present it wraps them with the
 * ConstraintLayout root, and the fields stay fixed for the life of the binding. Filling the list
 * or the text views is left to whoever holds the binding.
 */
package com.ixdetia.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixdetia.health.R;

public final class TeachFragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBgTitle;

  private TeachFragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvCount, @NonNull TextView tvLabelTitle,
      @NonNull TextView tvTitle, @NonNull View viewBgTitle) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.tvCount = tvCount;
    this.tvLabelTitle = tvLabelTitle;
    this.tvTitle = tvTitle;
    this.viewBgTitle = viewBgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeachFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeachFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params, and attaching is a separate
    // addView step. For that reason attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.teach_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeachFragmentMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // Before each lookup id is set to that view's id, so a break from any of the five checks
    // leaves it naming the missing view. For example, finding recyclerview and tv_count but not
    // tv_label_title reports tv_label_title.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_label_title;
      TextView tvLabelTitle = rootView.findViewById(id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg_title;
      View viewBgTitle = rootView.findViewById(id);
      if (viewBgTitle == null) {
        break missingId;
      }

      // The unchecked cast requires a ConstraintLayout root; any other root throws
      // ClassCastException even after every child was found.
      return new TeachFragmentMainBinding((ConstraintLayout) rootView, recyclerview, tvCount,
          tvLabelTitle, tvTitle, viewBgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

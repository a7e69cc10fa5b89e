/*
 * Inflates or wraps the cell_review layout and keeps typed references to a RatingBar and two
 * TextViews. Both inflate overloads end in bind. bind resolves the three ids in turn and
 * constructs the binding only when all exist. Otherwise it throws with the resource name of the
 * first one missing.
 */
package com.pelvaza.barbecuetobags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvaza.barbecuetobags.R;

/** Typed references to the views of layout cell_review. */
public final class CellReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReview;

  private CellReviewBinding(@NonNull LinearLayout rootView, @NonNull RatingBar ratingBar,
      @NonNull TextView tvName, @NonNull TextView tvReview) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.tvName = tvName;
    this.tvReview = tvReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params, and addView does the
    // attaching. This means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellReviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so a break leaves it naming the absent view. The checks run in
    // the order ratingBar, tvName, tvReview, and only the first missing one is reported.
    missingId: {
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CellReviewBinding((LinearLayout) rootView, ratingBar, tvName, tvReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

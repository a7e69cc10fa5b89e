/*
 * Inflates or wraps the cell_category layout and holds a typed reference to its one required
 * TextView. Both inflate overloads funnel into bind, which looks the child up by id and either
 * builds the binding or throws with the missing id's name. An instance therefore never exists with
 * a null view.
 */
package com.pelvaza.barbecuetobags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvaza.barbecuetobags.R;

/** Typed references to the views of layout cell_category. */
public final class CellCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCategoryName;

  private CellCategoryBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params, while addView below does
    // the attaching. This means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cell_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root class throws
      // ClassCastException.
      return new CellCategoryBinding((FrameLayout) rootView, tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives a category cell typed access to the show-more button, image and name of one
 * cell_categories layout. bind finds the three by id in that order and throws a
 * NullPointerException naming the first absent one, so any binding returned holds all three views.
 */
package com.pelvaza.barbecuetobags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvaza.barbecuetobags.R;

/** Typed references to the views of layout cell_categories. */
public final class CellCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnShowMoreProduct;

  @NonNull
  public final ImageView ivCatImg;

  @NonNull
  public final TextView tvCatName;

  private CellCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnShowMoreProduct, @NonNull ImageView ivCatImg,
      @NonNull TextView tvCatName) {
    this.rootView = rootView;
    this.btnShowMoreProduct = btnShowMoreProduct;
    this.ivCatImg = ivCatImg;
    this.tvCatName = tvCatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given a parent and false, as a RecyclerView row needs, the parent supplies layout params
    // while the list attaches the row itself.
    View root = inflater.inflate(R.layout.cell_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnShowMoreProduct;
      // findChildViewById searches below rootView, so the root's own id is never matched here.
      AppCompatButton btnShowMoreProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMoreProduct == null) {
        break missingId;
      }

      id = R.id.ivCatImg;
      // A child with this id that is not an ImageView fails with ClassCastException here.
      ImageView ivCatImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCatImg == null) {
        break missingId;
      }

      id = R.id.tvCatName;
      TextView tvCatName = ViewBindings.findChildViewById(rootView, id);
      if (tvCatName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new CellCategoriesBinding((LinearLayout) rootView, btnShowMoreProduct, ivCatImg,
          tvCatName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the cell_feature_product layout and holds typed references to its ten required
 * children: a button, a container, two images and six text views. Both inflate overloads end in
 * bind. bind resolves each id in a fixed order and builds the binding only once all ten are found.
 * A missing child aborts with an exception naming its resource, so callers can rely on every field
 * being non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvaza.barbecuetobags.R;

/** Typed references to the views of layout cell_feature_product. */
public final class CellFeatureProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddToCart;

  @NonNull
  public final ConstraintLayout clWishList;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivWishList;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductType;

  private CellFeatureProductBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddToCart, @NonNull ConstraintLayout clWishList,
      @NonNull ImageView ivProduct, @NonNull ImageView ivWishList, @NonNull TextView tvCategoryName,
      @NonNull TextView tvCurrency, @NonNull TextView tvDiscount, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvProductType) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.clWishList = clWishList;
    this.ivProduct = ivProduct;
    this.ivWishList = ivWishList;
    this.tvCategoryName = tvCategoryName;
    this.tvCurrency = tvCurrency;
    this.tvDiscount = tvDiscount;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductType = tvProductType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellFeatureProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params, so the root's layout attributes from
    // the XML are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellFeatureProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params, and addView does the
    // attaching. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.cell_feature_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellFeatureProductBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, then breaks out of the labeled block on null. The code
    // after the block therefore knows exactly which of the ten views was missing, and only the
    // first absent one in this order is reported.
    missingId: {
      id = R.id.btnAddToCart;
      // findChildViewById searches the root's descendants by id. Its generic result is assigned to
      // AppCompatButton, so a view of another class under this id throws ClassCastException here.
      AppCompatButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.clWishList;
      ConstraintLayout clWishList = ViewBindings.findChildViewById(rootView, id);
      if (clWishList == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ivWishList;
      ImageView ivWishList = ViewBindings.findChildViewById(rootView, id);
      if (ivWishList == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvProductType;
      TextView tvProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvProductType == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several parameters share the
      // TextView type, so a swap would still compile but bind the wrong views.
      return new CellFeatureProductBinding((LinearLayout) rootView, btnAddToCart, clWishList,
          ivProduct, ivWishList, tvCategoryName, tvCurrency, tvDiscount, tvProductName,
          tvProductPrice, tvProductType);
    }
    // getResourceName turns the int id into package:type/name text for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

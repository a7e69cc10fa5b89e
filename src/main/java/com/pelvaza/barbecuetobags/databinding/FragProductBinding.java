/*
 * Holds typed references to the children of the frag_product layout, found once by id. The inflate
 * overloads build the tree from R.layout.frag_product and pass its root to bind. bind looks up the
 * fourteen child ids in order and hands them to the private constructor, and the first absent id
 * ends bind with a NullPointerException naming it. getRoot returns the root ConstraintLayout.
 */
package com.pelvaza.barbecuetobags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvaza.barbecuetobags.R;

/**
 * Instances exist only through bind, so no field is ever null.
 */
public final class FragProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ConstraintLayout clTopLayout;

  @NonNull
  public final RelativeLayout clcart;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final AppCompatImageView ivProductBanner;

  @NonNull
  public final RecyclerView rvAllCategories;

  @NonNull
  public final RecyclerView rvCategoryProduct;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvFoundproduct;

  @NonNull
  public final AppCompatTextView tvProduct;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvmess;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View vieww;

  /**
   * Called only from bind after every lookup succeeded; its parameter order must match the
   * argument order at that call.
   */
  private FragProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull ConstraintLayout clTopLayout,
      @NonNull RelativeLayout clcart, @NonNull AppCompatImageView ivCart,
      @NonNull AppCompatImageView ivProductBanner, @NonNull RecyclerView rvAllCategories,
      @NonNull RecyclerView rvCategoryProduct, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvFoundproduct,
      @NonNull AppCompatTextView tvProduct, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvmess, @NonNull View vieww) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.clTopLayout = clTopLayout;
    this.clcart = clcart;
    this.ivCart = ivCart;
    this.ivProductBanner = ivProductBanner;
    this.rvAllCategories = rvAllCategories;
    this.rvCategoryProduct = rvCategoryProduct;
    this.scrollView = scrollView;
    this.tvCount = tvCount;
    this.tvFoundproduct = tvFoundproduct;
    this.tvProduct = tvProduct;
    this.tvTitle = tvTitle;
    this.tvmess = tvmess;
    this.vieww = vieww;
  }

  /**
   * Returns the same root on every call, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since attaching calls parent.addView.
   */
  @NonNull
  public static FragProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, which is what
    // bind must receive; attaching, if asked for, happens afterwards with addView.
    View root = inflater.inflate(R.layout.frag_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragProductBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose id is then reported.
    int id;
    // id is updated before each lookup so that after a break it names the failing one; e.g. if
    // only ivProductBanner is absent, the break at its check leaves id as R.id.ivProductBanner.
    missingId: {
      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.clTopLayout;
      ConstraintLayout clTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTopLayout == null) {
        break missingId;
      }

      id = R.id.clcart;
      RelativeLayout clcart = ViewBindings.findChildViewById(rootView, id);
      if (clcart == null) {
        break missingId;
      }

      // frag_home uses the same id name ivCart, but findChildViewById searches only under this
      // rootView, so the two layouts do not interfere.
      id = R.id.ivCart;
      AppCompatImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.ivProductBanner;
      AppCompatImageView ivProductBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivProductBanner == null) {
        break missingId;
      }

      id = R.id.rvAllCategories;
      RecyclerView rvAllCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvAllCategories == null) {
        break missingId;
      }

      id = R.id.rvCategoryProduct;
      RecyclerView rvCategoryProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryProduct == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvFoundproduct;
      AppCompatTextView tvFoundproduct = ViewBindings.findChildViewById(rootView, id);
      if (tvFoundproduct == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      AppCompatTextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvmess;
      AppCompatTextView tvmess = ViewBindings.findChildViewById(rootView, id);
      if (tvmess == null) {
        break missingId;
      }

      // Last check; the constructor call below runs only when all fourteen lookups found a view.
      id = R.id.vieww;
      View vieww = ViewBindings.findChildViewById(rootView, id);
      if (vieww == null) {
        break missingId;
      }

      // rootView is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after every child was found.
      return new FragProductBinding((ConstraintLayout) rootView, clToolbar, clTopLayout, clcart,
          ivCart, ivProductBanner, rvAllCategories, rvCategoryProduct, scrollView, tvCount,
          tvFoundproduct, tvProduct, tvTitle, tvmess, vieww);
    }
    // Reached only via a break; getResourceName converts the failing id to its package:type/entry
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

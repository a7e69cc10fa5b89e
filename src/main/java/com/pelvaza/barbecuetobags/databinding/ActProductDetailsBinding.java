/*
 * Gives the product screen typed access to the 24 child views of one act_product_details layout,
 * found once so callers touch fields instead of searching the tree. inflate builds the layout and
 * hands its root to bind. bind finds each child by id in a fixed order and either returns a
 * binding holding all of them or throws naming the first absent one. The constructor is private,
 * so every instance comes from bind.
 */
package com.pelvaza.barbecuetobags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.denzcoskun.imageslider.ImageSlider;
import com.pelvaza.barbecuetobags.R;

/** Typed references to the views of layout act_product_details. */
public final class ActProductDetailsBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the inflated view to ConstraintLayout to
   * fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set only in the constructor, so a binding keeps pointing at the
   * same views for its whole life.
   */
  @NonNull
  public final AppCompatButton btnAddToCart;

  @NonNull
  public final AppCompatButton btnFeedback;

  @NonNull
  public final AppCompatButton btnMore;

  /**
   * clcart is typed as a RelativeLayout, unlike the ConstraintLayout root.
   */
  @NonNull
  public final RelativeLayout clcart;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * ivratting is typed as a RatingBar, so rating-bar methods are available on it directly.
   */
  @NonNull
  public final RatingBar ivratting;

  /**
   * Six RecyclerView fields follow. The binding only holds them; a caller sets their adapters and
   * layout managers before they show anything.
   */
  @NonNull
  public final RecyclerView rvAllCategories;

  @NonNull
  public final RecyclerView rvCategoryProduct;

  @NonNull
  public final RecyclerView rvDescription;

  @NonNull
  public final RecyclerView rvPreview;

  @NonNull
  public final RecyclerView rvReview;

  @NonNull
  public final RecyclerView rvVariant;

  /**
   * Ten AppCompatTextView fields run from tvCount to tvTestimonials; callers set their text, not
   * the binding.
   */
  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvDiscountPrice;

  @NonNull
  public final AppCompatTextView tvOutStock;

  @NonNull
  public final AppCompatTextView tvProductDesc;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvProductPrice;

  @NonNull
  public final AppCompatTextView tvReturn;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTestimonials;

  /**
   * Typed as ImageSlider, the same slider class that ActImageSliderBinding holds.
   */
  @NonNull
  public final ImageSlider viewPager;

  /**
   * vieww is held as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View vieww;

  /**
   * Arguments arrive in the same order bind looks the views up, from btnAddToCart to vieww.
   */
  private ActProductDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddToCart, @NonNull AppCompatButton btnFeedback,
      @NonNull AppCompatButton btnMore, @NonNull RelativeLayout clcart,
      @NonNull AppCompatImageView ivBack, @NonNull RatingBar ivratting,
      @NonNull RecyclerView rvAllCategories, @NonNull RecyclerView rvCategoryProduct,
      @NonNull RecyclerView rvDescription, @NonNull RecyclerView rvPreview,
      @NonNull RecyclerView rvReview, @NonNull RecyclerView rvVariant,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvCurrency,
      @NonNull AppCompatTextView tvDiscountPrice, @NonNull AppCompatTextView tvOutStock,
      @NonNull AppCompatTextView tvProductDesc, @NonNull AppCompatTextView tvProductName,
      @NonNull AppCompatTextView tvProductPrice, @NonNull AppCompatTextView tvReturn,
      @NonNull AppCompatTextView tvTag, @NonNull AppCompatTextView tvTestimonials,
      @NonNull ImageSlider viewPager, @NonNull View vieww) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.btnFeedback = btnFeedback;
    this.btnMore = btnMore;
    this.clcart = clcart;
    this.ivBack = ivBack;
    this.ivratting = ivratting;
    this.rvAllCategories = rvAllCategories;
    this.rvCategoryProduct = rvCategoryProduct;
    this.rvDescription = rvDescription;
    this.rvPreview = rvPreview;
    this.rvReview = rvReview;
    this.rvVariant = rvVariant;
    this.tvCount = tvCount;
    this.tvCurrency = tvCurrency;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvOutStock = tvOutStock;
    this.tvProductDesc = tvProductDesc;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvReturn = tvReturn;
    this.tvTag = tvTag;
    this.tvTestimonials = tvTestimonials;
    this.viewPager = viewPager;
    this.vieww = vieww;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the call returns the layout's root. With true it would return
    // the parent, and bind would look for children in the wrong view.
    View root = inflater.inflate(R.layout.act_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActProductDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error code with
    // one break, instead of repeating the throw 24 times.
    missingId: {
      // Assigning id before each lookup keeps it naming the view being sought, so after a break it
      // names the first absent one.
      id = R.id.btnAddToCart;
      AppCompatButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      AppCompatButton btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnMore;
      AppCompatButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.clcart;
      RelativeLayout clcart = ViewBindings.findChildViewById(rootView, id);
      if (clcart == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // A view under this id that is not a RatingBar throws ClassCastException here, not the
      // missing-view error.
      id = R.id.ivratting;
      RatingBar ivratting = ViewBindings.findChildViewById(rootView, id);
      if (ivratting == null) {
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

      id = R.id.rvDescription;
      RecyclerView rvDescription = ViewBindings.findChildViewById(rootView, id);
      if (rvDescription == null) {
        break missingId;
      }

      id = R.id.rvPreview;
      RecyclerView rvPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvPreview == null) {
        break missingId;
      }

      id = R.id.rvReview;
      RecyclerView rvReview = ViewBindings.findChildViewById(rootView, id);
      if (rvReview == null) {
        break missingId;
      }

      // If rvVariant and tvTag were both absent, the break happens here with id set to rvVariant.
      // tvTag is reported only once rvVariant exists.
      id = R.id.rvVariant;
      RecyclerView rvVariant = ViewBindings.findChildViewById(rootView, id);
      if (rvVariant == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      AppCompatTextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvOutStock;
      AppCompatTextView tvOutStock = ViewBindings.findChildViewById(rootView, id);
      if (tvOutStock == null) {
        break missingId;
      }

      id = R.id.tvProductDesc;
      AppCompatTextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      AppCompatTextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvReturn;
      AppCompatTextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTestimonials;
      AppCompatTextView tvTestimonials = ViewBindings.findChildViewById(rootView, id);
      if (tvTestimonials == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ImageSlider viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // vieww is fetched as View, so a view of any class under this id is accepted.
      id = R.id.vieww;
      View vieww = ViewBindings.findChildViewById(rootView, id);
      if (vieww == null) {
        break missingId;
      }

      // Reached only when all 24 lookups found a view. The root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActProductDetailsBinding((ConstraintLayout) rootView, btnAddToCart, btnFeedback,
          btnMore, clcart, ivBack, ivratting, rvAllCategories, rvCategoryProduct, rvDescription,
          rvPreview, rvReview, rvVariant, tvCount, tvCurrency, tvDiscountPrice, tvOutStock,
          tvProductDesc, tvProductName, tvProductPrice, tvReturn, tvTag, tvTestimonials, viewPager,
          vieww);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message names the
    // layout id exactly.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown even though no null is dereferenced, so callers see a
    // NullPointerException carrying the id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

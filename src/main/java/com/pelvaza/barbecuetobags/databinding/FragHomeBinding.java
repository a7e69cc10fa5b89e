/*
 * Binds the frag_home layout to typed references, so callers reach each child view through a final
 * field instead of repeated id lookups. Both inflate overloads build the view tree from
 * R.layout.frag_home and hand its root to bind. bind resolves every child id beneath that root in
 * a fixed order and passes the results to the private constructor. The instance holds no other
 * state, and getRoot returns the root view a fragment would display. A layout lacking any listed
 * id makes bind throw a NullPointerException that names the first absent id.
 */
package com.pelvaza.barbecuetobags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pelvaza.barbecuetobags.R;

/**
 * Final and only constructible through bind, so every instance has passed all lookups and none of
 * its fields is null.
 */
public final class FragHomeBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot; bind casts it to ConstraintLayout,
   * so a layout whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAllProduct;

  @NonNull
  public final TextView btnSendEmail;

  @NonNull
  public final MaterialCardView cardSubscribe;

  @NonNull
  public final CheckBox chbTermsCondition;

  @NonNull
  public final RelativeLayout clCart;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clSendMail;

  @NonNull
  public final ConstraintLayout clSubscribe;

  @NonNull
  public final AppCompatEditText edNote;

  @NonNull
  public final TextView edSearch;

  /**
   * Declared as plain View, so bind accepts whatever view class carries this id.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView ivBgHome;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSubscribe;

  @NonNull
  public final RelativeLayout rlCount;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvCategoryProduct;

  @NonNull
  public final RecyclerView rvFeature;

  @NonNull
  public final RecyclerView rvHomeCategory;

  @NonNull
  public final RecyclerView rvRatting;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvBrabecue;

  @NonNull
  public final TextView tvBrabecuee;

  @NonNull
  public final TextView tvBrabecuess;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescGrill;

  @NonNull
  public final AppCompatTextView tvDescSuc;

  @NonNull
  public final AppCompatTextView tvDescs;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGrill;

  @NonNull
  public final AppCompatTextView tvGrilll;

  @NonNull
  public final AppCompatTextView tvSubscribe;

  @NonNull
  public final AppCompatTextView tvTestimonials;

  /**
   * Private and called only from bind once all lookups succeed; it stores each argument unchanged,
   * and the parameter order must match the argument order at the call in bind.
   */
  private FragHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAllProduct, @NonNull TextView btnSendEmail,
      @NonNull MaterialCardView cardSubscribe, @NonNull CheckBox chbTermsCondition,
      @NonNull RelativeLayout clCart, @NonNull ConstraintLayout clSearch,
      @NonNull ConstraintLayout clSendMail, @NonNull ConstraintLayout clSubscribe,
      @NonNull AppCompatEditText edNote, @NonNull TextView edSearch, @NonNull View emptyView,
      @NonNull ImageView ivBgHome, @NonNull AppCompatImageView ivCart, @NonNull ImageView ivFilter,
      @NonNull AppCompatImageView ivMenu, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSubscribe, @NonNull RelativeLayout rlCount,
      @NonNull RecyclerView rvCategories, @NonNull RecyclerView rvCategoryProduct,
      @NonNull RecyclerView rvFeature, @NonNull RecyclerView rvHomeCategory,
      @NonNull RecyclerView rvRatting, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvBrabecue, @NonNull TextView tvBrabecuee,
      @NonNull TextView tvBrabecuess, @NonNull TextView tvCount, @NonNull TextView tvDesc,
      @NonNull TextView tvDescGrill, @NonNull AppCompatTextView tvDescSuc,
      @NonNull AppCompatTextView tvDescs, @NonNull TextView tvEmail, @NonNull TextView tvGrill,
      @NonNull AppCompatTextView tvGrilll, @NonNull AppCompatTextView tvSubscribe,
      @NonNull AppCompatTextView tvTestimonials) {
    this.rootView = rootView;
    this.btnAllProduct = btnAllProduct;
    this.btnSendEmail = btnSendEmail;
    this.cardSubscribe = cardSubscribe;
    this.chbTermsCondition = chbTermsCondition;
    this.clCart = clCart;
    this.clSearch = clSearch;
    this.clSendMail = clSendMail;
    this.clSubscribe = clSubscribe;
    this.edNote = edNote;
    this.edSearch = edSearch;
    this.emptyView = emptyView;
    this.ivBgHome = ivBgHome;
    this.ivCart = ivCart;
    this.ivFilter = ivFilter;
    this.ivMenu = ivMenu;
    this.ivSearch = ivSearch;
    this.ivSubscribe = ivSubscribe;
    this.rlCount = rlCount;
    this.rvCategories = rvCategories;
    this.rvCategoryProduct = rvCategoryProduct;
    this.rvFeature = rvFeature;
    this.rvHomeCategory = rvHomeCategory;
    this.rvRatting = rvRatting;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvBrabecue = tvBrabecue;
    this.tvBrabecuee = tvBrabecuee;
    this.tvBrabecuess = tvBrabecuess;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvDescGrill = tvDescGrill;
    this.tvDescSuc = tvDescSuc;
    this.tvDescs = tvDescs;
    this.tvEmail = tvEmail;
    this.tvGrill = tvGrill;
    this.tvGrilll = tvGrilll;
    this.tvSubscribe = tvSubscribe;
    this.tvTestimonials = tvTestimonials;
  }

  /**
   * Returns the same root instance on every call; it is the view the ViewBinding interface
   * exposes, with the return type narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container supplies layout parameters and the root is left
   * unattached.
   */
  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself, which bind
    // needs, rather than parent; parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.frag_home, parent, false);
    // Attaching is done by hand after inflation, giving the same tree as attachToRoot true while
    // keeping root as the value that gets bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree built elsewhere, such as one inflated by a fragment, as long as it
   * contains every id below and its root is a ConstraintLayout.
   */
  @NonNull
  public static FragHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose id is then reported.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed, and the
    // lookup order decides which id is named when several are absent. For example, with
    // btn_AllProduct present and btnSendEmail absent, the break at the second check leaves id as
    // R.id.btnSendEmail.
    missingId: {
      id = R.id.btn_AllProduct;
      // findChildViewById searches the descendants of rootView, and its result is cast to the
      // declared type, so a view of another class under this id throws ClassCastException instead
      // of yielding null.
      AppCompatTextView btnAllProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnAllProduct == null) {
        break missingId;
      }

      id = R.id.btnSendEmail;
      TextView btnSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmail == null) {
        break missingId;
      }

      id = R.id.cardSubscribe;
      MaterialCardView cardSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (cardSubscribe == null) {
        break missingId;
      }

      id = R.id.chbTermsCondition;
      CheckBox chbTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (chbTermsCondition == null) {
        break missingId;
      }

      id = R.id.clCart;
      RelativeLayout clCart = ViewBindings.findChildViewById(rootView, id);
      if (clCart == null) {
        break missingId;
      }

      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.clSendMail;
      ConstraintLayout clSendMail = ViewBindings.findChildViewById(rootView, id);
      if (clSendMail == null) {
        break missingId;
      }

      id = R.id.clSubscribe;
      ConstraintLayout clSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (clSubscribe == null) {
        break missingId;
      }

      id = R.id.edNote;
      AppCompatEditText edNote = ViewBindings.findChildViewById(rootView, id);
      if (edNote == null) {
        break missingId;
      }

      id = R.id.edSearch;
      TextView edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      // Only presence is checked here, since any View subclass matches the declared type.
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivBgHome;
      ImageView ivBgHome = ViewBindings.findChildViewById(rootView, id);
      if (ivBgHome == null) {
        break missingId;
      }

      id = R.id.ivCart;
      AppCompatImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSubscribe;
      ImageView ivSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribe == null) {
        break missingId;
      }

      id = R.id.rlCount;
      RelativeLayout rlCount = ViewBindings.findChildViewById(rootView, id);
      if (rlCount == null) {
        break missingId;
      }

      // The five RecyclerView fields are only located here; this class attaches no adapter or
      // layout manager to them.
      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.rvCategoryProduct;
      RecyclerView rvCategoryProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryProduct == null) {
        break missingId;
      }

      id = R.id.rvFeature;
      RecyclerView rvFeature = ViewBindings.findChildViewById(rootView, id);
      if (rvFeature == null) {
        break missingId;
      }

      id = R.id.rvHomeCategory;
      RecyclerView rvHomeCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeCategory == null) {
        break missingId;
      }

      id = R.id.rvRatting;
      RecyclerView rvRatting = ViewBindings.findChildViewById(rootView, id);
      if (rvRatting == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBrabecue;
      TextView tvBrabecue = ViewBindings.findChildViewById(rootView, id);
      if (tvBrabecue == null) {
        break missingId;
      }

      id = R.id.tvBrabecuee;
      TextView tvBrabecuee = ViewBindings.findChildViewById(rootView, id);
      if (tvBrabecuee == null) {
        break missingId;
      }

      id = R.id.tvBrabecuess;
      TextView tvBrabecuess = ViewBindings.findChildViewById(rootView, id);
      if (tvBrabecuess == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDescGrill;
      TextView tvDescGrill = ViewBindings.findChildViewById(rootView, id);
      if (tvDescGrill == null) {
        break missingId;
      }

      id = R.id.tvDescSuc;
      AppCompatTextView tvDescSuc = ViewBindings.findChildViewById(rootView, id);
      if (tvDescSuc == null) {
        break missingId;
      }

      id = R.id.tvDescs;
      AppCompatTextView tvDescs = ViewBindings.findChildViewById(rootView, id);
      if (tvDescs == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvGrill;
      TextView tvGrill = ViewBindings.findChildViewById(rootView, id);
      if (tvGrill == null) {
        break missingId;
      }

      id = R.id.tvGrilll;
      AppCompatTextView tvGrilll = ViewBindings.findChildViewById(rootView, id);
      if (tvGrilll == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      AppCompatTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      // Last lookup; the constructor below is reached only when none of the checks above has
      // broken out.
      id = R.id.tvTestimonials;
      AppCompatTextView tvTestimonials = ViewBindings.findChildViewById(rootView, id);
      if (tvTestimonials == null) {
        break missingId;
      }

      // rootView is cast only after all children were found, so a root of the wrong class surfaces
      // as ClassCastException rather than as the missing-id message.
      return new FragHomeBinding((ConstraintLayout) rootView, btnAllProduct, btnSendEmail,
          cardSubscribe, chbTermsCondition, clCart, clSearch, clSendMail, clSubscribe, edNote,
          edSearch, emptyView, ivBgHome, ivCart, ivFilter, ivMenu, ivSearch, ivSubscribe, rlCount,
          rvCategories, rvCategoryProduct, rvFeature, rvHomeCategory, rvRatting, scrollView,
          toolbar, tvBrabecue, tvBrabecuee, tvBrabecuess, tvCount, tvDesc, tvDescGrill, tvDescSuc,
          tvDescs, tvEmail, tvGrill, tvGrilll, tvSubscribe, tvTestimonials);
    }
    // Reached only through a break, so id names a lookup that returned null; getResourceName turns
    // that numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

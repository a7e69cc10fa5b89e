/*
 * Holds the search field, back button and title of one act_option layout, resolved once in bind so
 * callers avoid repeated lookups. Both inflate forms end in bind, which fails with a
 * NullPointerException naming the first missing view.
 */
package com.pelvaza.barbecuetobags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvaza.barbecuetobags.R;

/** Typed references to the views of layout act_option. */
public final class ActOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  private ActOptionBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText edSearch,
      @NonNull AppCompatImageView ivBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so the value handed to bind is
    // always the layout's own root.
    View root = inflater.inflate(R.layout.act_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order edSearch, ivBack, tvTitle. If ivBack and tvTitle are both absent,
    // id still holds ivBack's id at the break and only ivBack is named.
    missingId: {
      id = R.id.edSearch;
      // A child with this id but another view class fails with ClassCastException at this
      // assignment instead of reaching the null check.
      AppCompatEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActOptionBinding((LinearLayout) rootView, edSearch, ivBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the dlg_confirm layout and keeps typed references to its three TextViews. Both
 * inflate overloads hand the root to bind. bind looks up each id in a fixed order and builds the
 * binding only when all three are present. Otherwise it throws a NullPointerException carrying the
 * missing view's resource name.
 */
package com.pelvaza.barbecuetobags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvaza.barbecuetobags.R;

/** Typed references to the views of layout dlg_confirm. */
public final class DlgConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCheckOut;

  @NonNull
  public final TextView tvContinueShopping;

  @NonNull
  public final TextView tvProductDesc;

  private DlgConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCheckOut,
      @NonNull TextView tvContinueShopping, @NonNull TextView tvProductDesc) {
    this.rootView = rootView;
    this.tvCheckOut = tvCheckOut;
    this.tvContinueShopping = tvContinueShopping;
    this.tvProductDesc = tvProductDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params, so the root's layout attributes stay
    // unapplied until the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params, and addView then
    // attaches it. This means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the absent view. Lookups
    // run tvCheckOut, tvContinueShopping, tvProductDesc, and the first missing one stops the rest.
    missingId: {
      id = R.id.tvCheckOut;
      TextView tvCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOut == null) {
        break missingId;
      }

      id = R.id.tvContinueShopping;
      TextView tvContinueShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueShopping == null) {
        break missingId;
      }

      id = R.id.tvProductDesc;
      TextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      return new DlgConfirmBinding((LinearLayout) rootView, tvCheckOut, tvContinueShopping,
          tvProductDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the cell_variant layout and keeps typed references to a RadioGroup and a
 * TextView. Both inflate overloads end in bind. bind finds each child by id and returns a binding
 * only when both exist, otherwise it throws naming the missing resource.
 */
package com.pelvaza.barbecuetobags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvaza.barbecuetobags.R;

/** Typed references to the views of layout cell_variant. */
public final class CellVariantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgValues;

  @NonNull
  public final TextView tvVariantName;

  private CellVariantBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup rgValues,
      @NonNull TextView tvVariantName) {
    this.rootView = rootView;
    this.rgValues = rgValues;
    this.tvVariantName = tvVariantName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellVariantBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes from the XML are not applied, because the
    // inflater has no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellVariantBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block leaves id holding the view not found. rgValues is checked
    // before tvVariantName.
    missingId: {
      id = R.id.rgValues;
      RadioGroup rgValues = ViewBindings.findChildViewById(rootView, id);
      if (rgValues == null) {
        break missingId;
      }

      id = R.id.tvVariantName;
      TextView tvVariantName = ViewBindings.findChildViewById(rootView, id);
      if (tvVariantName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CellVariantBinding((LinearLayout) rootView, rgValues, tvVariantName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

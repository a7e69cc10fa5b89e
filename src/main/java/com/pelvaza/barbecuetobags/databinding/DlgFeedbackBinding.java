/*
 * Inflates or wraps the dlg_feedback layout and keeps typed references to two buttons, a text
 * input and a RatingBar. Both inflate overloads end in bind. bind resolves the four ids in a fixed
 * order and constructs the binding only when all are found. Otherwise it throws with the first
 * missing view's resource name, so every field of a built instance is non-null.
 */
package com.pelvaza.barbecuetobags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvaza.barbecuetobags.R;

/** Typed references to the views of layout dlg_feedback. */
public final class DlgFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnRateNow;

  /**
   * Typed as AppCompatEditText, so bind requires the view under this id to be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatEditText edtTypeHere;

  @NonNull
  public final RatingBar ratingBar;

  private DlgFeedbackBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnRateNow, @NonNull AppCompatEditText edtTypeHere,
      @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRateNow = btnRateNow;
    this.edtTypeHere = edtTypeHere;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params, and addView attaches it
    // afterwards. This means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the absent view. The order is
    // btnCancel, btnRateNow, edtTypeHere, ratingBar, and only the first missing one is reported.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRateNow;
      AppCompatButton btnRateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRateNow == null) {
        break missingId;
      }

      id = R.id.edtTypeHere;
      AppCompatEditText edtTypeHere = ViewBindings.findChildViewById(rootView, id);
      if (edtTypeHere == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DlgFeedbackBinding((LinearLayout) rootView, btnCancel, btnRateNow, edtTypeHere,
          ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the guest button, sign-in button and title of one act_welcome layout. inflate builds the
 * layout and passes its root to bind, which looks each child up by id and returns a binding only
 * when all three are present.
 */
package com.pelvaza.barbecuetobags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvaza.barbecuetobags.R;

/** Typed references to the views of layout act_welcome. */
public final class ActWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnGuest;

  @NonNull
  public final AppCompatButton btnSignIn;

  @NonNull
  public final TextView tvTitle;

  private ActWelcomeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnGuest,
      @NonNull AppCompatButton btnSignIn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGuest = btnGuest;
    this.btnSignIn = btnSignIn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root, which bind needs; the parent, if
    // any, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.act_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If btnGuest is present but btnSignIn is absent, the break leaves id set to btnSignIn's id
      // and the message names it; tvTitle is not checked.
      id = R.id.btnGuest;
      AppCompatButton btnGuest = ViewBindings.findChildViewById(rootView, id);
      if (btnGuest == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      AppCompatButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActWelcomeBinding((LinearLayout) rootView, btnGuest, btnSignIn, tvTitle);
    }
    // Runs only after a break, when id holds the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the act_main layout, whose root FrameLayout is also the container exposed as flContainer.
 * bind does no lookup, so it never reports a missing view.
 */
package com.pelvaza.barbecuetobags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvaza.barbecuetobags.R;

/** Typed references to the views of layout act_main. */
public final class ActMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private ActMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, supplies layout params for the root even though the root is attached
    // only afterwards by addView.
    View root = inflater.inflate(R.layout.act_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainBinding bind(@NonNull View rootView) {
    // The container is the root itself: flContainer and getRoot return the same view, and a root
    // of another type fails this cast.
    FrameLayout flContainer = (FrameLayout) rootView;

    return new ActMainBinding((FrameLayout) rootView, flContainer);
  }
}

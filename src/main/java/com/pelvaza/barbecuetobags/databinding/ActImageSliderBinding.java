/*
 * Holds typed references to the image slider and back button of one act_image_slider layout.
 * inflate creates the layout and passes its root to bind, which looks up each required child by id
 * and throws if one is absent. So a binding that exists always has every view.
 */
package com.pelvaza.barbecuetobags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.denzcoskun.imageslider.ImageSlider;
import com.pelvaza.barbecuetobags.R;

/** Typed references to the views of layout act_image_slider. */
public final class ActImageSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageSlider imageSlider;

  @NonNull
  public final AppCompatImageView ivBack;

  private ActImageSliderBinding(@NonNull LinearLayout rootView, @NonNull ImageSlider imageSlider,
      @NonNull AppCompatImageView ivBack) {
    this.rootView = rootView;
    this.imageSlider = imageSlider;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root rather than the parent, which bind needs;
    // attaching is then done by hand.
    View root = inflater.inflate(R.layout.act_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActImageSliderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the first absent view for the
    // error below.
    missingId: {
      id = R.id.imageSlider;
      ImageSlider imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActImageSliderBinding((LinearLayout) rootView, imageSlider, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

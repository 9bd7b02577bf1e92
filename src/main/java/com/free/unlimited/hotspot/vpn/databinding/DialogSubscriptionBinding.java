/*
 * Holds typed references to the views of the dialog_subscription layout under a ConstraintLayout
 * root: a buy button, an image button for cancelling, a detail icon, three tick icons and four
 * subtitle text views. Both inflate overloads build the view tree and pass it to bind, which can
 * also be called directly on a tree inflated elsewhere. bind finds each child by id in a fixed
 * order and creates the holder only when every lookup succeeds, so an instance never carries a
 * null view.
 */
package com.free.unlimited.hotspot.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.unlimited.hotspot.vpn.R;

public final class DialogSubscriptionBinding implements ViewBinding {
  /**
   * Top of the inflated tree; private, so callers reach it only through getRoot, which returns it
   * as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once in the constructor, so it stays tied to the tree
   * that was passed to bind.
   */
  @NonNull
  public final AppCompatButton btnBuyNow;

  @NonNull
  public final ImageButton cancelSubscription;

  @NonNull
  public final AppCompatImageView iconDetail;

  @NonNull
  public final AppCompatImageView iconTick;

  @NonNull
  public final AppCompatImageView iconTick2;

  @NonNull
  public final AppCompatImageView iconTick3;

  @NonNull
  public final AppCompatTextView txtsubTitle2;

  @NonNull
  public final AppCompatTextView txtsubTitle3;

  @NonNull
  public final AppCompatTextView txtsubTitle4;

  @NonNull
  public final AppCompatTextView txtsubTitle5;

  /**
   * Private, so bind is the only way to get an instance and its null checks cannot be skipped.
   */
  private DialogSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBuyNow, @NonNull ImageButton cancelSubscription,
      @NonNull AppCompatImageView iconDetail, @NonNull AppCompatImageView iconTick,
      @NonNull AppCompatImageView iconTick2, @NonNull AppCompatImageView iconTick3,
      @NonNull AppCompatTextView txtsubTitle2, @NonNull AppCompatTextView txtsubTitle3,
      @NonNull AppCompatTextView txtsubTitle4, @NonNull AppCompatTextView txtsubTitle5) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.cancelSubscription = cancelSubscription;
    this.iconDetail = iconDetail;
    this.iconTick = iconTick;
    this.iconTick2 = iconTick2;
    this.iconTick3 = iconTick3;
    this.txtsubTitle2 = txtsubTitle2;
    this.txtsubTitle3 = txtsubTitle3;
    this.txtsubTitle4 = txtsubTitle4;
    this.txtsubTitle5 = txtsubTitle5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscriptionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it names the view that was not
      // found; if several are absent, the first in this order is reported.
      id = R.id.btnBuyNow;
      AppCompatButton btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.cancelSubscription;
      ImageButton cancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubscription == null) {
        break missingId;
      }

      id = R.id.iconDetail;
      AppCompatImageView iconDetail = ViewBindings.findChildViewById(rootView, id);
      if (iconDetail == null) {
        break missingId;
      }

      id = R.id.iconTick;
      AppCompatImageView iconTick = ViewBindings.findChildViewById(rootView, id);
      if (iconTick == null) {
        break missingId;
      }

      id = R.id.iconTick2;
      AppCompatImageView iconTick2 = ViewBindings.findChildViewById(rootView, id);
      if (iconTick2 == null) {
        break missingId;
      }

      id = R.id.iconTick3;
      AppCompatImageView iconTick3 = ViewBindings.findChildViewById(rootView, id);
      if (iconTick3 == null) {
        break missingId;
      }

      id = R.id.txtsubTitle2;
      AppCompatTextView txtsubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtsubTitle2 == null) {
        break missingId;
      }

      id = R.id.txtsubTitle3;
      AppCompatTextView txtsubTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (txtsubTitle3 == null) {
        break missingId;
      }

      id = R.id.txtsubTitle4;
      AppCompatTextView txtsubTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (txtsubTitle4 == null) {
        break missingId;
      }

      id = R.id.txtsubTitle5;
      AppCompatTextView txtsubTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (txtsubTitle5 == null) {
        break missingId;
      }

      return new DialogSubscriptionBinding((ConstraintLayout) rootView, btnBuyNow, cancelSubscription,
          iconDetail, iconTick, iconTick2, iconTick3, txtsubTitle2, txtsubTitle3, txtsubTitle4,
          txtsubTitle5);
    }
    // getResourceName returns the full resource name, so a tree without iconTick2 gives a message
    // ending in id/iconTick2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the exit_activity layout under a ConstraintLayout root: a
 * frame layout, an ImageFilterView image, and four text views for the yes, no and rate-us actions
 * and the exit prompt. The inflate overloads create the tree and pass it to bind, which finds the
 * six children by id and builds the holder only when all are present, otherwise throwing with the
 * missing id's name.
 */
package com.free.unlimited.hotspot.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.unlimited.hotspot.vpn.R;

public final class ExitActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout framlayout;

  /**
   * ImageFilterView comes from the ConstraintLayout utilities, so this layout needs that library
   * alongside the core widgets.
   */
  @NonNull
  public final ImageFilterView mainImg;

  /**
   * The yes, no and rate-us actions are plain TextViews here, so click listeners are attached to
   * text views.
   */
  @NonNull
  public final TextView noBtn;

  @NonNull
  public final TextView rateUsBtn;

  @NonNull
  public final TextView wantToExitTxt;

  @NonNull
  public final TextView yesBtn;

  private ExitActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout framlayout, @NonNull ImageFilterView mainImg, @NonNull TextView noBtn,
      @NonNull TextView rateUsBtn, @NonNull TextView wantToExitTxt, @NonNull TextView yesBtn) {
    this.rootView = rootView;
    this.framlayout = framlayout;
    this.mainImg = mainImg;
    this.noBtn = noBtn;
    this.rateUsBtn = rateUsBtn;
    this.wantToExitTxt = wantToExitTxt;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the returned view is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; a parent only shapes layout params, and attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.exit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.framlayout;
      FrameLayout framlayout = ViewBindings.findChildViewById(rootView, id);
      if (framlayout == null) {
        break missingId;
      }

      id = R.id.main_img;
      ImageFilterView mainImg = ViewBindings.findChildViewById(rootView, id);
      if (mainImg == null) {
        break missingId;
      }

      id = R.id.no_btn;
      TextView noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.rate_us_btn;
      TextView rateUsBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateUsBtn == null) {
        break missingId;
      }

      id = R.id.want_to_exit_txt;
      TextView wantToExitTxt = ViewBindings.findChildViewById(rootView, id);
      if (wantToExitTxt == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      TextView yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      return new ExitActivityBinding((ConstraintLayout) rootView, framlayout, mainImg, noBtn,
          rateUsBtn, wantToExitTxt, yesBtn);
    }
    // Reached only by a break, so id names the view that was absent; a tree without yes_btn, for
    // example, reports a name ending in id/yes_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the free_server_layout layout, whose root is a CardView:
 * a country image, a country name, a linear layout, a radio button and a signal image. The inflate
 * overloads create the tree and pass it to bind; bind finds the five children by id, uses the root
 * itself as the card, and throws with the name of the first missing id.
 */
package com.free.unlimited.hotspot.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.unlimited.hotspot.vpn.R;

public final class FreeServerLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView countryImage;

  @NonNull
  public final TextView countryName;

  /**
   * The same object as rootView: bind fills it by casting the root, not by looking up a child id,
   * so this field and getRoot return one CardView.
   */
  @NonNull
  public final CardView freeServerCard;

  @NonNull
  public final LinearLayout freeServerLinearLayout;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final AppCompatImageView signal;

  private FreeServerLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView countryImage, @NonNull TextView countryName,
      @NonNull CardView freeServerCard, @NonNull LinearLayout freeServerLinearLayout,
      @NonNull RadioButton radioButton, @NonNull AppCompatImageView signal) {
    this.rootView = rootView;
    this.countryImage = countryImage;
    this.countryName = countryName;
    this.freeServerCard = freeServerCard;
    this.freeServerLinearLayout = freeServerLinearLayout;
    this.radioButton = radioButton;
    this.signal = signal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeServerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, leaving the card detached with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeServerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false; a parent only supplies layout params, and attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.free_server_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeServerLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.country_image;
      AppCompatImageView countryImage = ViewBindings.findChildViewById(rootView, id);
      if (countryImage == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      // The card is the root, so there is no lookup and no null check for it, and id keeps the
      // previous value; a root that is not a CardView fails here with a ClassCastException.
      CardView freeServerCard = (CardView) rootView;

      id = R.id.free_server_linear_layout;
      LinearLayout freeServerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeServerLinearLayout == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.signal;
      AppCompatImageView signal = ViewBindings.findChildViewById(rootView, id);
      if (signal == null) {
        break missingId;
      }

      // Reached only when the four child lookups and the root cast have succeeded, so none of the
      // arguments is null.
      return new FreeServerLayoutBinding((CardView) rootView, countryImage, countryName,
          freeServerCard, freeServerLinearLayout, radioButton, signal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

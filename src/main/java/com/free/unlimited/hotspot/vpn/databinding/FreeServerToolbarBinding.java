/*
 * Holds typed references to the free_server_toolbar layout, whose root is a Toolbar containing a
 * back icon and a title text view. The inflate overloads create the tree and pass it to bind,
 * which finds the two children by id and uses the root itself as the toolbar field, throwing with
 * the missing id's name if either child is absent.
 */
package com.free.unlimited.hotspot.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.unlimited.hotspot.vpn.R;

public final class FreeServerToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView titleText;

  /**
   * The same object as rootView, filled by casting the root, so it and getRoot always return the
   * same Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  private FreeServerToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView backIcon,
      @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeServerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeServerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; a parent only supplies layout params, and attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.free_server_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeServerToolbarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The toolbar is the root, so it gets no lookup or null check; a root of another type fails
      // this cast with a ClassCastException after both children were found.
      Toolbar toolbar = (Toolbar) rootView;

      return new FreeServerToolbarBinding((Toolbar) rootView, backIcon, titleText, toolbar);
    }
    // Only back_icon or title_text can be reported, since they are the only ids looked up; e.g. a
    // missing title gives a name ending in id/title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

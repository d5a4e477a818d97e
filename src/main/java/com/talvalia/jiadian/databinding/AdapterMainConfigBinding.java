/*
 * Gives typed access to one configuration item built from adapter_main_config: a ConstraintLayout
 * root with a drag image and five texts, including addressTitle and areaTitle. bind checks the six
 * children in order, throwing for the first missing one, and both inflate overloads funnel into
 * it.
 */
package com.talvalia.jiadian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.jiadian.R;
import com.talvalia.lib.ui.widget.JImageView;
import com.talvalia.lib.ui.widget.JTextView;

public final class AdapterMainConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JTextView address;

  @NonNull
  public final JTextView addressTitle;

  @NonNull
  public final JTextView area;

  @NonNull
  public final JTextView areaTitle;

  /**
   * The only image view in the item; every other child here is a JTextView.
   */
  @NonNull
  public final JImageView drag;

  @NonNull
  public final JTextView name;

  /**
   * Reached only from bind, after each child has passed its null check.
   */
  private AdapterMainConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull JTextView address, @NonNull JTextView addressTitle, @NonNull JTextView area,
      @NonNull JTextView areaTitle, @NonNull JImageView drag, @NonNull JTextView name) {
    this.rootView = rootView;
    this.address = address;
    this.addressTitle = addressTitle;
    this.area = area;
    this.areaTitle = areaTitle;
    this.drag = drag;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMainConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given container layout parameters nor
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMainConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps the return value the item root; passing true would return parent instead
    // and break the cast in bind.
    View root = inflater.inflate(R.layout.adapter_main_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMainConfigBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, on a break, the code after this block reports
    // exactly the view that was not found.
    missingId: {
      id = R.id.address;
      JTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      JTextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.area;
      JTextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.areaTitle;
      JTextView areaTitle = ViewBindings.findChildViewById(rootView, id);
      if (areaTitle == null) {
        break missingId;
      }

      id = R.id.drag;
      JImageView drag = ViewBindings.findChildViewById(rootView, id);
      if (drag == null) {
        break missingId;
      }

      id = R.id.name;
      JTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new AdapterMainConfigBinding((ConstraintLayout) rootView, address, addressTitle, area,
          areaTitle, drag, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

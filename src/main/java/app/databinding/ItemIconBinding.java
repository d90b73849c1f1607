/*
 * Binds the single-icon item layout. inflate creates the view tree, and bind looks up the one
 * required child, the grid icon, then returns a binding that wraps the LinearLayout root and that
 * icon.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import de.oblazo.strichliste.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;

public final class ItemIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsImageView gridIcon;

  /**
   * Private, so bind is the only way to get an instance, and only after the icon lookup has
   * succeeded.
   */
  private ItemIconBinding(@NonNull LinearLayout rootView, @NonNull IconicsImageView gridIcon) {
    this.rootView = rootView;
    this.gridIcon = gridIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while inflating unattached gives the root layout params from it.
    // Attaching happens below so bind sees the inflated root.
    View root = inflater.inflate(R.layout.item_icon, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here, after inflation
      // has already run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.grid_icon;
      IconicsImageView gridIcon = ViewBindings.findChildViewById(rootView, id);
      if (gridIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, after the icon lookup
      // has passed.
      return new ItemIconBinding((LinearLayout) rootView, gridIcon);
    }
    // Reached only through break missingId, with id still grid_icon. getResourceName turns it into
    // a name ending in id/grid_icon for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

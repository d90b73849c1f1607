/*
 * Binds the inflated icon picker dialog layout to typed fields. inflate builds the view tree from
 * R.layout.dialog_icon_picker, optionally attaches it to the parent, then hands the root to bind.
 * bind finds the one grid view and wraps it together with the root. A missing grid view ends in a
 * NullPointerException naming its resource, so a returned binding always holds both views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import de.oblazo.strichliste.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable once built: both fields are set by the private constructor, which only bind calls, and
 * they never change.
 */
public final class DialogIconPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView iconGridView;

  private DialogIconPickerBinding(@NonNull LinearLayout rootView, @NonNull GridView iconGridView) {
    this.rootView = rootView;
    this.iconGridView = iconGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIconPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below so that bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_icon_picker, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIconPickerBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.icon_grid_view;
      GridView iconGridView = ViewBindings.findChildViewById(rootView, id);
      if (iconGridView == null) {
        break missingId;
      }

      // Reached only when the grid view exists under the root. The root must be a LinearLayout.
      return new DialogIconPickerBinding((LinearLayout) rootView, iconGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

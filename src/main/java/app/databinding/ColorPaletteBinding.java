/*
 * Wraps the color_palette layout, a LinearLayout root holding one SpectrumPalette, in a binding
 * with typed access to both. Both inflate overloads inflate the layout, optionally attach it and
 * pass the view to bind, which finds the palette and builds the binding. bind can also be called
 * directly on a view inflated elsewhere.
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

import com.thebluealliance.spectrum.SpectrumPalette;

public final class ColorPaletteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpectrumPalette colorPalette;

  /**
   * Private and called only from bind, so every instance holds a non-null palette.
   */
  private ColorPaletteBinding(@NonNull LinearLayout rootView, @NonNull SpectrumPalette colorPalette) {
    this.rootView = rootView;
    this.colorPalette = colorPalette;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPaletteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent;
    // parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.color_palette, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing colorPalette throws NullPointerException with its resource name. A wrong view class or
   * root type throws ClassCastException.
   */
  @NonNull
  public static ColorPaletteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.color_palette;
      SpectrumPalette colorPalette = ViewBindings.findChildViewById(rootView, id);
      if (colorPalette == null) {
        break missingId;
      }

      return new ColorPaletteBinding((LinearLayout) rootView, colorPalette);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

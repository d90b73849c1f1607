/*
 * Binds the theme colour palette layout, whose LinearLayout root holds two SpectrumPalette views.
 * inflate builds the tree, and bind requires both palettes, dark then light, before building the
 * binding.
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

public final class ThemeColorPaletteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpectrumPalette themeColorPaletteDark;

  @NonNull
  public final SpectrumPalette themeColorPaletteLight;

  /**
   * Private. bind calls it only after both palette lookups have returned non-null.
   */
  private ThemeColorPaletteBinding(@NonNull LinearLayout rootView,
      @NonNull SpectrumPalette themeColorPaletteDark, @NonNull SpectrumPalette themeColorPaletteLight) {
    this.rootView = rootView;
    this.themeColorPaletteDark = themeColorPaletteDark;
    this.themeColorPaletteLight = themeColorPaletteLight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ThemeColorPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to inflate even when the view is not attached, so the root gets layout
    // params for parent's type. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.theme_color_palette, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here, after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeColorPaletteBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // Both palettes are required. If the first is missing, the second is never looked up and only
    // the first id is reported.
    missingId: {
      id = R.id.theme_color_palette_dark;
      SpectrumPalette themeColorPaletteDark = ViewBindings.findChildViewById(rootView, id);
      if (themeColorPaletteDark == null) {
        break missingId;
      }

      // id is reassigned before this lookup, so a missing accent palette is reported with its own
      // id, not the primary's.
      id = R.id.theme_color_palette_light;
      SpectrumPalette themeColorPaletteLight = ViewBindings.findChildViewById(rootView, id);
      if (themeColorPaletteLight == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when both palettes were
      // found.
      return new ThemeColorPaletteBinding((LinearLayout) rootView, themeColorPaletteDark, themeColorPaletteLight);
    }
    // Reached only via break missingId. id is theme_color_palette_dark if the first lookup failed,
    // otherwise theme_color_palette_light, and the message ends in that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the clicker screen layout to typed fields: a value text, a progress bar, an icon, a click
 * region, the plus and minus containers with their numbered children, and an optional buttons
 * container. inflate builds the tree from R.layout.fragment_clicker unattached, optionally adds it
 * to the parent, then calls bind. bind looks up the optional view first without checking it, then
 * the required views in a fixed order. It throws a NullPointerException naming the first required
 * id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import de.oblazo.strichliste.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;

/**
 * buttonsLayout is the only nullable field; callers must check it before use.
 */
public final class FragmentClickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the bound hierarchy lacks this view; every other field is always set.
   */
  @Nullable
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final LinearLayout clickRegion;

  @NonNull
  public final ConstraintLayout clickerBackground;

  @NonNull
  public final ProgressBar counterProgress;

  /**
   * IconicsImageView comes from the Iconics library. The layout must declare this class, not a
   * plain ImageView, for the lookup's implicit cast to succeed.
   */
  @NonNull
  public final IconicsImageView icon;

  /**
   * minus and plus are ConstraintLayouts, while minus1, plus1, plus2 and plus3 are LinearLayouts.
   * Field types must match the view classes in the layout, or bind throws ClassCastException on
   * assignment.
   */
  @NonNull
  public final ConstraintLayout minus;

  @NonNull
  public final LinearLayout minus1;

  @NonNull
  public final ConstraintLayout plus;

  @NonNull
  public final LinearLayout plus1;

  @NonNull
  public final LinearLayout plus2;

  @NonNull
  public final LinearLayout plus3;

  @NonNull
  public final TextView value;

  /**
   * Arguments are positional. bind must pass them in exactly this order, since several share a
   * type and a swap would still compile.
   */
  private FragmentClickerBinding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout buttonsLayout, @NonNull LinearLayout clickRegion,
      @NonNull ConstraintLayout clickerBackground, @NonNull ProgressBar counterProgress,
      @NonNull IconicsImageView icon, @NonNull ConstraintLayout minus,
      @NonNull LinearLayout minus1, @NonNull ConstraintLayout plus,
      @NonNull LinearLayout plus1, @NonNull LinearLayout plus2,
      @NonNull LinearLayout plus3, @NonNull TextView value) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.clickRegion = clickRegion;
    this.clickerBackground = clickerBackground;
    this.counterProgress = counterProgress;
    this.icon = icon;
    this.minus = minus;
    this.minus1 = minus1;
    this.plus = plus;
    this.plus1 = plus1;
    this.plus2 = plus2;
    this.plus3 = plus3;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_clicker, parent, false);
    // parent must be non-null when attachToParent is true. Inflating with attach false and adding
    // afterwards keeps the returned root as the fragment's own view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClickerBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Optional view: not present in every layout variant, so it may be null.
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, R.id.buttons_layout);

      // id is first set here, after the optional lookup, so the optional view's absence never
      // reaches the exception.
      id = R.id.click_region;
      LinearLayout clickRegion = ViewBindings.findChildViewById(rootView, id);
      if (clickRegion == null) {
        break missingId;
      }

      // clickerBackground is the root itself, cast rather than looked up. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the header lookup has already
      // passed.
      ConstraintLayout clickerBackground = (ConstraintLayout) rootView;

      // From here on each lookup overwrites id, so the message names whichever required view
      // failed first.
      id = R.id.counter_progress;
      ProgressBar counterProgress = ViewBindings.findChildViewById(rootView, id);
      if (counterProgress == null) {
        break missingId;
      }

      // Lookups continue in the order icon, minus, minus1, plus, plus1, plus2, plus3, value. If
      // several views are missing, only the first is named.
      id = R.id.icon;
      IconicsImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.minus;
      ConstraintLayout minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.minus1;
      LinearLayout minus1 = ViewBindings.findChildViewById(rootView, id);
      if (minus1 == null) {
        break missingId;
      }

      id = R.id.plus;
      ConstraintLayout plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.plus1;
      LinearLayout plus1 = ViewBindings.findChildViewById(rootView, id);
      if (plus1 == null) {
        break missingId;
      }

      id = R.id.plus2;
      LinearLayout plus2 = ViewBindings.findChildViewById(rootView, id);
      if (plus2 == null) {
        break missingId;
      }

      id = R.id.plus3;
      LinearLayout plus3 = ViewBindings.findChildViewById(rootView, id);
      if (plus3 == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // rootView and clickerBackground are the same object, and buttonsLayout may be null.
      return new FragmentClickerBinding((ConstraintLayout) rootView, buttonsLayout, clickRegion,
          clickerBackground, counterProgress, icon, minus, minus1, plus, plus1,
          plus2, plus3, value);
    }
    // Example: if minus1 and plus2 are both missing, the break happens at minus1. The message
    // names minus1, and plus2 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops bind before any binding exists, so callers never see a partly filled
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

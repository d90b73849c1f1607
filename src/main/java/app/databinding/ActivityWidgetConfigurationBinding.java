/*
 * Inflates the widget-configuration layout and exposes its save button, color controls, headlines,
 * info box and two spinners as typed fields. inflate creates the root without attaching it, adds
 * it by hand when asked, and passes it to bind. bind looks up each child in a fixed sequence and
 * builds the binding only when all ten exist. Otherwise it throws, naming the first id it could
 * not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import de.oblazo.strichliste.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.oblazo.strichliste.ui.TapAwareRelativeLayout;

/**
 * Binds a form of ten required child views under a ConstraintLayout root. An instance exists only
 * after every lookup succeeds, so no field is ever null.
 */
public final class ActivityWidgetConfigurationBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it. The child fields below are typed
   * by the class each lookup assigns to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSaveConfig;

  @NonNull
  public final RelativeLayout colorCircle;

  /**
   * Declared with its own custom layout type, so the view carrying this id must be a
   * TapAwareRelativeLayout, or bind fails with ClassCastException.
   */
  @NonNull
  public final TapAwareRelativeLayout colorSelector;

  @NonNull
  public final TextView headlineSelectCounter;

  @NonNull
  public final TextView headlineSelectList;

  @NonNull
  public final LinearLayout infoBox;

  @NonNull
  public final TextView infoBoxContent;

  @NonNull
  public final Spinner spinnerCounter;

  @NonNull
  public final Spinner spinnerList;

  @NonNull
  public final TextView tvSetColor;

  /**
   * Arguments are positional, and several share a type: four TextViews and two Spinners. Swapping
   * two of them still compiles but binds the wrong view, so this order must match the call at the
   * end of bind.
   */
  private ActivityWidgetConfigurationBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSaveConfig,
      @NonNull RelativeLayout colorCircle, @NonNull TapAwareRelativeLayout colorSelector,
      @NonNull TextView headlineSelectCounter, @NonNull TextView headlineSelectList,
      @NonNull LinearLayout infoBox, @NonNull TextView infoBoxContent,
      @NonNull Spinner spinnerCounter, @NonNull Spinner spinnerList,
      @NonNull TextView tvSetColor) {
    // Each field is assigned once here from the matching parameter, so a binding's views never
    // change after construction.
    this.rootView = rootView;
    this.btnSaveConfig = btnSaveConfig;
    this.colorCircle = colorCircle;
    this.colorSelector = colorSelector;
    this.headlineSelectCounter = headlineSelectCounter;
    this.headlineSelectList = headlineSelectList;
    this.infoBox = infoBox;
    this.infoBoxContent = infoBoxContent;
    this.spinnerCounter = spinnerCounter;
    this.spinnerList = spinnerList;
    this.tvSetColor = tvSetColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no parent is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root, not the parent.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_widget_configuration, parent, false);
    // addView happens before bind, so a layout missing a required view is already in the parent
    // when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in ascending order and the first absent one is named. If R.id.headline_select_counter and
   * R.id.spinnerCounter are both missing, only R.id.headline_select_counter appears in the message. A view that has the right
   * id but a different class throws ClassCastException at its assignment instead.
   */
  @NonNull
  public static ActivityWidgetConfigurationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      // Each block sets id before its lookup, so after a break id still names the view that was
      // not found.
      id = R.id.btnSaveConfig;
      Button btnSaveConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveConfig == null) {
        break missingId;
      }

      id = R.id.color_circle;
      RelativeLayout colorCircle = ViewBindings.findChildViewById(rootView, id);
      if (colorCircle == null) {
        break missingId;
      }

      id = R.id.colorSelector;
      TapAwareRelativeLayout colorSelector = ViewBindings.findChildViewById(rootView, id);
      if (colorSelector == null) {
        break missingId;
      }

      // The two headlines and the two spinners share types, so only the id decides which field a
      // view lands in.
      id = R.id.headline_select_counter;
      TextView headlineSelectCounter = ViewBindings.findChildViewById(rootView, id);
      if (headlineSelectCounter == null) {
        break missingId;
      }

      id = R.id.headline_select_list;
      TextView headlineSelectList = ViewBindings.findChildViewById(rootView, id);
      if (headlineSelectList == null) {
        break missingId;
      }

      id = R.id.info_box;
      LinearLayout infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = R.id.info_box_content;
      TextView infoBoxContent = ViewBindings.findChildViewById(rootView, id);
      if (infoBoxContent == null) {
        break missingId;
      }

      id = R.id.spinnerCounter;
      Spinner spinnerCounter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCounter == null) {
        break missingId;
      }

      id = R.id.spinnerList;
      Spinner spinnerList = ViewBindings.findChildViewById(rootView, id);
      if (spinnerList == null) {
        break missingId;
      }

      // This is the last required lookup; passing it means all ten views were found.
      id = R.id.tvSetColor;
      TextView tvSetColor = ViewBindings.findChildViewById(rootView, id);
      if (tvSetColor == null) {
        break missingId;
      }

      // The root is cast only after all lookups. A root that is not a ConstraintLayout therefore
      // fails with ClassCastException, not the missing-view error.
      return new ActivityWidgetConfigurationBinding((ConstraintLayout) rootView, btnSaveConfig, colorCircle,
          colorSelector, headlineSelectCounter, headlineSelectList, infoBox, infoBoxContent, spinnerCounter,
          spinnerList, tvSetColor);
    }
    // getResourceName turns the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with that name instead of returning null, so every caller gets either all ten views
    // or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

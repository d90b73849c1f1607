/*
 * Looks up the views of a counter editing dialog and keeps them as typed public fields. inflate
 * builds the tree from R.layout.dialog_edit_counter, adds its root to the parent when asked, and
 * passes that root to bind. bind checks each required id in a fixed sequence and throws a
 * NullPointerException naming the first absent one. Otherwise it casts the root to LinearLayout
 * and calls the private constructor. An instance therefore never holds a null view, and getRoot
 * always returns the root bind received.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import de.oblazo.strichliste.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;

/**
 * Holds the views bound from one inflated hierarchy. Every public field is set once in the
 * constructor and never reassigned.
 */
public final class DialogEditCounterBinding implements ViewBinding {
  /**
   * The LinearLayout root after the cast in bind; nothing else about the hierarchy is stored.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * add and substract are both Buttons, so the compiler cannot catch them being swapped in the
   * constructor call, and that call's order must match the parameter list.
   */
  @NonNull
  public final Button add;

  @NonNull
  public final LinearLayout additionalSettings;

  @NonNull
  public final RelativeLayout backgroundColorCircle;

  @NonNull
  public final LinearLayout backgroundColorSelector;

  @NonNull
  public final RelativeLayout colorCircle;

  @NonNull
  public final LinearLayout colorSelector;

  /**
   * countStep, counterValue and goalSelectorValue share the type EditText and differ only by id,
   * so the same caution about positional swaps applies to them.
   */
  @NonNull
  public final EditText countStep;

  @NonNull
  public final ConstraintLayout counterBackground;

  @NonNull
  public final LinearLayout counterGoal;

  @NonNull
  public final AutoCompleteTextView counterTitle;

  @NonNull
  public final EditText counterValue;

  @NonNull
  public final ConstraintLayout goalSelector;

  @NonNull
  public final Button goalSelectorDown;

  @NonNull
  public final Button goalSelectorUp;

  @NonNull
  public final EditText goalSelectorValue;

  @NonNull
  public final SwitchCompat goalSwitch;

  @NonNull
  public final TextView goalText;

  @NonNull
  public final IconicsImageView iconSelectionPreview;

  @NonNull
  public final LinearLayout iconSelector;

  @NonNull
  public final LinearLayout showMore;

  @NonNull
  public final Button substract;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Twenty-three positional parameters: the root first, then the views in the same order as the
   * fields and as the lookups in bind.
   */
  private DialogEditCounterBinding(@NonNull LinearLayout rootView, @NonNull Button add,
      @NonNull LinearLayout additionalSettings, @NonNull RelativeLayout backgroundColorCircle,
      @NonNull LinearLayout backgroundColorSelector, @NonNull RelativeLayout colorCircle,
      @NonNull LinearLayout colorSelector, @NonNull EditText countStep,
      @NonNull ConstraintLayout counterBackground, @NonNull LinearLayout counterGoal,
      @NonNull AutoCompleteTextView counterTitle, @NonNull EditText counterValue,
      @NonNull ConstraintLayout goalSelector, @NonNull Button goalSelectorDown,
      @NonNull Button goalSelectorUp, @NonNull EditText goalSelectorValue,
      @NonNull SwitchCompat goalSwitch, @NonNull TextView goalText,
      @NonNull IconicsImageView iconSelectionPreview, @NonNull LinearLayout iconSelector,
      @NonNull LinearLayout showMore, @NonNull Button substract,
      @NonNull Toolbar toolbar) {
    // Plain assignments with no checks; the arguments are non-null only because bind calls this
    // after every lookup has passed.
    this.rootView = rootView;
    this.add = add;
    this.additionalSettings = additionalSettings;
    this.backgroundColorCircle = backgroundColorCircle;
    this.backgroundColorSelector = backgroundColorSelector;
    this.colorCircle = colorCircle;
    this.colorSelector = colorSelector;
    this.countStep = countStep;
    this.counterBackground = counterBackground;
    this.counterGoal = counterGoal;
    this.counterTitle = counterTitle;
    this.counterValue = counterValue;
    this.goalSelector = goalSelector;
    this.goalSelectorDown = goalSelectorDown;
    this.goalSelectorUp = goalSelectorUp;
    this.goalSelectorValue = goalSelectorValue;
    this.goalSwitch = goalSwitch;
    this.goalText = goalText;
    this.iconSelectionPreview = iconSelectionPreview;
    this.iconSelector = iconSelector;
    this.showMore = showMore;
    this.substract = substract;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout from the constructor, never the parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static DialogEditCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching. The parent still gives the root its layout params,
    // and inflate would return the parent, not the new root, if it attached the view itself.
    View root = inflater.inflate(R.layout.dialog_edit_counter, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws on the first absent view, so a layout lacking any of the twenty-two views fails
    // here, after the root may already have been added to the parent.
    return bind(root);
  }

  /**
   * bind can also be given a root inflated elsewhere; it never inflates and only searches below
   * the given root.
   */
  @NonNull
  public static DialogEditCounterBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // Lookups run in this order and stop at the first missing view, so only that one is reported
    // even when several are absent.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      id = R.id.add;
      // findChildViewById returns a generic type, so the Button cast happens at this assignment,
      // and another view class with id add throws ClassCastException before the null check.
      Button add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.additional_settings;
      LinearLayout additionalSettings = ViewBindings.findChildViewById(rootView, id);
      if (additionalSettings == null) {
        break missingId;
      }

      id = R.id.background_color_circle;
      RelativeLayout backgroundColorCircle = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColorCircle == null) {
        break missingId;
      }

      id = R.id.background_color_selector;
      LinearLayout backgroundColorSelector = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColorSelector == null) {
        break missingId;
      }

      id = R.id.color_circle;
      RelativeLayout colorCircle = ViewBindings.findChildViewById(rootView, id);
      if (colorCircle == null) {
        break missingId;
      }

      id = R.id.color_selector;
      LinearLayout colorSelector = ViewBindings.findChildViewById(rootView, id);
      if (colorSelector == null) {
        break missingId;
      }

      id = R.id.count_step;
      EditText countStep = ViewBindings.findChildViewById(rootView, id);
      if (countStep == null) {
        break missingId;
      }

      // counterBackground is a ConstraintLayout found below the LinearLayout root, so the root and
      // this view are distinct objects.
      id = R.id.counter_background;
      ConstraintLayout counterBackground = ViewBindings.findChildViewById(rootView, id);
      if (counterBackground == null) {
        break missingId;
      }

      id = R.id.counter_goal;
      LinearLayout counterGoal = ViewBindings.findChildViewById(rootView, id);
      if (counterGoal == null) {
        break missingId;
      }

      // counterTitle must be an AutoCompleteTextView or a subclass; a plain EditText at this id
      // throws ClassCastException at the assignment rather than reaching the null check.
      id = R.id.counter_title;
      AutoCompleteTextView counterTitle = ViewBindings.findChildViewById(rootView, id);
      if (counterTitle == null) {
        break missingId;
      }

      id = R.id.counter_value;
      EditText counterValue = ViewBindings.findChildViewById(rootView, id);
      if (counterValue == null) {
        break missingId;
      }

      id = R.id.goal_selector;
      ConstraintLayout goalSelector = ViewBindings.findChildViewById(rootView, id);
      if (goalSelector == null) {
        break missingId;
      }

      id = R.id.goal_selector_down;
      Button goalSelectorDown = ViewBindings.findChildViewById(rootView, id);
      if (goalSelectorDown == null) {
        break missingId;
      }

      id = R.id.goal_selector_up;
      Button goalSelectorUp = ViewBindings.findChildViewById(rootView, id);
      if (goalSelectorUp == null) {
        break missingId;
      }

      // Example: with goal_selector_value absent, the fourteen earlier lookups succeed, this one
      // returns null, and the message names goal_selector_value; goal_switch and the later views
      // are never searched.
      id = R.id.goal_selector_value;
      EditText goalSelectorValue = ViewBindings.findChildViewById(rootView, id);
      if (goalSelectorValue == null) {
        break missingId;
      }

      // goalSwitch requires the AppCompat SwitchCompat; a platform Switch is a different class and
      // fails the cast here.
      id = R.id.goal_switch;
      SwitchCompat goalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (goalSwitch == null) {
        break missingId;
      }

      id = R.id.goal_text;
      TextView goalText = ViewBindings.findChildViewById(rootView, id);
      if (goalText == null) {
        break missingId;
      }

      // The preview is typed with the Iconics library view, so the layout must use that class or a
      // subclass at this id.
      id = R.id.icon_selection_preview;
      IconicsImageView iconSelectionPreview = ViewBindings.findChildViewById(rootView, id);
      if (iconSelectionPreview == null) {
        break missingId;
      }

      id = R.id.icon_selector;
      LinearLayout iconSelector = ViewBindings.findChildViewById(rootView, id);
      if (iconSelector == null) {
        break missingId;
      }

      // showMore and additionalSettings are separate LinearLayout lookups; neither is searched
      // inside the other, since every lookup starts from rootView.
      id = R.id.show_more;
      LinearLayout showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      // Searched by R.id.substract as spelled, so renaming the field does not change which id bind
      // looks up.
      id = R.id.substract;
      Button substract = ViewBindings.findChildViewById(rootView, id);
      if (substract == null) {
        break missingId;
      }

      // The AndroidX Toolbar type is required here; an android.widget.Toolbar with this id would
      // fail the assignment cast rather than trigger the missing-view path.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds. A root of another type throws
      // ClassCastException instead of the missing-view error.
      return new DialogEditCounterBinding((LinearLayout) rootView, add, additionalSettings, backgroundColorCircle,
          backgroundColorSelector, colorCircle, colorSelector, countStep, counterBackground, counterGoal,
          counterTitle, counterValue, goalSelector, goalSelectorDown, goalSelectorUp, goalSelectorValue,
          goalSwitch, goalText, iconSelectionPreview, iconSelector, showMore, substract,
          toolbar);
    }
    // getResourceName gives the readable resource name for the message. An id unknown to the
    // resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException although nothing was dereferenced, so callers catching
    // another type will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

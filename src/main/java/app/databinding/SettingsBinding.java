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
public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button emailInput;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout saveButton;

  @NonNull
  public final EditText rowLayout;

  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final LinearLayout containerPlus;

  @NonNull
  public final AutoCompleteTextView nameInput;

  @NonNull
  public final EditText countryInput;

  @NonNull
  public final ConstraintLayout panelLayout;

  @NonNull
  public final Button decreaseGoalButton;

  @NonNull
  public final Button increaseGoalButton;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final SwitchCompat enableSwitch;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final IconicsImageView statusIcon;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout moreOptionsButton;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Toolbar toolbar;

  private SettingsBinding(@NonNull LinearLayout rootView, @NonNull Button emailInput,
      @NonNull LinearLayout detailLayout, @NonNull RelativeLayout actionLayout,
      @NonNull LinearLayout cancelButton, @NonNull RelativeLayout headerLayout,
      @NonNull LinearLayout saveButton, @NonNull EditText rowLayout,
      @NonNull ConstraintLayout backgroundLayout, @NonNull LinearLayout containerPlus,
      @NonNull AutoCompleteTextView nameInput, @NonNull EditText countryInput,
      @NonNull ConstraintLayout panelLayout, @NonNull Button decreaseGoalButton,
      @NonNull Button increaseGoalButton, @NonNull EditText phoneInput,
      @NonNull SwitchCompat enableSwitch, @NonNull TextView statusText,
      @NonNull IconicsImageView statusIcon, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout moreOptionsButton, @NonNull Button resetButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.detailLayout = detailLayout;
    this.actionLayout = actionLayout;
    this.cancelButton = cancelButton;
    this.headerLayout = headerLayout;
    this.saveButton = saveButton;
    this.rowLayout = rowLayout;
    this.backgroundLayout = backgroundLayout;
    this.containerPlus = containerPlus;
    this.nameInput = nameInput;
    this.countryInput = countryInput;
    this.panelLayout = panelLayout;
    this.decreaseGoalButton = decreaseGoalButton;
    this.increaseGoalButton = increaseGoalButton;
    this.phoneInput = phoneInput;
    this.enableSwitch = enableSwitch;
    this.statusText = statusText;
    this.statusIcon = statusIcon;
    this.leftLayout = leftLayout;
    this.moreOptionsButton = moreOptionsButton;
    this.resetButton = resetButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching. The parent still gives the root its layout params,
    // and inflate would return the parent, not the new root, if it attached the view itself.
    View root = inflater.inflate(2131558460, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // Lookups run in this order and stop at the first missing view, so only that one is reported
    // even when several are absent.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      id = 2131361882;
      Button emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = 2131361883;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = 2131361907;
      RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131361908;
      LinearLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131361970;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131361973;
      LinearLayout saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = 2131361986;
      EditText rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = 2131361988;
      ConstraintLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = 2131361990;
      LinearLayout containerPlus = ViewBindings.findChildViewById(rootView, id);
      if (containerPlus == null) {
        break missingId;
      }

      id = 2131362002;
      AutoCompleteTextView nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = 2131362003;
      EditText countryInput = ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) {
        break missingId;
      }

      id = 2131362109;
      ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = 2131362110;
      Button decreaseGoalButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseGoalButton == null) {
        break missingId;
      }

      id = 2131362111;
      Button increaseGoalButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseGoalButton == null) {
        break missingId;
      }

      id = 2131362112;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = 2131362113;
      SwitchCompat enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = 2131362114;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131362148;
      IconicsImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = 2131362149;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = 2131362420;
      LinearLayout moreOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsButton == null) {
        break missingId;
      }

      id = 2131362461;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = 2131362509;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds. A root of another type throws
      // ClassCastException instead of the missing-view error.
      return new SettingsBinding((LinearLayout) rootView, emailInput, detailLayout, actionLayout,
          cancelButton, headerLayout, saveButton, rowLayout, backgroundLayout, containerPlus,
          nameInput, countryInput, panelLayout, decreaseGoalButton, increaseGoalButton, phoneInput,
          enableSwitch, statusText, statusIcon, leftLayout, moreOptionsButton, resetButton,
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

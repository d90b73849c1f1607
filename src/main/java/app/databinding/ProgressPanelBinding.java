package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;

/**
 * contentLayout is the only nullable field; callers must check it before use.
 */
public final class ProgressPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the bound hierarchy lacks this view; every other field is always set.
   */
  @Nullable
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ProgressBar counterProgress;

  @NonNull
  public final IconicsImageView statusIcon;

  @NonNull
  public final ConstraintLayout iconLayout;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final LinearLayout middleColumn;

  @NonNull
  public final LinearLayout rightColumn;

  @NonNull
  public final TextView messageText;

  private ProgressPanelBinding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout contentLayout, @NonNull LinearLayout headerLayout,
      @NonNull ConstraintLayout bodyLayout, @NonNull ProgressBar progressBar,
      @NonNull IconicsImageView statusIcon, @NonNull ConstraintLayout iconLayout,
      @NonNull LinearLayout buttonRow, @NonNull ConstraintLayout messageLayout,
      @NonNull LinearLayout leftColumn, @NonNull LinearLayout middleColumn,
      @NonNull LinearLayout rightColumn, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.counterProgress = progressBar;
    this.statusIcon = statusIcon;
    this.iconLayout = iconLayout;
    this.buttonRow = buttonRow;
    this.messageLayout = messageLayout;
    this.leftColumn = leftColumn;
    this.middleColumn = middleColumn;
    this.rightColumn = rightColumn;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558467, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressPanelBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Optional view: not present in every layout variant, so it may be null.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, 2131361934);

      // id is first set here, after the optional lookup, so the optional view's absence never
      // reaches the exception.
      id = 2131361956;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // bodyLayout is the root itself, cast rather than looked up. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the header lookup has already
      // passed.
      ConstraintLayout bodyLayout = (ConstraintLayout) rootView;

      // From here on each lookup overwrites id, so the message names whichever required view
      // failed first.
      id = 2131361998;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362141;
      IconicsImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = 2131362233;
      ConstraintLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = 2131362234;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = 2131362336;
      ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = 2131362337;
      LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
      if (leftColumn == null) {
        break missingId;
      }

      id = 2131362338;
      LinearLayout middleColumn = ViewBindings.findChildViewById(rootView, id);
      if (middleColumn == null) {
        break missingId;
      }

      id = 2131362339;
      LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
      if (rightColumn == null) {
        break missingId;
      }

      id = 2131362540;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // rootView and bodyLayout are the same object, and contentLayout may be null.
      return new ProgressPanelBinding((ConstraintLayout) rootView, contentLayout, headerLayout,
          bodyLayout, progressBar, statusIcon, iconLayout, buttonRow, messageLayout, leftColumn,
          middleColumn, rightColumn, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

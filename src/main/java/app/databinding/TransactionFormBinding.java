package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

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
public final class TransactionFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TapAwareRelativeLayout tapAwareLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final Spinner firstSpinner;

  @NonNull
  public final Spinner secondSpinner;

  @NonNull
  public final TextView fourthTextView;

  /**
   * Arguments are positional, and several share a type: four TextViews and two Spinners. Swapping
   * two of them still compiles but binds the wrong view, so this order must match the call at the
   * end of bind.
   */
  private TransactionFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull RelativeLayout relativeLayout, @NonNull TapAwareRelativeLayout tapAwareLayout,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull LinearLayout linearLayout, @NonNull TextView thirdTextView,
      @NonNull Spinner firstSpinner, @NonNull Spinner secondSpinner,
      @NonNull TextView fourthTextView) {
    this.rootView = rootView;
    this.button = button;
    this.relativeLayout = relativeLayout;
    this.tapAwareLayout = tapAwareLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.linearLayout = linearLayout;
    this.thirdTextView = thirdTextView;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.fourthTextView = fourthTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root, not the parent.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(2131558432, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in ascending order and the first absent one is named. If 2131362125 and
   * 2131362435 are both missing, only 2131362125 appears in the message. A view that has the right
   * id but a different class throws ClassCastException at its assignment instead.
   */
  @NonNull
  public static TransactionFormBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = 2131361928;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131361970;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = 2131361969;
      TapAwareRelativeLayout tapAwareLayout = ViewBindings.findChildViewById(rootView, id);
      if (tapAwareLayout == null) {
        break missingId;
      }

      id = 2131362125;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131362126;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131362163;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362164;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = 2131362435;
      Spinner firstSpinner = ViewBindings.findChildViewById(rootView, id);
      if (firstSpinner == null) {
        break missingId;
      }

      id = 2131362436;
      Spinner secondSpinner = ViewBindings.findChildViewById(rootView, id);
      if (secondSpinner == null) {
        break missingId;
      }

      id = 2131362527;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      // The root is cast only after all lookups. A root that is not a ConstraintLayout therefore
      // fails with ClassCastException, not the missing-view error.
      return new TransactionFormBinding((ConstraintLayout) rootView, button, relativeLayout,
          tapAwareLayout, firstTextView, secondTextView, linearLayout, thirdTextView, firstSpinner,
          secondSpinner, fourthTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;

import de.oblazo.strichliste.ui.views.MinusView;
import de.oblazo.strichliste.ui.views.PlusView;

/**
 * Binds a card layout whose root is a CardView. The cardView field is the same object that getRoot
 * returns.
 */
public final class CounterCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MinusView btnMinus;

  @NonNull
  public final PlusView btnPlus;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ProgressBar counterProgress;

  @NonNull
  public final TextView counterTitle;

  @NonNull
  public final TextView counterValue;

  @NonNull
  public final ImageButton deleteCounter;

  @NonNull
  public final ImageButton editCounter;

  @NonNull
  public final ConstraintLayout editCounterArea;

  @NonNull
  public final IconicsImageView imageIcon;

  @NonNull
  public final ImageButton moveCounterDown;

  @NonNull
  public final ImageButton moveCounterUp;

  @NonNull
  public final ImageButton numberTrivia;

  @NonNull
  public final ImageButton resetSingleCounter;

  @NonNull
  public final View divider;

  /**
   * Arguments are positional, with six ImageButtons and two TextViews in the list. Reordering
   * same-typed arguments compiles but binds the wrong views, so this order must match the call at
   * the end of bind.
   */
  private CounterCardBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull MinusView minusView, @NonNull PlusView plusView, @NonNull CardView cardView,
      @NonNull ProgressBar progressBar, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull ImageButton firstImageButton,
      @NonNull ImageButton secondImageButton, @NonNull ConstraintLayout contentLayout,
      @NonNull IconicsImageView iconView, @NonNull ImageButton thirdImageButton,
      @NonNull ImageButton fourthImageButton, @NonNull ImageButton fifthImageButton,
      @NonNull ImageButton sixthImageButton, @NonNull View divider) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnMinus = minusView;
    this.btnPlus = plusView;
    this.cardView = cardView;
    this.counterProgress = progressBar;
    this.counterTitle = firstTextView;
    this.counterValue = secondTextView;
    this.deleteCounter = firstImageButton;
    this.editCounter = secondImageButton;
    this.editCounterArea = contentLayout;
    this.imageIcon = iconView;
    this.moveCounterDown = thirdImageButton;
    this.moveCounterUp = fourthImageButton;
    this.numberTrivia = fifthImageButton;
    this.resetSingleCounter = sixthImageButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * This binding has only the three-argument inflate, so every caller states a parent and whether
   * to attach. attachToParent true requires a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static CounterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558438, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in ascending id order and stop at the first missing view. With 2131361930 and
   * 2131362407 both absent, the error names 2131361930.
   */
  @NonNull
  public static CounterCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = 2131361910;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131361930;
      MinusView minusView = ViewBindings.findChildViewById(rootView, id);
      if (minusView == null) {
        break missingId;
      }

      id = 2131361931;
      PlusView plusView = ViewBindings.findChildViewById(rootView, id);
      if (plusView == null) {
        break missingId;
      }

      // The root is cast directly instead of being looked up, since lookups search below the root.
      // This cast runs before the later lookups, so a root that is not a CardView throws
      // ClassCastException before counterProgress and the views after it are checked.
      CardView cardView = (CardView) rootView;

      id = 2131361998;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362002;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131362003;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131362019;
      ImageButton firstImageButton = ViewBindings.findChildViewById(rootView, id);
      if (firstImageButton == null) {
        break missingId;
      }

      id = 2131362065;
      ImageButton secondImageButton = ViewBindings.findChildViewById(rootView, id);
      if (secondImageButton == null) {
        break missingId;
      }

      id = 2131362066;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362155;
      IconicsImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131362242;
      ImageButton thirdImageButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageButton == null) {
        break missingId;
      }

      id = 2131362243;
      ImageButton fourthImageButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthImageButton == null) {
        break missingId;
      }

      id = 2131362294;
      ImageButton fifthImageButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthImageButton == null) {
        break missingId;
      }

      id = 2131362369;
      ImageButton sixthImageButton = ViewBindings.findChildViewById(rootView, id);
      if (sixthImageButton == null) {
        break missingId;
      }

      id = 2131362407;
      // Typed as plain View, so any view class carrying this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This is the same cast as the one above, so rootView and cardView hold one object.
      return new CounterCardBinding((CardView) rootView, barrier, minusView, plusView, cardView,
          progressBar, firstTextView, secondTextView, firstImageButton, secondImageButton,
          contentLayout, iconView, thirdImageButton, fourthImageButton, fifthImageButton,
          sixthImageButton, divider);
    }
    // getResourceName yields the "package:type/entry" form, so the message names the layout id
    // rather than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

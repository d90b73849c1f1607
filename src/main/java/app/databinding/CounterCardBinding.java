/*
 * Wraps the counter_card layout, a CardView holding a counter's title, value, progress bar, icon,
 * plus and minus views and several ImageButtons, in a binding with one typed field per view.
 * inflate inflates the layout, optionally attaches it to parent and passes the root to bind. bind
 * looks up each required view below the root and casts the root itself to CardView. It then either
 * builds the binding with every field filled or throws, naming the first view it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import de.oblazo.strichliste.R;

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

public final class CounterCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MinusView btnMinus;

  @NonNull
  public final PlusView btnPlus;

  /**
   * Refers to the same object as rootView, which is otherwise reachable only through getRoot.
   */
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
  public final View separator;

  /**
   * Private and called only from bind, so every instance carries all sixteen public view fields
   * non-null.
   */
  private CounterCardBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull MinusView btnMinus, @NonNull PlusView btnPlus, @NonNull CardView cardView,
      @NonNull ProgressBar counterProgress, @NonNull TextView counterTitle,
      @NonNull TextView counterValue, @NonNull ImageButton deleteCounter,
      @NonNull ImageButton editCounter, @NonNull ConstraintLayout editCounterArea,
      @NonNull IconicsImageView imageIcon, @NonNull ImageButton moveCounterDown,
      @NonNull ImageButton moveCounterUp, @NonNull ImageButton numberTrivia,
      @NonNull ImageButton resetSingleCounter, @NonNull View separator) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.cardView = cardView;
    this.counterProgress = counterProgress;
    this.counterTitle = counterTitle;
    this.counterValue = counterValue;
    this.deleteCounter = deleteCounter;
    this.editCounter = editCounter;
    this.editCounterArea = editCounterArea;
    this.imageIcon = imageIcon;
    this.moveCounterDown = moveCounterDown;
    this.moveCounterUp = moveCounterUp;
    this.numberTrivia = numberTrivia;
    this.resetSingleCounter = resetSingleCounter;
    this.separator = separator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the card itself instead of parent, while parent still
    // supplies layout params; attaching is done by hand below so bind always receives the card.
    View root = inflater.inflate(R.layout.counter_card, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in ascending id order and stop at the first missing view. With R.id.btn_minus and
   * R.id.separator both absent, the error names R.id.btn_minus.
   */
  @NonNull
  public static CounterCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The labeled block gives every failed lookup one exit: break skips to the throw below, and
    // only a complete set of views reaches the return inside.
    missingId: {
      // id is reassigned before each lookup, so at a break it still holds the id of the view that
      // was not found.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_minus;
      // findChildViewById is generic, so its result is cast to MinusView on assignment; a view
      // with this id but another class throws ClassCastException rather than the missing-view
      // error.
      MinusView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      PlusView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      // The root is cast directly instead of being looked up, since lookups search below the root.
      // This cast runs before the later lookups, so a root that is not a CardView throws
      // ClassCastException before counterProgress and the views after it are checked.
      CardView cardView = (CardView) rootView;

      id = R.id.counter_progress;
      ProgressBar counterProgress = ViewBindings.findChildViewById(rootView, id);
      if (counterProgress == null) {
        break missingId;
      }

      id = R.id.counter_title;
      TextView counterTitle = ViewBindings.findChildViewById(rootView, id);
      if (counterTitle == null) {
        break missingId;
      }

      id = R.id.counter_value;
      TextView counterValue = ViewBindings.findChildViewById(rootView, id);
      if (counterValue == null) {
        break missingId;
      }

      id = R.id.delete_counter;
      ImageButton deleteCounter = ViewBindings.findChildViewById(rootView, id);
      if (deleteCounter == null) {
        break missingId;
      }

      id = R.id.edit_counter;
      ImageButton editCounter = ViewBindings.findChildViewById(rootView, id);
      if (editCounter == null) {
        break missingId;
      }

      id = R.id.edit_counter_area;
      ConstraintLayout editCounterArea = ViewBindings.findChildViewById(rootView, id);
      if (editCounterArea == null) {
        break missingId;
      }

      id = R.id.image_icon;
      IconicsImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.move_counter_down;
      ImageButton moveCounterDown = ViewBindings.findChildViewById(rootView, id);
      if (moveCounterDown == null) {
        break missingId;
      }

      id = R.id.move_counter_up;
      ImageButton moveCounterUp = ViewBindings.findChildViewById(rootView, id);
      if (moveCounterUp == null) {
        break missingId;
      }

      id = R.id.number_trivia;
      ImageButton numberTrivia = ViewBindings.findChildViewById(rootView, id);
      if (numberTrivia == null) {
        break missingId;
      }

      id = R.id.reset_single_counter;
      ImageButton resetSingleCounter = ViewBindings.findChildViewById(rootView, id);
      if (resetSingleCounter == null) {
        break missingId;
      }

      id = R.id.separator;
      // Typed as plain View, so any class with this id is accepted; only its absence fails.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The argument order must match the
      // constructor's parameter order, because the six ImageButton arguments share a type and a
      // misordering would still compile.
      return new CounterCardBinding((CardView) rootView, barrier, btnMinus, btnPlus, cardView,
          counterProgress, counterTitle, counterValue, deleteCounter, editCounter,
          editCounterArea, imageIcon, moveCounterDown, moveCounterUp, numberTrivia,
          resetSingleCounter, separator);
    }
    // getResourceName returns the package:type/entry form, so a missing barrier yields a message
    // ending in id/barrier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the number trivia dialog layout to typed fields. inflate creates the tree from
 * R.layout.dialog_number_trivia unattached, optionally adds it to the parent, then calls bind.
 * bind looks up three buttons, a text view and a progress bar beneath the root. Each lookup either
 * succeeds or breaks out to a NullPointerException, so a returned binding has all six fields
 * non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.oblazo.strichliste.R;

/**
 * Holds the views of R.layout.dialog_number_trivia, the number trivia dialog: the fact text, a
 * progress bar while it loads, and the share (shareButton), report (cancelButton) and OK
 * (okButton) buttons.
 */
public final class DialogNumberTriviaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final TextView trivia;

  @NonNull
  public final ProgressBar triviaProgressBar;

  private DialogNumberTriviaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull Button okButton, @NonNull Button shareButton,
      @NonNull TextView trivia, @NonNull ProgressBar triviaProgressBar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.shareButton = shareButton;
    this.trivia = trivia;
    this.triviaProgressBar = triviaProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberTriviaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_number_trivia, parent, false);
    // parent must be non-null here; a null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberTriviaBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the throw below reads it to name the missing view.
    int id;
    // Labelled block: break missingId jumps past the return straight to the error path, replacing
    // nested ifs.
    missingId: {
      // Lookups run in the order cancel, ok, share, trivia, progress bar. If several views are
      // missing, only the first in this order is reported.
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.trivia;
      TextView trivia = ViewBindings.findChildViewById(rootView, id);
      if (trivia == null) {
        break missingId;
      }

      id = R.id.trivia_progress_bar;
      ProgressBar triviaProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (triviaProgressBar == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new DialogNumberTriviaBinding((ConstraintLayout) rootView, cancelButton, okButton,
          shareButton, trivia, triviaProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

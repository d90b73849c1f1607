/*
 * Binds the join-list dialog layout to typed fields. inflate creates the tree from
 * R.layout.dialog_join_list without attaching it, adds it to the parent on request, and passes the
 * root to bind. bind looks up five child views in a fixed order and takes the sixth, innerLayout,
 * as the root itself. It then either returns a binding with every field set or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import de.oblazo.strichliste.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are required; the root doubles as innerLayout.
 */
public final class DialogJoinListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeHint;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final EditText codeProxy;

  /**
   * Same object as rootView, exposed under its layout id so callers can reach the root by that
   * name as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  private DialogJoinListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView codeHint,
      @NonNull LinearLayout codeLayout, @NonNull EditText codeProxy,
      @NonNull ConstraintLayout innerLayout, @NonNull ProgressBar progress,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.codeHint = codeHint;
    this.codeLayout = codeLayout;
    this.codeProxy = codeProxy;
    this.innerLayout = innerLayout;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_join_list, parent, false);
    // When attaching, parent must be non-null. Inflating with attach false and adding afterwards
    // means bind always receives the dialog's own root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinListBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Lookups stop at the first missing view, so a missing title hides any later gaps.
      id = R.id.code_hint;
      TextView codeHint = ViewBindings.findChildViewById(rootView, id);
      if (codeHint == null) {
        break missingId;
      }

      id = R.id.code_layout;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.code_proxy;
      EditText codeProxy = ViewBindings.findChildViewById(rootView, id);
      if (codeProxy == null) {
        break missingId;
      }

      // innerLayout is the root itself, cast rather than looked up, because the child lookup would
      // not find the root's own id.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Same id value as the toolbar in DialogEditCounterBinding. The lookup searches only this root, so
      // the two layouts do not collide.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and innerLayout always refer to the same view.
      return new DialogJoinListBinding((ConstraintLayout) rootView, codeHint, codeLayout, codeProxy,
          innerLayout, progress, toolbar);
    }
    // id still holds the last value assigned before the break, which is the id of the missing
    // view. getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get a NullPointerException, never a null or partly filled binding, when
    // the layout and this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

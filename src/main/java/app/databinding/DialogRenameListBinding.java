/*
 * Binds the rename-list dialog layout, a LinearLayout holding one text input, to typed fields.
 * Both inflate overloads end in bind. bind looks up the input and either wraps it with the root or
 * throws a NullPointerException naming the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import de.oblazo.strichliste.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, reached directly or through inflate, since the constructor is
 * private.
 */
public final class DialogRenameListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editListEtName;

  private DialogRenameListBinding(@NonNull LinearLayout rootView, @NonNull EditText editListEtName) {
    this.rootView = rootView;
    this.editListEtName = editListEtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is not attached; the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rename_list, parent, false);
    // parent must be non-null when attachToParent is true. The one-argument overload always passes
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameListBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.edit_list_et_name;
      EditText editListEtName = ViewBindings.findChildViewById(rootView, id);
      if (editListEtName == null) {
        break missingId;
      }

      // Reached only when the text input exists under the root. Throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogRenameListBinding((LinearLayout) rootView, editListEtName);
    }
    // Reached only by the break above, so id is always R.id.edit_list_et_name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

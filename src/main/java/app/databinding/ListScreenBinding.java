/*
 * Holds typed references to the views of the list_screen layout, so callers can reach them without
 * repeated lookups. inflate builds the view tree from the layout and hands it to bind. bind looks
 * up each required child by id in a fixed order and returns a binding only when all six are found.
 * If a lookup returns null, bind stops at that view and throws a NullPointerException naming its
 * resource id. getRoot returns the root view, which bind casts to ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import de.oblazo.strichliste.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikepenz.iconics.view.IconicsImageView;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView counterRecycler;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final IconicsImageView quickAddBtn;

  @NonNull
  public final AppCompatEditText quickAddCounterTitle;

  @NonNull
  public final ConstraintLayout quickAddLayout;

  @NonNull
  public final TextView tvSum;

  private ListScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView counterRecycler, @NonNull FloatingActionButton fab,
      @NonNull IconicsImageView quickAddBtn, @NonNull AppCompatEditText quickAddCounterTitle,
      @NonNull ConstraintLayout quickAddLayout, @NonNull TextView tvSum) {
    this.rootView = rootView;
    this.counterRecycler = counterRecycler;
    this.fab = fab;
    this.quickAddBtn = quickAddBtn;
    this.quickAddCounterTitle = quickAddCounterTitle;
    this.quickAddLayout = quickAddLayout;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout's own root is returned rather than the
    // parent; it is added by hand below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // Each step stores the id before its lookup, so after a break, id still names the view that
    // was missing, and later views are not looked up.
    missingId: {
      id = R.id.counter_recycler;
      RecyclerView counterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (counterRecycler == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.quick_add_btn;
      IconicsImageView quickAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (quickAddBtn == null) {
        break missingId;
      }

      id = R.id.quick_add_counter_title;
      AppCompatEditText quickAddCounterTitle = ViewBindings.findChildViewById(rootView, id);
      if (quickAddCounterTitle == null) {
        break missingId;
      }

      id = R.id.quick_add_layout;
      ConstraintLayout quickAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickAddLayout == null) {
        break missingId;
      }

      id = R.id.tvSum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ListScreenBinding((ConstraintLayout) rootView, counterRecycler, fab, quickAddBtn,
          quickAddCounterTitle, quickAddLayout, tvSum);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

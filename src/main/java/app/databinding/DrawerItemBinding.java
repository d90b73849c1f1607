/*
 * Binds one navigation drawer row layout to typed fields: three image buttons, a Barrier, two
 * image views and a name text. inflate builds the tree from R.layout.drawer_item unattached,
 * optionally adds it to the parent, then calls bind. bind takes the root as drawerItem and looks
 * up the seven children in a fixed order. It either returns a fully filled binding or throws a
 * NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import de.oblazo.strichliste.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root is a ConstraintLayout, and drawerItem refers to that same root object.
 */
public final class DrawerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView, filled from the constructor parameter barLayout; both point to the same
   * view.
   */
  @NonNull
  public final ConstraintLayout drawerItem;

  @NonNull
  public final ImageButton drawerItemDeleteButton;

  @NonNull
  public final ImageButton drawerItemEditButton;

  @NonNull
  public final ImageButton drawerItemMoveItem;

  /**
   * A ConstraintLayout helper that positions other views and draws nothing of its own. It is still
   * a required view for bind.
   */
  @NonNull
  public final Barrier drawerListEditButtonsBarrier;

  @NonNull
  public final ImageView drawerSharedListBadge;

  @NonNull
  public final ImageView materialDrawerIcon;

  @NonNull
  public final TextView materialDrawerName;

  /**
   * barLayout becomes drawerItem. Because the parameter name differs from the field, map
   * parameters by position, not by name.
   */
  private DrawerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout barLayout, @NonNull ImageButton drawerItemDeleteButton,
      @NonNull ImageButton drawerItemEditButton, @NonNull ImageButton drawerItemMoveItem,
      @NonNull Barrier drawerListEditButtonsBarrier, @NonNull ImageView drawerSharedListBadge, @NonNull ImageView materialDrawerIcon,
      @NonNull TextView materialDrawerName) {
    this.rootView = rootView;
    this.drawerItem = barLayout;
    this.drawerItemDeleteButton = drawerItemDeleteButton;
    this.drawerItemEditButton = drawerItemEditButton;
    this.drawerItemMoveItem = drawerItemMoveItem;
    this.drawerListEditButtonsBarrier = drawerListEditButtonsBarrier;
    this.drawerSharedListBadge = drawerSharedListBadge;
    this.materialDrawerIcon = materialDrawerIcon;
    this.materialDrawerName = materialDrawerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Taken from the root directly rather than looked up, since findChildViewById searches only
      // below the root. This cast precedes every lookup, so a wrong root type fails before any
      // missing view is reported.
      ConstraintLayout barLayout = (ConstraintLayout) rootView;

      // Lookups run in the order delete, edit, move, barrier, badge, icon, name. If several views
      // are missing, only the first in this order is named.
      id = R.id.drawer_item_delete_button;
      ImageButton drawerItemDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemDeleteButton == null) {
        break missingId;
      }

      id = R.id.drawer_item_edit_button;
      ImageButton drawerItemEditButton = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemEditButton == null) {
        break missingId;
      }

      id = R.id.drawer_item_move_item;
      ImageButton drawerItemMoveItem = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemMoveItem == null) {
        break missingId;
      }

      // The Barrier is as required as any visible view; a layout without it fails to bind.
      id = R.id.drawer_list_edit_buttons_barrier;
      Barrier drawerListEditButtonsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (drawerListEditButtonsBarrier == null) {
        break missingId;
      }

      // Required like the rest: a row layout without the badge cannot be bound at all.
      id = R.id.drawer_shared_list_badge;
      ImageView drawerSharedListBadge = ViewBindings.findChildViewById(rootView, id);
      if (drawerSharedListBadge == null) {
        break missingId;
      }

      id = R.id.material_drawer_icon;
      ImageView materialDrawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerIcon == null) {
        break missingId;
      }

      id = R.id.material_drawer_name;
      TextView materialDrawerName = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerName == null) {
        break missingId;
      }

      // The root is cast again here; rootView and drawerItem always end up as the same view.
      return new DrawerItemBinding((ConstraintLayout) rootView, barLayout, drawerItemDeleteButton, drawerItemEditButton,
          drawerItemMoveItem, drawerListEditButtonsBarrier, drawerSharedListBadge, materialDrawerIcon, materialDrawerName);
    }
    // id holds the value set just before the failed lookup. getResourceName converts it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout and this class disagree, not that a caller
    // passed a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the navigation drawer layout from a tree that already exists, since there is no inflate
 * method. bind passes the root and the id list to BaseBinding.requireViews, and the constructor
 * unpacks the returned array by position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.oblazo.strichliste.R;

/**
 * Holds the views of R.layout.navigation_drawer, included in activity_drawer: the lists
 * (navRecycler), the edit-mode toggle, the create-list and join-list rows and the settings row.
 */
public final class NavigationDrawerBinding implements ViewBinding {
  /**
   * Order matters. The constructor casts views by index, so index 0 must stay
   * nav_fab_create_layout and index 4 nav_recycler. Reordering one side without the other binds
   * the wrong views or throws ClassCastException.
   */
  private static final int[] IDS = {R.id.nav_fab_create_layout, R.id.nav_fab_join_layout,
      R.id.nav_global_settings, R.id.nav_header_activate_editing, R.id.nav_recycler};

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout navFabCreateLayout;

  @NonNull
  public final LinearLayout navFabJoinLayout;

  @NonNull
  public final TextView navGlobalSettings;

  @NonNull
  public final ImageButton navHeaderActivateEditing;

  @NonNull
  public final RecyclerView navRecycler;

  private NavigationDrawerBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.navFabCreateLayout = (LinearLayout) views[0];
    this.navFabJoinLayout = (LinearLayout) views[1];
    this.navGlobalSettings = (TextView) views[2];
    this.navHeaderActivateEditing = (ImageButton) views[3];
    this.navRecycler = (RecyclerView) views[4];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationDrawerBinding bind(@NonNull View rootView) {
    // Java evaluates arguments left to right, so the root cast runs before requireViews, and a
    // root of another type throws ClassCastException first.
    return new NavigationDrawerBinding((LinearLayout) rootView,
        BaseBinding.requireViews(rootView, IDS));
  }
}

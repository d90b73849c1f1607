/*
 * Caches the views of one drawer row from its view binding, so ListsAdapter can set names, icons,
 * the badge, buttons and listeners without repeated lookups. Every field is final and set once in
 * the constructor, and the getters only return them.
 */
package app.lists;

import app.databinding.DrawerItemBinding;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final ConstraintLayout itemLayout;
    private final ImageView icon;
    private final TextView nameView;
    private final ImageView sharedBadge;
    private final ImageButton editButton;
    private final ImageButton deleteButton;
    private final ImageButton moveButton;

    public ListViewHolder(final DrawerItemBinding binding) {
        // Java requires the super call first, so the binding's root is read before the binding's
        // null check.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        // Taken from the inflated root view; the adapter later uses it for strings, theme
        // attributes and dialogs.
        final Context context = binding.getRoot().getContext();
        // Each checkNotNullExpressionValue throws with the given name if a binding field is null,
        // so a layout lacking one of these views fails here rather than at bind time.
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        this.context = context;
        // Row container on which the adapter sets the background and the row click listener.
        final ConstraintLayout drawerItem = binding.drawerItem;
        Intrinsics.checkNotNullExpressionValue(drawerItem, "drawerItem");
        this.itemLayout = drawerItem;
        final ImageView materialDrawerIcon = binding.materialDrawerIcon;
        Intrinsics.checkNotNullExpressionValue(materialDrawerIcon, "materialDrawerIcon");
        this.icon = materialDrawerIcon;
        final TextView materialDrawerName = binding.materialDrawerName;
        Intrinsics.checkNotNullExpressionValue(materialDrawerName, "materialDrawerName");
        this.nameView = materialDrawerName;
        // The adapter shows this badge only for lists that have a shared-list id.
        final ImageView drawerSharedListBadge = binding.drawerSharedListBadge;
        Intrinsics.checkNotNullExpressionValue(drawerSharedListBadge, "drawerSharedListBadge");
        this.sharedBadge = drawerSharedListBadge;
        // The edit, delete and move buttons are visible only in the adapter's edit mode, and the
        // move button serves as the drag handle.
        final ImageButton drawerItemEditButton = binding.drawerItemEditButton;
        Intrinsics.checkNotNullExpressionValue(drawerItemEditButton, "drawerItemEditButton");
        this.editButton = drawerItemEditButton;
        final ImageButton drawerItemDeleteButton = binding.drawerItemDeleteButton;
        Intrinsics.checkNotNullExpressionValue(drawerItemDeleteButton, "drawerItemDeleteButton");
        this.deleteButton = drawerItemDeleteButton;
        final ImageButton drawerItemMoveItem = binding.drawerItemMoveItem;
        Intrinsics.checkNotNullExpressionValue(drawerItemMoveItem, "drawerItemMoveItem");
        this.moveButton = drawerItemMoveItem;
    }

    public final Context getContext() {
        return this.context;
    }

    public final ConstraintLayout getItemLayout() {
        return this.itemLayout;
    }

    public final ImageButton getDeleteButton() {
        return this.deleteButton;
    }

    public final ImageButton getEditButton() {
        return this.editButton;
    }

    public final ImageView getIcon() {
        return this.icon;
    }

    public final ImageButton getMoveButton() {
        return this.moveButton;
    }

    public final TextView getNameView() {
        return this.nameView;
    }

    public final ImageView getSharedBadge() {
        return this.sharedBadge;
    }
}

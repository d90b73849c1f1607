/*
 * Backs the list drawer: binds each ListModel of a mutable list to a ListViewHolder, highlights
 * the selected list from ListPreferences, and in edit mode shows rename, delete and drag buttons.
 * Renames, deletions and reorders change the in-memory list and are persisted through
 * ListViewModel, which stores each list's position by id. Drags reach move from ListTouchCallback,
 * and a touch on a row's handle starts one through DragStartListener. Both preference objects are
 * created in onCreateViewHolder, so iconFor, updateBackground and the row click need a holder to
 * have been created first.
 */
package app.lists;

import app.databinding.DrawerItemBinding;
import app.databinding.DialogRenameListBinding;
import app.preferences.ListPreferences;
import app.preferences.Preferences;
import app.util.CounterUtilsKt;
import app.viewmodel.ListViewModel;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.oblazo.strichliste.R;
import de.oblazo.strichliste.models.ListModel;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ListsAdapter extends RecyclerView.Adapter {
    /**
     * Given the tapped ListModel whenever a row is clicked.
     */
    private final ListClickListener clickListener;
    /**
     * {@link ListTouchCallback.DragStartListener} instance.
     */
    private final ListTouchCallback.DragStartListener startDragListener;
    /**
     * List of lists.
     */
    private final List lists;
    /**
     * Sharedlist preferences.
     */
    private Preferences sharedPrefs;
    /**
     * List of lists preferences.
     */
    private ListPreferences listPrefs;
    /**
     * Holds the last holder made in onCreateViewHolder and is read only there.
     */
    private RecyclerView.ViewHolder viewHolder;
    /**
     * Persists renames, deletions and positions; its lists LiveData is also read to refuse
     * deleting the last list.
     */
    private final ListViewModel mListViewModel;
    /**
     * Flipped by toggleEditMode; decides whether each row's buttons are visible.
     */
    private boolean editMode;

    /**
     * The given list is kept rather than copied, so setLists and the edit operations change the
     * caller's list as well.
     */
    public ListsAdapter(final List lists, final ListViewModel listViewModel, final ListClickListener clickListener, final ListTouchCallback.DragStartListener dragStartListener) {
        Intrinsics.checkNotNullParameter(lists, "lists");
        Intrinsics.checkNotNullParameter(listViewModel, "listViewModel");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        Intrinsics.checkNotNullParameter(dragStartListener, "startDragListener");
        this.lists = lists;
        this.mListViewModel = listViewModel;
        this.clickListener = clickListener;
        this.startDragListener = dragStartListener;
    }

    // Picks the drawer icon for the list type, using the shared-list variants when enabled.
    private final int iconFor(final int position) {
        // sharedPrefs is assigned only in onCreateViewHolder; before that, this throws Kotlin's
        // uninitialized-property exception.
        if (sharedPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
        }
        // Types other than the three named ones fall through to the clicker icon, or to its shared
        // variant when shared lists are enabled; e.g. a TALLY list with sharing off returns
        // ic_tally at once.
        int fallbackIcon = R.drawable.ic_clicker;
        if (sharedPrefs.isSharedListsEnabled()) {
            switch (((ListModel) lists.get(position)).getType()) {
                case COUNTER:
                    return R.drawable.ic_counter_shared;
                case TALLY:
                    return R.drawable.ic_tally_shared;
                case ROUND_COUNTER:
                    return R.drawable.ic_round_counter_shared;
                default:
                    break;
            }
            fallbackIcon = R.drawable.ic_clicker_shared;
        }
        else {
            switch (((ListModel) lists.get(position)).getType()) {
                case COUNTER:
                    return R.drawable.ic_counter;
                case TALLY:
                    return R.drawable.ic_tally;
                case ROUND_COUNTER:
                    return R.drawable.ic_round_counter;
                default:
            }
        }
        return fallbackIcon;
    }

    /**
     * The adapter position is read at click time rather than bind time, so the dialog targets the
     * row's current place after moves.
     */
    private static final void onEditClick(final ListsAdapter listsAdapter, final ListViewHolder listViewHolder, final View view) {
        listsAdapter.showEditDialog(listViewHolder, listViewHolder.getAdapterPosition());
    }

    private static final void onDeleteClick(final ListsAdapter listsAdapter, final ListViewHolder listViewHolder, final View view) {
        listsAdapter.showDeleteDialog(listViewHolder, listViewHolder.getAdapterPosition());
    }

    private static final boolean onDragTouch(final ListsAdapter listsAdapter, final RecyclerView.ViewHolder viewHolder, final View view, final MotionEvent motionEvent) {
        // Dragging starts as soon as the handle is touched, with no
        // long press. Returning true consumes every touch on the handle.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // performClick keeps the click and its accessibility event, which would otherwise be
            // lost because this listener consumes the touch.
            view.performClick();
            listsAdapter.startDragListener.onStartDrag(viewHolder);
        }
        return true;
    }

    /**
     * Finds the previously selected list by id and rebinds its row, so updateBackground recomputes
     * that row's background. It then reports the tapped list and rebinds the tapped row the same
     * way.
     */
    private static final void onItemClick(final ListsAdapter listsAdapter, final ListViewHolder listViewHolder, final View view) {
        final List list = listsAdapter.lists;
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            final String id = ((ListModel)next).getId();
            if (listsAdapter.listPrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listPrefs");
            }
            if (Intrinsics.areEqual(id, listsAdapter.listPrefs.getSelectedListId())) {
                listsAdapter.notifyItemChanged(list.indexOf(next));
                // Only the first list whose id matches is rebound.
                break;
            }
        }
        // With no list of the selected id (none selected yet, or it was deleted) there is no
        // highlight to clear, and the tapped list is still selected.
        listsAdapter.clickListener.onListSelected((ListModel) listsAdapter.lists.get(listViewHolder.getAdapterPosition()));
        listsAdapter.notifyItemChanged(listViewHolder.getAdapterPosition());
    }

    /**
     * The selected row gets a solid colorControlHighlight; any other row gets the theme's
     * selectableItemBackground, set as a drawable when the attribute resolves to a resource and as
     * a raw color otherwise. Both branches set a background, so a recycled holder never keeps an
     * old highlight.
     */
    private final void updateBackground(final ListViewHolder listViewHolder, final int position) {
        if (listPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listPrefs");
        }
        if (Intrinsics.areEqual(listPrefs.getSelectedListId(), ((ListModel) lists.get(position)).getId())) {
            listViewHolder.getItemLayout().setBackgroundColor(CounterUtilsKt.resolveThemeAttribute(listViewHolder.getContext(), android.R.attr.colorControlHighlight));
        }
        else {
            final TypedValue typedValue = new TypedValue();
            listViewHolder.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            if (typedValue.resourceId != 0) {
                listViewHolder.getItemLayout().setBackgroundResource(typedValue.resourceId);
            }
            else {
                listViewHolder.getItemLayout().setBackgroundColor(typedValue.data);
            }
        }
    }

    /**
     * Replaces the contents in place instead of swapping the reference, so the list stays shared
     * with the constructor's caller; no change notification is sent here.
     */
    public final void setLists(final List list) {
        Intrinsics.checkNotNullParameter(list, "listModels");
        lists.clear();
        lists.addAll(list);
    }

    private final void showDeleteDialog(final ListViewHolder listViewHolder, final int position) {
        // When the view model holds exactly one list, only an informational dialog is shown and
        // nothing is deleted; a null LiveData value skips this check.
        if (mListViewModel.getLists().getValue() != null) {
            final Object storedLists = mListViewModel.getLists().getValue();
            Intrinsics.checkNotNull(storedLists);
            if (((List)storedLists).size() == 1) {
                new androidx.appcompat.app.AlertDialog.Builder(listViewHolder.getContext()).setTitle(R.string.delete_list_title).setMessage(listViewHolder.getContext().getString(R.string.delete_list_last)).setPositiveButton(android.R.string.ok, (dialogInterface, i) -> ListsAdapter.dismissDialog(dialogInterface, i)).show();
                return;
            }
        }
        // The position is captured when the dialog opens and is used unchanged when the user
        // confirms.
        new androidx.appcompat.app.AlertDialog.Builder(listViewHolder.getContext()).setTitle(R.string.delete_list_title).setMessage(listViewHolder.getContext().getString(R.string.delete_list_warning, new Object[] { ((ListModel) lists.get(position)).getName() })).setPositiveButton(android.R.string.ok, (dialogInterface, i) -> ListsAdapter.deleteList(this, position, dialogInterface, i)).setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> ListsAdapter.cancelDialog(dialogInterface, i)).show();
    }

    /**
     * Closes the last-list dialog, whose only button does nothing else.
     */
    private static final void dismissDialog(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
    }

    /**
     * Deletes through the view model, removes the row locally, then rewrites the stored position
     * of each later list to its new index; e.g. deleting position 1 of A, B, C, D stores C at 1
     * and D at 2.
     */
    private static final void deleteList(final ListsAdapter listsAdapter, final int position, final DialogInterface dialogInterface, final int which) {
        listsAdapter.mListViewModel.deleteList((ListModel) listsAdapter.lists.get(position));
        listsAdapter.lists.remove(position);
        // The lists after it move up one row, and their orders with them, as move writes them.
        for (int i = position; i < listsAdapter.lists.size(); i++) {
            listsAdapter.mListViewModel.setListPosition(((ListModel) listsAdapter.lists.get(i)).getId(), i);
        }
        // Sent after the list has shrunk, so RecyclerView's item count agrees with getItemCount.
        listsAdapter.notifyItemRemoved(position);
    }

    private static final void cancelDialog(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
    }

    /**
     * Prefills the rename field with the current name; the callback keeps the position the row had
     * when the dialog opened.
     */
    private final void showEditDialog(final ListViewHolder listViewHolder, final int position) {
        final DialogRenameListBinding binding = DialogRenameListBinding.inflate(LayoutInflater.from(listViewHolder.getContext()));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        binding.editListEtName.setText(((ListModel) this.lists.get(position)).getName());
        new androidx.appcompat.app.AlertDialog.Builder(listViewHolder.getContext()).setView(binding.getRoot()).setCancelable(true).setPositiveButton(android.R.string.ok, (dialogInterface, i) -> ListsAdapter.saveListName(this, position, binding, listViewHolder, dialogInterface, i)).setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> ListsAdapter.cancelEdit(dialogInterface, i)).show();
    }

    private static final void cancelEdit(final DialogInterface dialogInterface, final int which) {
        dialogInterface.cancel();
    }

    /**
     * Sets the name from the field's text on the model in place, persists the model, and updates
     * only this row's text view instead of notifying the adapter. An empty field is saved as an
     * empty name.
     */
    private static final void saveListName(final ListsAdapter listsAdapter, final int position, final DialogRenameListBinding binding, final ListViewHolder listViewHolder, final DialogInterface dialogInterface, final int which) {
        ((ListModel) listsAdapter.lists.get(position)).setName(binding.editListEtName.getText().toString());
        listsAdapter.mListViewModel.saveList((ListModel) listsAdapter.lists.get(position));
        listViewHolder.getNameView().setText(((ListModel) listsAdapter.lists.get(position)).getName());
    }

    /**
     * Positions are written before the swap, while get(fromPosition) still returns the dragged
     * list; e.g. move(0, 1) stores the first list at 1 and the second at 0, then swaps the two
     * entries.
     */
    public void move(final int fromPosition, final int toPosition) {
        this.mListViewModel.setListPosition(((ListModel) this.lists.get(fromPosition)).getId(), toPosition);
        this.mListViewModel.setListPosition(((ListModel) this.lists.get(toPosition)).getId(), fromPosition);
        Collections.swap(this.lists, fromPosition, toPosition);
        this.notifyItemMoved(fromPosition, toPosition);
    }

    public final void toggleEditMode() {
        // XOR with true flips the flag, and a full rebind follows because the visibility of every
        // row's buttons depends on it.
        this.editMode ^= true;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.lists.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final ListViewHolder viewholder = (ListViewHolder)holder;
        // Lookups use the holder's current adapter position rather than the position argument.
        viewholder.getNameView().setText(((ListModel) lists.get(viewholder.getAdapterPosition())).getName());
        final int iconFor = iconFor(viewholder.getAdapterPosition());
        viewholder.getIcon().setImageResource(iconFor);
        // TextUtils.isEmpty treats a null shared-list id the same as an empty one, so both count
        // as not shared.
        if (TextUtils.isEmpty(((ListModel) lists.get(viewholder.getAdapterPosition())).getSharedListId())) {
            // INVISIBLE keeps the badge's space so names stay aligned.
            viewholder.getSharedBadge().setVisibility(View.INVISIBLE);
        }
        else {
            viewholder.getSharedBadge().setVisibility(View.VISIBLE);
        }
        // Listeners are attached again on every bind because holders are recycled, and the lambdas
        // read the position only when clicked.
        viewholder.getEditButton().setOnClickListener(view -> onEditClick(this, viewholder, view));
        // The adapter position is appended, e.g. the edit-list string, a space and 3 for the
        // fourth row, so screen readers can tell the rows apart.
        viewholder.getEditButton().setContentDescription(viewholder.getContext().getString(R.string.edit_list) + ' ' + viewholder.getAdapterPosition());
        viewholder.getDeleteButton().setOnClickListener(view -> onDeleteClick(this, viewholder, view));
        viewholder.getDeleteButton().setContentDescription(viewholder.getContext().getString(R.string.delete_list_title) + ' ' + viewholder.getAdapterPosition());
        // The holder is passed along so the drag listener knows which row to start dragging.
        viewholder.getMoveButton().setOnTouchListener((view, event) -> onDragTouch(this, holder, view, event));
        if (this.editMode) {
            viewholder.getEditButton().setVisibility(View.VISIBLE);
            viewholder.getDeleteButton().setVisibility(View.VISIBLE);
            viewholder.getMoveButton().setVisibility(View.VISIBLE);
        }
        else {
            // GONE collapses the buttons outside edit mode.
            viewholder.getEditButton().setVisibility(View.GONE);
            viewholder.getDeleteButton().setVisibility(View.GONE);
            viewholder.getMoveButton().setVisibility(View.GONE);
        }
        viewholder.getItemLayout().setOnClickListener(view -> onItemClick(this, viewholder, view));
        // The background is recomputed on every bind, which is how the rebinds in onItemClick move
        // the highlight.
        this.updateBackground(viewholder, viewholder.getAdapterPosition());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        final DrawerItemBinding binding = DrawerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        viewHolder = new ListViewHolder(binding);
        final Context context = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Both preference objects are made again for each new holder, and the latest ones serve
        // iconFor, updateBackground and onItemClick.
        this.listPrefs = new ListPreferences(context);
        this.sharedPrefs = new Preferences(context);
        final RecyclerView.ViewHolder viewHolder = this.viewHolder;
        if (viewHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewHolder");
            return null;
        }
        return viewHolder;
    }
}

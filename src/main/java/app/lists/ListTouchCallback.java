/*
 * Configures ItemTouchHelper for ListsAdapter so rows can be dragged only up or down and never
 * swiped. Long-press dragging is off, so a drag must be started from outside through
 * DragStartListener, and each move step is forwarded to ListsAdapter.move.
 */
package app.lists;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ListTouchCallback extends ItemTouchHelper.Callback
{
    private final ListsAdapter adapter;

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(target, "target");
        // Called each time the dragged row passes another row, so one long drag becomes a chain of
        // swaps; returning true tells ItemTouchHelper the move was applied.
        this.adapter.move(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {
        // Left empty because getMovementFlags grants no swipe directions.
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    public ListTouchCallback(final ListsAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // UP | DOWN as drag flags. 0 means no swipe directions.
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    /**
     * ListsAdapter calls this when a row's move handle is first touched.
     */
    public interface DragStartListener
    {
        void onStartDrag(final RecyclerView.ViewHolder viewHolder);
    }
}

package app.counters2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base class for counter list adapters.
 */
public abstract class BaseCounterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}

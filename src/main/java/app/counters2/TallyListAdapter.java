/*
 * Shows the counters of one list as recycled cards and turns taps on them into counter changes and
 * listener callbacks. onCreateViewHolder inflates a card and replaces the shared prefs field,
 * which onBindViewHolder and the static handlers then read for every color lookup. Binding
 * captures the Counter and a fresh TallyView in the plus and minus listeners. A tap changes that
 * Counter's value in place and calls updateCounter, which hands it to the ListViewModel, redraws
 * the tally, progress and summary, and then calls onCounterCounted. Long presses on the steppers
 * post repeat runnables that come back through notifyCounterChanged, while the edit-area buttons
 * look the counter up again by the holder's current position at click time.
 */
package app.counters2;

import app.action.CounterAction;

import app.counter.edit.CounterListener;
import app.counter.edit.TallyView;

import app.databinding.ItemTallyBinding;

import app.preferences.Preferences;

import app.util.CounterUtilsKt;

import app.viewmodel.ListViewModel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.utils.IconicsConvertersKt;

import de.oblazo.strichliste.models.Counter;
import de.oblazo.strichliste.models.CounterKt;
import de.oblazo.strichliste.models.ListModel;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * Adapter for the counters of a single list.
 * <p>
 * Renders each counter as a card with plus/minus buttons, a tally view for the current count,
 * and an optional goal progress bar. A long-press on the card toggles an edit area with move,
 * edit, delete, reset, and number-trivia actions.
 * <p>
 * Increments and decrements are forwarded to the {@link ListViewModel}; every change and the
 * edit-area actions are reported through the {@link CounterListener} callbacks.
 *
 * @see ListViewModel#applyCounterAction
 */
public final class TallyListAdapter extends BaseCounterAdapter {

    /**
     * The list whose counters this adapter displays.
     */
    private final ListModel list;

    /**
     * Shared ViewModel used to apply counter actions.
     */
    private final ListViewModel listViewModel;

    /**
     * Callback interface used to propagate counter events (change, move, edit, reset, delete,
     * number trivia).
     */
    private final CounterListener clickListener;

    /**
     * User preferences, created together with a view holder and used to resolve colors.
     */
    private Preferences prefs;

    /**
     * The most recently created view holder.
     */
    private RecyclerView.ViewHolder viewHolder;

    /**
     * Constructs the adapter for the given list.
     *
     * @param list          the list whose counters should be rendered; must not be {@code null}
     * @param listViewModel the shared ViewModel used to apply counter actions; must not be {@code null}
     * @param clickListener the callback receiver for counter events; must not be {@code null}
     */
    public TallyListAdapter(final ListModel list, final ListViewModel listViewModel, final CounterListener clickListener) {
        // Only references are stored, and the adapter reads list.getCounters() afresh on every
        // count, bind and click, so it shows whatever that ListModel holds at that moment.
        this.list = list;
        this.listViewModel = listViewModel;
        this.clickListener = clickListener;
    }

    /**
     * Returns the total number of counters in the list.
     *
     * @return the number of items to display
     */
    @Override
    public int getItemCount() {
        // Size is read from the live counter list on every call, so any change to that list must
        // be followed by a matching RecyclerView notify call before the next layout pass.
        return list.getCounters().size();
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // Inflate the counter-item layout and wrap it in a TallyViewHolder
        final ItemTallyBinding binding = ItemTallyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Each new holder overwrites the viewHolder field, and prefs is replaced just below, so
        // every row bound afterwards resolves colors through the newest Preferences instance.
        viewHolder = new TallyViewHolder(binding);
        // Read the preferences and hide the minus button if requested.
        // The visibility is only set when a new view holder is created.
        prefs = new Preferences(binding.getRoot().getContext());
        // INVISIBLE rather than GONE keeps the minus button's space in the layout, so the plus
        // button and tally do not shift.
        if (prefs.isMinusButtonHidden()) {
            ((TallyViewHolder) viewHolder).getMinusButton().setVisibility(View.INVISIBLE);
        } else {
            ((TallyViewHolder) viewHolder).getMinusButton().setVisibility(View.VISIBLE);
        }
        // The same holder object is both returned and kept in the viewHolder field. The minus
        // visibility set above stays on it through every later bind, since onBindViewHolder never
        // touches that visibility.
        return viewHolder;
    }

    /**
     * Binds data for the counter at the holder's position into the given view holder.
     *
     * <h3>What is set up</h3>
     * <ul>
     *   <li>The icon is hidden when the counter has no icon string set; otherwise it is
     *       rendered in the counter's resolved color.</li>
     *   <li>Title, background color and accent color are resolved against the counter's own
     *       colors or the preference defaults via {@code getColorOrDefault} /
     *       {@code getBgColorOrDefault}.</li>
     *   <li>Progress, tally view, and the text summary are set for the current value.</li>
     * </ul>
     *
     * <h3>Long-press edit panel</h3>
     * A long-press on the card toggles the visibility of an edit panel
     * ({@link TallyEditAreaToggle#toggleEditArea}) containing the move / edit / reset / delete /
     * number-trivia buttons. While the panel is open, the card uses a lighter or darker
     * shade of the counter's background color.
     *
     * <h3>Plus / minus buttons</h3>
     * Single and long-press handlers forward the change to
     * {@link ListViewModel#applyCounterAction} and report it through
     * {@link CounterListener#onCounterCounted(android.view.View)}.
     *
     * @param holder   the view holder to populate
     * @param position the zero-based index of the counter in {@link ListModel#getCounters()}
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // This item-view context is reused below for the icon drawable, the new TallyView and its
        // minimum-height calculation.
        final Context context = holder.itemView.getContext();
        // The icon test uses Objects.equals, which tolerates a null icon. Only an exact empty
        // string hides the icon; any other value, null included, takes the visible branch.
        final TallyViewHolder viewHolder = (TallyViewHolder) holder;

        // ── Icon ──────────────────────────────────────────────────────────────
        if (Objects.equals(list.getCounters().get(viewHolder.getBindingAdapterPosition()).getIcon(), "")) {
            // GONE, unlike the minus button's INVISIBLE, frees the icon's space, so an icon-less
            // card reserves no room for it.
            viewHolder.getIcon().setVisibility(View.GONE);
        } else {
            // Visibility is set on both branches because a recycled holder may come from a counter
            // whose icon was hidden.
            viewHolder.getIcon().setVisibility(View.VISIBLE);
            // The color callback looks the counter up again when it runs instead of reusing the
            // one read here.
            viewHolder.getIcon()
                    .setIcon(
                            applyIconColor(this, holder, new IconicsDrawable(context, list.getCounters().get(viewHolder.getBindingAdapterPosition()).getIcon()))
                    );
        }

        // The plus and minus listeners capture this Counter object and mutate it in place. The
        // edit, reset, delete and trivia handlers look the counter up again when clicked.
        final Counter counter = list.getCounters().get(viewHolder.getBindingAdapterPosition());

        // ── Title ─────────────────────────────────────────────────────────────
        viewHolder.getTitle().setText(counter.getTitle());
        viewHolder.getTitle().setTextColor(CounterKt.getColorOrDefault(counter, prefs));
        // ── Colors ────────────────────────────────────────────────────────────
        final int bgColor = CounterKt.getBgColorOrDefault(counter, prefs);
        // This repeats the title's lookup with the same counter and prefs, so counterColor equals
        // the title color. It then also tints the summary and both stepper buttons.
        final int counterColor = CounterKt.getColorOrDefault(counter, prefs);
        viewHolder.getCountSummary().setTextColor(counterColor);
        // This sets the base background first. The edit-area check further down may overwrite it,
        // so this order must stay.
        viewHolder.getCardView().setBackgroundColor(bgColor);

        // ── Tally canvas ──────────────────────────────────────────────────────
        viewHolder.getCanvas().removeAllViews();
        // The canvas was just emptied because holders are recycled. Without that, each bind would
        // stack another TallyView on top of the previous row's.
        viewHolder.getPlusButton().setColor(counterColor);
        // Both steppers are recolored on every bind, so a recycled holder never keeps the previous
        // counter's button color, even when the minus button is INVISIBLE.
        viewHolder.getMinusButton().setColor(counterColor);

        // ── Progress ──────────────────────────────────────────────────────────
        CounterProgressHelper.updateProgress(counter, viewHolder.getProgress());

        // A new TallyView is built on each bind. Its color comes from a second position lookup,
        // which yields the same Counter as the local variable while the position is stable.
        final TallyView tallyView = new TallyView(
                context, prefs, CounterKt.getColorOrDefault(list.getCounters().get(viewHolder.getBindingAdapterPosition()), prefs)
        );
        // longValue drops the fraction, so a value of 3.75 sizes the tally for 3 while the summary
        // below still shows the decimal value.
        tallyView.updateMinimumHeight(counter.getValue().longValue(), context);
        // The bracketed summary uses the same format as updateCounter, so the text looks the same
        // after a bind as after a tap. Changing one without the other makes the two disagree.
        viewHolder.getCountSummary().setText("[" + CounterUtilsKt.toPlainDecimalString(counter.getValue()) + "]");
        // Added after the removeAllViews call above, so the canvas holds exactly this one
        // TallyView, and this is the instance the stepper listeners below refresh.
        viewHolder.getCanvas().addView(tallyView);

        // ── Stepper button listeners ───────────────────────────────────────────
        viewHolder.getPlusButton().setOnClickListener(v -> onPlusClick(counter, this, tallyView, holder, v));
        // Listeners are rebound on every bind. This replaces those left from the holder's previous
        // counter, together with the Counter and TallyView they captured.
        viewHolder.getPlusButton().setOnLongClickListener(v -> onPlusLongClick(holder, counter, this, tallyView, v));
        // The minus click and long-click handlers get the same Counter and TallyView as the plus
        // ones, so both directions edit one shared object until the next bind.
        viewHolder.getMinusButton().setOnClickListener(v -> onMinusClick(counter, this, tallyView, holder, v));
        viewHolder.getMinusButton().setOnLongClickListener(v -> onMinusLongClick(holder, counter, this, tallyView, v));

        // ── Edit area: keep the edit-mode background while it is open ─────────
        if (viewHolder.getEditArea().getVisibility() == View.VISIBLE) {
            // A recycled holder keeps its edit area's visibility, so an open area needs its shaded
            // background applied again over the base color set above. The branches mirror
            // TallyEditAreaToggle.
            if (prefs.isDarkMode()) {
                // In dark mode the open card is lightened, otherwise darkened. Both start from the
                // resolved background color, which matches bgColor while the position is
                // unchanged.
                viewHolder.getCardView().setBackgroundColor(CounterUtilsKt.lightenColor(CounterKt.getBgColorOrDefault(list.getCounters().get(viewHolder.getBindingAdapterPosition()), prefs)));
            } else {
                viewHolder.getCardView().setBackgroundColor(CounterUtilsKt.darkenColor(CounterKt.getBgColorOrDefault(list.getCounters().get(viewHolder.getBindingAdapterPosition()), prefs)));
            }
        }
        // Long-press toggles the edit area
        holder.itemView.setOnLongClickListener(v -> onHolderLongClick(holder, this, v));

        // ── Edit-area button listeners ─────────────────────────────────────────
        viewHolder.getEditButton().setOnClickListener(v -> onEditClick(this, holder, v));
        // Reset, delete and trivia, like edit, capture only the holder and resolve the counter
        // when clicked, so they act on the row the holder shows at that moment, even after moves.
        viewHolder.getResetButton().setOnClickListener(v -> onResetClick(this, holder, v));
        viewHolder.getDeleteButton().setOnClickListener(v -> onDeleteClick(this, holder, v));
        viewHolder.getTriviaButton().setOnClickListener(v -> onTriviaClick(this, holder, v));
        // The move buttons pass the adapter position to the listener, while edit, reset and delete pass
        // the Counter object.
        viewHolder.getMoveUpButton().setOnClickListener(v -> onMoveUpClick(this, holder, v));
        // Both move handlers read the position at click time, so a card moved earlier reports its
        // new index, not the one it had when bound.
        viewHolder.getMoveDownButton().setOnClickListener(v -> onMoveDownClick(this, holder, v));

        // ── Custom color overlays ─────────────────────────────────────────────
        if (!CounterKt.isDefaultColor(counter)) {
            // Only a custom color tints the edit-area buttons; with the default color the filter
            // left from the holder's previous counter is cleared below.
            viewHolder.getEditButton().setColorFilter(counter.getColor());
            // The raw counter color is used here rather than getColorOrDefault; this branch runs
            // only when isDefaultColor is false.
            viewHolder.getResetButton().setColorFilter(counter.getColor());
            viewHolder.getDeleteButton().setColorFilter(counter.getColor());
            viewHolder.getTriviaButton().setColorFilter(counter.getColor());
            viewHolder.getMoveUpButton().setColorFilter(counter.getColor());
            viewHolder.getMoveDownButton().setColorFilter(counter.getColor());
        } else {
            viewHolder.getEditButton().clearColorFilter();
            viewHolder.getResetButton().clearColorFilter();
            viewHolder.getDeleteButton().clearColorFilter();
            viewHolder.getTriviaButton().clearColorFilter();
            viewHolder.getMoveUpButton().clearColorFilter();
            viewHolder.getMoveDownButton().clearColorFilter();
        }
    }

    /** Colors the icon drawable with the counter's resolved color. */
    private static IconicsDrawable applyIconColor(final TallyListAdapter adapter, final RecyclerView.ViewHolder holder, final IconicsDrawable builder) {
        // The counter is found through the holder's binding position and the adapter's shared
        // prefs field, not through onBindViewHolder's local variables, so this helper needs only
        // the adapter and the holder.
        final Counter counter = adapter.list.getCounters().get(holder.getBindingAdapterPosition());
        // The color is resolved at call time from the holder, so it follows the current list
        // contents and the current prefs.
        return IconicsConvertersKt.colorInt(builder, CounterKt.getColorOrDefault(counter, adapter.prefs));
    }

    /**
     * Unlike the minus handler, every click adds a step with no bound checked here and always
     * reaches updateCounter with ADD.
     */
    private static void onPlusClick(final Counter counter, final TallyListAdapter adapter, final TallyView tallyView, final RecyclerView.ViewHolder holder, final View view) {
        // The counter is changed in place by one count step before the view model is told, e.g. a
        // value of 4 with step 0.5 becomes 4.5.
        counter.setValue(counter.getValue().add(counter.getCountStep()));
        adapter.updateCounter(counter, tallyView, (TallyViewHolder) holder, CounterAction.ADD);
    }

    /** Starts repeating increments while the plus button stays pressed. */
    private static boolean onPlusLongClick(final RecyclerView.ViewHolder holder, final Counter counter, final TallyListAdapter adapter, final TallyView tallyView, final View view) {
        // The handler runs on the looper of the thread delivering the long press. A delay of 0
        // schedules the first step for the next loop pass instead of running it inside this
        // callback.
        final Looper looper = Looper.myLooper();
        // A fresh Handler is made for each long press and passed to the runnable, along with the
        // holder, Counter, adapter and TallyView.
        final Handler handler = new Handler(looper);
        handler.postDelayed(new PlusRepeatRunnable(handler, holder, counter, adapter, tallyView), 0L);
        // Returning true consumes the long press, so no regular click is delivered for the same
        // touch.
        return true;
    }

    /** Decrements the counter only while its value is above zero, and to zero at most. */
    private static void onMinusClick(final Counter counter, final TallyListAdapter adapter, final TallyView tallyView, final RecyclerView.ViewHolder holder, final View view) {
        // compareTo ignores scale, so 0.00 also counts as zero, which BigDecimal.equals would not.
        // At zero or below, the click does nothing and no listener callback fires.
        if (counter.getValue().compareTo(BigDecimal.ZERO) > 0) {
            // subtract can go below zero, and max(ZERO) pins the result. A value of 0.3 with step
            // 0.5 gives -0.2, which becomes 0, while 2 with step 0.5 gives 1.5.
            counter.setValue(counter.getValue().subtract(counter.getCountStep()).max(BigDecimal.ZERO));
            // updateCounter only runs when the value was above zero, so SUB is never sent for a
            // counter already at zero.
            adapter.updateCounter(counter, tallyView, (TallyViewHolder) holder, CounterAction.SUB);
        }
    }

    /** Starts repeating decrements while the minus button stays pressed. */
    private static boolean onMinusLongClick(final RecyclerView.ViewHolder holder, final Counter counter, final TallyListAdapter adapter, final TallyView tallyView, final View view) {
        // Same scheduling as onPlusLongClick: MinusRepeatRunnable is posted with no delay to a new
        // Handler on this thread's looper.
        final Looper looper = Looper.myLooper();
        final Handler handler = new Handler(looper);
        handler.postDelayed(new MinusRepeatRunnable(handler, holder, counter, adapter, tallyView), 0L);
        // true consumes the press, so the single-step onMinusClick does not also fire for it.
        return true;
    }

    /**
     * A long press anywhere on the card gives haptic feedback, then lets TallyEditAreaToggle flip
     * the edit area using the shared prefs and the list. It returns true so no click follows.
     */
    private static boolean onHolderLongClick(final RecyclerView.ViewHolder holder, final TallyListAdapter adapter, final View view) {
        holder.itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        TallyEditAreaToggle.toggleEditArea((TallyViewHolder) holder, adapter.prefs, adapter.list);
        return true;
    }

    /**
     * NO_POSITION means the holder has no current binding position, for example after its item was
     * removed. The click is then dropped without a callback.
     */
    private static void onEditClick(final TallyListAdapter adapter, final RecyclerView.ViewHolder holder, final View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The counter comes from the position read now, not from the bind-time Counter, so the
        // listener gets the counter currently shown in this row.
        adapter.clickListener.onEditCounter(adapter.list.getCounters().get(position));
    }

    private static void onResetClick(final TallyListAdapter adapter, final RecyclerView.ViewHolder holder, final View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Only the listener is told; this adapter leaves the value and the card untouched until
        // the card is rebound.
        adapter.clickListener.onResetCounter(adapter.list.getCounters().get(position));
    }

    private static void onDeleteClick(final TallyListAdapter adapter, final RecyclerView.ViewHolder holder, final View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Removal is left to the listener, and getItemCount keeps reporting the old size until the
        // list itself shrinks.
        adapter.clickListener.onDeleteCounter(adapter.list.getCounters().get(position));
    }

    private static void onTriviaClick(final TallyListAdapter adapter, final RecyclerView.ViewHolder holder, final View view) {
        // Only the current value is passed, not the Counter.
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The value is read when the button is pressed, so the listener gets the counter's value
        // as of the click rather than as of the bind.
        adapter.clickListener.onNumberTrivia(adapter.list.getCounters().get(position).getValue());
    }

    /** Moves the counter up. */
    private static void onMoveUpClick(final TallyListAdapter adapter, final RecyclerView.ViewHolder holder, final View view) {
        // The binding position is passed on as read, with no lookup into the counter list here.
        adapter.clickListener.onMoveCounterUp(holder.getBindingAdapterPosition());
    }

    /** Moves the counter down. */
    private static void onMoveDownClick(final TallyListAdapter adapter, final RecyclerView.ViewHolder holder, final View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Only the index is passed; finding the neighbour and reordering are left to the listener.
        adapter.clickListener.onMoveCounterDown(position);
    }

    /**
     * Applies {@code listAction} through the view model, refreshes the tally view, progress bar
     * and count summary for {@code counter}, then notifies the listener through
     * {@link CounterListener#onCounterCounted}.
     *
     * @param counter     the counter that changed
     * @param tallyView   the tally view to refresh
     * @param holder      the view holder carrying the progress bar and summary label
     * @param listAction  the action applied to the counter
     */
    private void updateCounter(final Counter counter, final TallyView tallyView, final TallyViewHolder holder, final CounterAction listAction) {
        // The counter value has already been changed in place, so the view model receives the
        // updated object along with the list's ids.
        listViewModel.applyCounterAction(list.getId(), list.getSharedListId(), counter, listAction);
        // longValue truncates toward zero, so 7.9 sizes the tally for 7, matching the sizing done
        // at bind time.
        final long newAmount = counter.getValue().longValue();
        // The holder's card context is used because this runs from click handlers and runnables,
        // where the bind-time context is out of reach.
        tallyView.updateMinimumHeight(newAmount, holder.getCardView().getContext());
        // Progress uses the same helper as bind, so the bar updates on each tap without a rebind.
        CounterProgressHelper.updateProgress(counter, holder.getProgress());
        holder.getCountSummary().setText("[" + CounterUtilsKt.toPlainDecimalString(counter.getValue()) + "]");
        // This is called last, so the listener sees the tally, progress and summary already
        // refreshed.
        clickListener.onCounterCounted(holder.itemView);
    }

    /** Entry point for the repeat runnables to apply a counter change. */
    public static void notifyCounterChanged(final TallyListAdapter adapter, final Counter counter, final TallyView tallyView, final TallyViewHolder holder, final CounterAction listAction) {
        // Public and static so the repeat runnables can reach the private updateCounter. Each call
        // repeats the full view-model update, redraw and listener callback for one step.
        adapter.updateCounter(counter, tallyView, holder, listAction);
    }

}

/*
 * Builds the same counter-list screen as its siblings, but with a RoundCounterListAdapter. The
 * adapter receives the list, the view model and this fragment, and the view comes from
 * counter_card_clickable.
 */
package app.counter

import app.counter.edit.BaseCounterListFragment
import app.counters2.RoundCounterListAdapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import de.oblazo.strichliste.R

class CounterListFragment : BaseCounterListFragment() {

    private val tag = CounterListFragment::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        setupView(inflater, container, R.layout.counter_card_clickable)

        initAdapter(RoundCounterListAdapter(list, listViewModel, this))

        return counterView
    }

}

/*
 * Lists the counters with a TallyListAdapter on the counter_card_clickable layout. The base class
 * helpers do all the view and adapter setup.
 */
package app.counter

import app.counter.edit.BaseCounterListFragment
import app.counters2.TallyListAdapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import de.oblazo.strichliste.R

class CounterDetailFragment : BaseCounterListFragment() {

    private val tag = CounterDetailFragment::class.java.simpleName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout is set up before the adapter, the same order the sibling counter-list
        // fragments use.
        setupView(inflater, container, R.layout.counter_card_clickable)
        initAdapter(TallyListAdapter(list, listViewModel, this))
        return counterView
    }

}

/*
 * Shows the counters with a CounterListAdapter and, once the view is built, points a one-step
 * showcase tutorial at the first counter card. The tutorial is posted to counterView, so it runs
 * after onCreateView returns.
 */
package app.counter

import app.counter.edit.BaseCounterListFragment
import app.counters2.CounterListAdapter

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import de.oblazo.strichliste.R

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig

class CounterTutorialFragment : BaseCounterListFragment() {

    private val tag = CounterTutorialFragment::class.java.simpleName

    private fun showTutorial() {
        // Skipped when the fragment is detached. Any exception from building or starting the
        // showcase is only logged.
        if (activity != null && isAdded) {
            counterView.post {
                try {
                    val config = ShowcaseConfig().apply { setDelay(500) }
                    MaterialShowcaseSequence(activity, "counter_tutorial_showcase_id").apply { setConfig(config) }.addSequenceItem(
                        MaterialShowcaseView.Builder(activity)
                            .setTarget(screenBinding.counterRecycler.getChildAt(0))
                            .withRectangleShape()
                            .setContentText(R.string.click_counter_tutorial)
                            .setDismissOnTouch(true)
                            .build()
                    )
                        .start()
                } catch (e: Exception) {
                    Log.e("ClickerFragment", "Failed to display clicker tutorial", e)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        setupView(inflater, container, R.layout.counter_card_clickable)
        initAdapter(CounterListAdapter(list, listViewModel, this))

        // Called after initAdapter, so the recycler already has its adapter when the posted task
        // reads its first child.
        showTutorial()
        return counterView
    }
}

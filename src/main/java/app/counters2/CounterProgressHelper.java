/*
 * Sets a progress bar from a counter's goal: the goal becomes the maximum and the current value
 * the progress, and progress drops to zero when no goal is set.
 */
package app.counters2;

import android.os.Build;
import android.widget.ProgressBar;

import de.oblazo.strichliste.models.Counter;

/** Updates a counter's goal progress bar. */
public abstract class CounterProgressHelper {

    public static void updateProgress(Counter counter, ProgressBar progressBar) {
        if (null != counter.getCountGoal()) {
            progressBar.setMax(counter.getCountGoal().intValue());
            // The animated setProgress overload exists only from API level 24 upward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progressBar.setProgress(counter.getValue().intValue(), true);
            } else {
                progressBar.setProgress(counter.getValue().intValue());
            }
        } else {
            progressBar.setProgress(0);
        }
    }
}

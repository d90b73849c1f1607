// Stand-in for MaterialShowcaseView's MaterialShowcaseSequence (com.github.deano2390:MaterialShowcaseView,
// on JitPack only, not served here): shows its views one after another, after the configured delay,
// once per sequence id; which ids have run is kept in SharedPreferences.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseSequence {
    private final Activity activity;
    private final String sequenceId;
    private final List<MaterialShowcaseView> items = new ArrayList<>();
    private ShowcaseConfig config = new ShowcaseConfig();

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.sequenceId = sequenceId;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView view) {
        items.add(view);
        return this;
    }

    public void start() {
        SharedPreferences prefs = activity.getSharedPreferences("material_showcaseview_prefs", Context.MODE_PRIVATE);
        if (prefs.getBoolean(sequenceId, false) || items.isEmpty()) return;
        // The id is marked done before any item shows, so an interrupted sequence never returns;
        // the library saves progress per dismissed item and resumes there.
        prefs.edit().putBoolean(sequenceId, true).apply();
        new Handler(Looper.getMainLooper()).postDelayed(() -> showFrom(0), config.delay);
    }

    private void showFrom(int index) {
        if (index >= items.size() || activity.isFinishing()) return;
        MaterialShowcaseView view = items.get(index);
        view.onDismissed = () -> showFrom(index + 1);
        view.show(activity);
    }
}

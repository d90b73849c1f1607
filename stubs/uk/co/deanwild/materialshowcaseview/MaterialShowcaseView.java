// Stand-in for MaterialShowcaseView (com.github.deano2390:MaterialShowcaseView, on JitPack only, not
// served here): a plain overlay view that keeps its target and text, shows the text and, when told
// to, goes away on a touch. It draws no spotlight.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {
    private View target;
    private final TextView contentText;
    private boolean dismissOnTouch;
    private boolean rectangleShape;
    Runnable onDismissed;

    MaterialShowcaseView(Activity activity) {
        super(activity);
        contentText = new TextView(activity);
        addView(contentText);
    }

    public View getTarget() {
        return target;
    }

    public CharSequence getContentText() {
        return contentText.getText();
    }

    public boolean isRectangleShape() {
        return rectangleShape;
    }

    /**
     * Attaches the overlay to the content frame at once; the library adds it to the window's decor
     * view and fades it in unless animation is off.
     */
    void show(Activity activity) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this);
    }

    public void hide() {
        ((ViewGroup) getParent()).removeView(this);
        if (onDismissed != null) onDismissed.run();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dismissOnTouch && event.getAction() == MotionEvent.ACTION_UP) hide();
        return true;
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            this.activity = activity;
            this.view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            view.contentText.setText(text);
            return this;
        }

        public Builder setContentText(int textRes) {
            return setContentText(activity.getString(textRes));
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            view.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public Builder withRectangleShape() {
            view.rectangleShape = true;
            return this;
        }

        public MaterialShowcaseView build() {
            if (view.target == null) throw new IllegalArgumentException("A showcase needs a target view");
            return view;
        }
    }
}

/*
 * Robolectric test that MinusView and PlusView paint their bars in the colour last given to
 * setColor. drawnColors lays a view out at 96 by 96 pixels and draws it onto LineColors.
 * LineColors records the paint colour of every drawLine call instead of drawing, and drawnColors
 * returns those colours in call order. The minus must give exactly one line and the plus exactly
 * two, so an extra, missing or differently coloured line fails.
 */
package de.oblazo.strichliste.ui.views;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The - and + buttons draw one and two bars in the colour set last. */
@RunWith(RobolectricTestRunner.class)
public class SignViewTest {
    /** Keeps the colour of each line drawn on it. */
    private static final class LineColors extends Canvas {
        final List<Integer> colors = new ArrayList<>();

        /**
         * Only drawLine calls are recorded, so anything drawn through other Canvas methods would
         * not show up in the list.
         */
        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            colors.add(paint.getColor());
        }
    }

    private static List<Integer> drawnColors(SignView view) {
        view.layout(0, 0, 96, 96);
        LineColors canvas = new LineColors();
        view.draw(canvas);
        return canvas.colors;
    }

    @Test
    public void signsAreDrawnInTheColourSet() {
        MinusView minus = new MinusView(RuntimeEnvironment.getApplication(), null);
        PlusView plus = new PlusView(RuntimeEnvironment.getApplication(), null);
        minus.setColor(Color.RED);
        plus.setColor(Color.BLUE);

        assertEquals(List.of(Color.RED), drawnColors(minus));
        assertEquals(List.of(Color.BLUE, Color.BLUE), drawnColors(plus));
    }
}

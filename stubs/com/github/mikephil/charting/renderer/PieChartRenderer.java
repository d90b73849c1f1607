// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, published on JitPack only, not
// served here): the pie renderer, holding the paint of the centre text.
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;

public class PieChartRenderer {
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Paint getPaintCenterText() {
        return paintCenterText;
    }
}

// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, published on JitPack only, not
// served here): the base of the axes: label count, label formatter and minimum.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private int labelCount = 6;
    private ValueFormatter valueFormatter;
    private float axisMinimum;

    public int getLabelCount() {
        return labelCount;
    }

    /**
     * Any count is kept here; MPAndroidChart clamps it to between 2 and 25.
     */
    public void setLabelCount(int count) {
        labelCount = count;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }
}

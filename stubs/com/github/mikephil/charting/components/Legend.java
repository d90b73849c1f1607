// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, published on JitPack only, not
// served here): the chart legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}

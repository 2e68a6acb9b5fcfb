// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, not by Maven Central):
// the chart's legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}

// Stand-in for MPAndroidChart's YAxis (the library is not served here): only the AxisBase settings.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}

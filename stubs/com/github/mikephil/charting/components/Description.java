// Stand-in for MPAndroidChart's Description (the library is not served here): only enabled is set, and
// the stand-in LineChart draws no description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}

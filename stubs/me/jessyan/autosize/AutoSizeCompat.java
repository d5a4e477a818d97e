// Stand-in for me.jessyan.autosize.AutoSizeCompat (not served here): adapts a Resources' DisplayMetrics
// to the design size of AutoSizeConfig's UnitsManager. With the MM sub-unit, xdpi is set so that
// TypedValue.applyDimension(COMPLEX_UNIT_MM, v, metrics) == v * widthPixels / designWidth.
// dp and sp would need a design width in dp, which nothing here sets, so density and scaledDensity stay
// as they are.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        UnitsManager units = AutoSizeConfig.getInstance().getUnitsManager();
        if (units.getSupportSubunits() == Subunits.MM && units.getDesignWidth() > 0) {
            DisplayMetrics metrics = resources.getDisplayMetrics();
            // applyDimension(MM) is value * xdpi / 25.4
            metrics.xdpi = metrics.widthPixels * 25.4f / units.getDesignWidth();
        }
    }
}

// Stand-in for me.jessyan.autosize.unit.UnitsManager (not served here): holds the design size and the
// sub-unit that AutoSizeCompat adapts. Only the width of the design size is used (sizes follow the
// screen width); the dp/sp flags are kept but dp and sp are not adapted here.
package me.jessyan.autosize.unit;

public class UnitsManager {

    private float mDesignWidth;
    private boolean mSupportDP = true;
    private boolean mSupportSP = true;
    private Subunits mSupportSubunits = Subunits.NONE;

    public UnitsManager setDesignSize(float designWidth, float designHeight) {
        mDesignWidth = designWidth;
        return this;
    }

    public float getDesignWidth() {
        return mDesignWidth;
    }

    public UnitsManager setSupportDP(boolean supportDP) {
        mSupportDP = supportDP;
        return this;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        mSupportSP = supportSP;
        return this;
    }

    public UnitsManager setSupportSubunits(Subunits supportSubunits) {
        mSupportSubunits = supportSubunits;
        return this;
    }

    public Subunits getSupportSubunits() {
        return mSupportSubunits;
    }
}

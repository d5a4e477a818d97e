// Stand-in for me.jessyan.autosize.unit.Subunits (not served here): the sub-unit that AutoSize adapts.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE,
    // TypedValue.COMPLEX_UNIT_MM, used as a unit of the design size.
    MM
}

/*
 * Pairs a string key with a Float value, compared by key and by the value's numeric ordering.
 */
package com.talvalia.jiadian.entity

data class ValueEntry(val key: String, val value: Float) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ValueEntry
        if (this.key != other.key) return false
        // compareTo treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // Float.hashCode below.
        if (this.value.compareTo(other.value) != 0) return false
        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = result * 31 + value.hashCode()
        return result
    }

}

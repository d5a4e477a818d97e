/*
 * Carries only a mutable selection flag, false unless set.
 */
package com.talvalia.jiadian.entity

data class EmptySiteEntity(
    var select: Boolean = false,
)

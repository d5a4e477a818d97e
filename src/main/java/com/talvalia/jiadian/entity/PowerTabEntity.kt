/*
 * Mutable tab model with three nullable strings and a select flag that defaults to false.
 */
package com.talvalia.jiadian.entity

data class PowerTabEntity(
    var viewDescs: String? = null,
    var viewName: String? = null,
    var viewType: String? = null,
    var select: Boolean = false,
)

/*
 * Pairs an action name with a payload of any type T; both are reassignable.
 */
package com.talvalia.jiadian.entity

data class ParamEntity<T>(
    var action: String,
    var params: T
)

/*
 * A named, keyed form entry whose value may be absent.
 */
package com.talvalia.jiadian.entity

data class FormItemEntity(
    var name: String, var key: String, var value: String? = null
)

/*
 * Holds one server host string and whether it is the default.
 */
package com.talvalia.lib.core.net

data class Host(
    var host: String,
    var default: Boolean = false
)

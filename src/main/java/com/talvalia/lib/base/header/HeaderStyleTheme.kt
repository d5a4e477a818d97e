/*
 * Names the header themes that JHeaderManager maps to style factories.
 */
package com.talvalia.lib.base.header

enum class HeaderStyleTheme {
    LIGHT_NORMAL, TRANSPARENT, GOOGLE
}

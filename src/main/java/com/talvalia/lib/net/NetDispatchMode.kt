/*
 * Two dispatch modes, SINGLE and NORMAL, chosen per request.
 */
package com.talvalia.lib.net

enum class NetDispatchMode {
    SINGLE, NORMAL
}

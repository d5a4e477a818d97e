/*
 * Cache choices: TAG carries a tag; AUTO and NOT carry none.
 */
package com.talvalia.lib.net

sealed class NetCacheStrategy(var tag: String?) {
    class TAG(tag: String) : NetCacheStrategy(tag)
    object AUTO : NetCacheStrategy(null)
    object NOT : NetCacheStrategy(null)
}

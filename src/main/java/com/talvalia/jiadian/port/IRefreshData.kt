/*
 * Declares one callback, onRefresh, taking no arguments and returning nothing.
 */
package com.talvalia.jiadian.port

interface IRefreshData {
    fun onRefresh()
}

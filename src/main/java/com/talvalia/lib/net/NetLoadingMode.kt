/*
 * Loading modes that ParamImpl maps to an ILoadingStrategy.
 */
package com.talvalia.lib.net

enum class NetLoadingMode {
    SHOW, DELAY, HIDE
}

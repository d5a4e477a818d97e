/*
 * Holds the production and test server base URLs as compile-time constants.
 */
package com.talvalia.jiadian.global

object Constant {

    const val HOST_PROD = "http://console.host.example:6011/"

    const val HOST_TEST = "http://203.0.113.10:6011/"


}

/*
 * Carries a required integer STAState with optional STASSID and STAPass strings.
 */
package com.talvalia.jiadian.entity

data class LanSTAInfo(var STAState: Int, var STASSID: String? = null, var STAPass: String? = null)

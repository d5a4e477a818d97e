package com.talvalia.jiadian.net

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Runtime retention lets UdpManager read action and type by reflection.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class UDP(val action: String, val type: Int)

/*
 * Marks a service method with the action and type put into each request it sends.
 */
package com.talvalia.jiadian.net

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class UDP(val action: String, val type: Int)

/*
 * Exposes SharedPreferences entries as Kotlin property delegates, for example var count by
 * prefs.int(). Each delegate stores under the given key or, when key is null, under the property's
 * own name, so renaming a property without a key switches it to a new entry and leaves the old
 * value behind. Every read goes straight to SharedPreferences with no caching. Every write opens
 * an editor and calls apply(), which updates the in-memory values at once and writes to disk in
 * the background.
 */
package com.talvalia.lib.core.ext

import android.content.SharedPreferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

private inline fun <T> SharedPreferences.delegate(
    key: String? = null,
    defaultValue: T,
    crossinline getter: SharedPreferences.(String, T) -> T?,
    crossinline setter: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor
): ReadWriteProperty<Any, T> = object : ReadWriteProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T = getter(key ?: property.name, defaultValue)!!

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) = edit().setter(key ?: property.name, value).apply()
}

fun SharedPreferences.int(
    key: String? = null,
    defValue: Int = 0,
): ReadWriteProperty<Any, Int> = object : ReadWriteProperty<Any, Int> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Int {
        // Returns defValue while the key is absent; a value stored under this key as another type
        // makes getInt throw ClassCastException.
        return getInt(key ?: property.name, defValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        edit().putInt(key ?: property.name, value).apply()
    }
}

fun SharedPreferences.long(
    key: String? = null,
    defValue: Long = 0L,
): ReadWriteProperty<Any, Long> = object : ReadWriteProperty<Any, Long> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Long {
        return getLong(key ?: property.name, defValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        edit().putLong(key ?: property.name, value).apply()
    }
}

fun SharedPreferences.float(
    key: String? = null,
    defValue: Float = 0F,
): ReadWriteProperty<Any, Float> = object : ReadWriteProperty<Any, Float> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Float {
        return getFloat(key ?: property.name, defValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Float) {
        edit().putFloat(key ?: property.name, value).apply()
    }
}

fun SharedPreferences.boolean(
    key: String? = null,
    defValue: Boolean = false,
): ReadWriteProperty<Any, Boolean> = object : ReadWriteProperty<Any, Boolean> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        return getBoolean(key ?: property.name, defValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        edit().putBoolean(key ?: property.name, value).apply()
    }
}

/**
 * The set returned by getValue may be the instance SharedPreferences holds, so build a new set and
 * assign it rather than changing the returned one in place.
 */
fun SharedPreferences.stringSet(
    key: String? = null,
    defValue: Set<String> = setOf(),
): ReadWriteProperty<Any, Set<String>> = object : ReadWriteProperty<Any, Set<String>> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Set<String> {
        // The !! holds because a missing key yields the non-null defValue.
        return getStringSet(key ?: property.name, defValue)!!
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Set<String>) {
        edit().putStringSet(key ?: property.name, value).apply()
    }
}

fun SharedPreferences.string(
    key: String? = null,
    defValue: String = "",
): ReadWriteProperty<Any, String> = object : ReadWriteProperty<Any, String> {
    override fun getValue(thisRef: Any, property: KProperty<*>): String {
        // As with stringSet, an absent key returns the non-null defValue, so the !! does not fail
        // for missing entries.
        return getString(key ?: property.name, defValue)!!
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        edit().putString(key ?: property.name, value).apply()
    }
}

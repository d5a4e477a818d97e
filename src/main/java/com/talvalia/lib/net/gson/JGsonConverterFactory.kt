/*
 * Wraps GsonConverterFactory.create so Retrofit parses bodies with the caller's configured Gson.
 */
package com.talvalia.lib.net.gson

import com.google.gson.Gson
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 使用指定 Gson 的转换工厂
 */
object JGsonConverterFactory {
    fun create(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)
}

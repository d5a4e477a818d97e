/*
 * Builds OkHttp upload bodies from files, either as a multipart form part or as a raw octet-stream
 * body, and maps a Boolean to 1 or 0.
 */
package com.talvalia.jiadian.ext

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 文件上传用的
 */
fun File.toMultipartBody(key: String = "file"): MultipartBody {
    // The part uses the file's own name as its filename, under the given form key.
    return MultipartBody.Builder()
        .setType(MultipartBody.FORM) // Set the Content-Type of the request body to multipart/form-data
        .addFormDataPart(
            key,
            name,
            asRequestBody("application/octet-stream".toMediaTypeOrNull())
        )
        .build()
}


/**
 * The whole file is sent as the body with no multipart wrapping.
 */
fun File.toBinaryBody(): RequestBody {
    return asRequestBody("application/octet-stream".toMediaType())
}


fun Boolean.toInt(): Int {
    return if (this) 1 else 0
}

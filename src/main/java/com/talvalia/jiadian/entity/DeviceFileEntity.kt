package com.talvalia.jiadian.entity

/**
 * Every field has a default, so the class has a no-arg constructor and Gson runs it, which sets title.
 */
data class DeviceFileEntity(
    var name: String? = null,
    var md5: String? = null,
    var dsize: Int? = null,
    var fsize: Int? = null,
    var offset: Int? = null,

    ) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore title.
     */
    var title: String = "LUA文件"
}

package com.talvalia.jiadian.entity

/**
 * dsize, fsize and offset have no defaults, so callers must pass them.
 */
data class DeviceFileEntity(
    var name: String? = null,
    var md5: String? = null,
    var dsize: Int?,
    var fsize: Int?,
    var offset: Int?,

    ) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore title.
     */
    var title: String = "LUA文件"
}

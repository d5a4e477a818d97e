/*
 * Models one node of a station hierarchy that nests child nodes and carries two device lists,
 * which deviceList labels and merges.
 */
package com.talvalia.jiadian.entity

/**
 * 用于存储电站数据
 */
data class StationTreeEntity(
    val id: String? = null,
    val name: String? = null,
    val parentId: String? = null,
    val stationId: String? = null,
    val createTime: String? = null,
    val level: Int? = null,
    val childs: List<StationTreeEntity>? = null,
    val devices: List<DeviceEntity>? = null,
    val deviceMasters: List<DeviceEntity>? = null,
    var isExpand: Boolean = false
) {
    /**
     * Each read changes the shared DeviceEntity objects. Masters get type "1" and their children
     * "2". Children of plain devices get that parent's id and serial. The result lists devices
     * first, then masters, with null lists treated as empty.
     */
    val deviceList: List<DeviceEntity> get() {
        deviceMasters?.forEach {
            it.deviceType = "1"
            it.childList?.forEach { child ->
                child.deviceType = "2"
            }
        }
        devices?.forEach {
            val masterId = it.id
            val masterSn = it.deviceSn
            it.childList?.forEach { child ->
                child.masterSn = masterSn
                child.masterId = masterId
            }
        }
        return (devices ?: emptyList()) + (deviceMasters ?: emptyList())
    }

}

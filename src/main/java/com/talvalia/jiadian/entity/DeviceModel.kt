/*
 * Holds a returned model's name and code, plus the IDs, names and codes of its linked business and
 * device type.
 */
package com.talvalia.jiadian.entity

/**
 * Every field defaults to null, so an empty construction leaves all values unset.
 */
data class DeviceModel(
    /**
     * 返回名称
     */
    var name: String? = null,
    /**
     * 返回编号
     */
    var code: String? = null,
    /**
     * 联动业务编号id
     */
    var businessId: String? = null,
    /**
     * 联动业务名称name
     */
    var businessName: String? = null,
    /**
     * 联动业务编号code
     */
    var businessCode: String? = null,
    /**
     * 设备设型code
     */
    var typeCode: String? = null,
    /**
     * 设备类型名称
     */
    var typeName: String? = null,
)

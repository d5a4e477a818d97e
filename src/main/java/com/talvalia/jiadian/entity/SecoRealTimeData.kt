/*
 * Immutable record whose fields are all nullable and default to null, so partly filled data still
 * constructs. Backticks allow one name that starts with a digit and one that contains hyphens.
 */
package com.talvalia.jiadian.entity

data class SecoRealTimeData(
    val id: Int? = null,
    val name: String? = null,
    val sn: String? = null,
    val pid: Int? = null,
    val model: String? = null,
    val type: String? = null,
    val `485Port`: Int? = null,
    val fwver: String? = null,
    val fwver2: String? = null,
    val `exta-tempApplyEnv`: Int? = null,
    val online: Int? = null,
    val values: SecoRealTimeDataValues? = null
)

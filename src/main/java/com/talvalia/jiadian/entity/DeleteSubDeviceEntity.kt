/*
 * Wraps a list of integer ids in a field named id_list.
 */
package com.talvalia.jiadian.entity

data class DeleteSubDeviceEntity(var id_list: List<Int>)

package com.talvalia.jiadian.entity

/**
 * getSn 的返回：设备 SN
 */
data class Student(var sn: String? = null)

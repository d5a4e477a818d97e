/*
 * Company record whose nine fields are all nullable strings defaulting to null, so any may be
 * absent.
 */
package com.talvalia.jiadian.entity

data class Company(
    var id: String? = null,
    var createTime: String? = null,
    var name: String? = null,
    var code: String? = null,
    var address: String? = null,
    var contactPerson: String? = null,
    var contactPhone: String? = null,
    var email: String? = null,
    var companyType: String? = null
)

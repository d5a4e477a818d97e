/*
 * Holds an account's identifying strings and an optional Company, with equals and hashCode built
 * from all six properties in declaration order.
 */
package com.talvalia.jiadian.entity

data class User(
    var id :String? = null,
    var name:String? = null,
    var username:String? = null,
    var roleNames:String? = null,
    var dictCodeName:String? = null,
    var company: Company? = null,
){


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as User
        if (this.id != other.id) return false
        if (this.name != other.name) return false
        if (this.username != other.username) return false
        if (this.roleNames != other.roleNames) return false
        if (this.dictCodeName != other.dictCodeName) return false
        // Company comparison goes through Company's own equals, so two users match only as far as
        // that class defines equality.
        if (this.company != other.company) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = result * 31 + (name?.hashCode() ?: 0)
        result = result * 31 + (username?.hashCode() ?: 0)
        result = result * 31 + (roleNames?.hashCode() ?: 0)
        result = result * 31 + (dictCodeName?.hashCode() ?: 0)
        // Mixes in Company's hashCode, which must agree with its equals for User hashes to stay
        // consistent.
        result = result * 31 + (company?.hashCode() ?: 0)
        return result
    }
}

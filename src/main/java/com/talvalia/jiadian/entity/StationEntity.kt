/*
 * Holds one station record and writes it to an Android Parcel so it can be passed between
 * components. writeToParcel and Creator.createFromParcel must handle the same fields in the same
 * order. Booleans travel as 1/0 ints, and the nullable status travels as a presence flag followed
 * by its value.
 */
package com.talvalia.jiadian.entity

import android.os.Parcel
import android.os.Parcelable

data class StationEntity(
    var id: String?,
    var name: String? = null,
    var select: Boolean = false,
    var itemType: Int = 1,
    var isShowDelete: Boolean = false,
    val address: String? = null,
    val city: String? = null,
    val companyId: String? = null,
    val county: String? = null,
    val createTime: String? = null,
    val organizationId: String? = null,
    val organizationName: String? = null,
    val province: String? = null,
    val startTime: String? = null,
    val stationStructureId: String? = null,
    val status: Int? = null,
    val updateTime: String? = null
) : Parcelable {
    class Creator : Parcelable.Creator<StationEntity> {
        override fun createFromParcel(source: Parcel): StationEntity {
            // Arguments are positional, so each read must follow the constructor order and the
            // write order in writeToParcel, or every later field shifts. For status, a flag of 0
            // yields null; otherwise the next int is read, so flag 1 then 3 gives status 3.
            return StationEntity(
                source.readString(),
                source.readString(),
                source.readInt() != 0,
                source.readInt(),
                source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<StationEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StationEntity> = Creator()
    }

    /**
     * 0 means the parcel carries no special contents such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        // Read back with != 0, so any nonzero value restores true.
        out.writeInt((if (select) 1 else 0))
        out.writeInt(itemType)
        out.writeInt((if (isShowDelete) 1 else 0))
        out.writeString(address)
        out.writeString(city)
        out.writeString(companyId)
        out.writeString(county)
        out.writeString(createTime)
        out.writeString(organizationId)
        out.writeString(organizationName)
        out.writeString(province)
        out.writeString(startTime)
        out.writeString(stationStructureId)
        // nullable status: presence flag, then value
        status.apply {
            if (this == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(this)
            }
        }
        out.writeString(updateTime)
    }
}

/*
 * Holds timestamps, three integer fields and four optional strings, and writes them to a Parcel by
 * hand. createFromParcel reads the fields in exactly the order writeToParcel writes them. Any
 * field that is added, removed or reordered must therefore be changed in both places at once.
 */
package com.talvalia.lib.core.check

import android.os.Parcel
import android.os.Parcelable

data class AppModel(
    val id: Long?,
    val createTime: Long,
    val updateTime: Long,
    val expireTime: Long,
    val serverTime: Long,
    val offlineJudge: Int,
    val enforceCheck: Int,
    val status: Int,
    val remark: String?,
    val packageName: String?,
    val remindMessage: String?,
    val operator: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // The nullable id is written as a presence flag followed by the value. A null id
            // writes just 0, while an id of 42 writes 1 and then 42L; the reader checks the flag
            // before reading a long.
            id.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeLong(it)
                }
            }
            writeLong(createTime)
            writeLong(updateTime)
            writeLong(expireTime)
            writeLong(serverTime)
            writeInt(offlineJudge)
            writeInt(enforceCheck)
            writeInt(status)
            writeString(remark)
            writeString(packageName)
            writeString(remindMessage)
            writeString(operator)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AppModel> {
        override fun createFromParcel(parcel: Parcel) = AppModel(
            parcel.readInt().let {
                if (it == 0) null else parcel.readLong()
            },
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<AppModel?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppModel> = Creator()
    }
}

/*
 * Mutable record of one sub-device's string attributes that can be passed through an Android
 * Parcel. writeToParcel writes the ten fields in constructor order, and CREATOR.createFromParcel
 * reads them back by position into the constructor, so both lists must change together.
 * deviceTypeEnum looks up subdevType through IDeviceConfig each time it is read.
 */
package com.talvalia.jiadian.entity

import android.os.Parcel
import android.os.Parcelable

import com.talvalia.jiadian.port.IDeviceConfig

data class LanSubDeviceDetails(
    var id: String? = null,
    var deviceName: String? = null,
    var subdevSN: String? = null,
    var addr: String? = null,
    var subdevMod: String? = null,
    var subdevType: String? = null,
    var MAVer: String? = null,
    var COVer: String? = null,
    var pid: String? = null,
    var exta_tempApplyEnv: String? = null
) : Parcelable {

    /**
     * Computed on every access rather than stored, so it is left out of equals, hashCode, copy and
     * the parcel.
     */
    val deviceTypeEnum: IDeviceConfig?
        get() = IDeviceConfig.findDeviceConfigByTypeCode(subdevType)

    /**
     * Zero, because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    // The last field is printed under its wire name "exta-tempApplyEnv".
    override fun toString(): String {
        return "LanSubDeviceDetails(id=$id, deviceName=$deviceName, subdevSN=$subdevSN, addr=$addr, " +
            "subdevMod=$subdevMod, subdevType=$subdevType, MAVer=$MAVer, COVer=$COVer, pid=$pid, " +
            "exta-tempApplyEnv=$exta_tempApplyEnv)"
    }

    /**
     * This order is the parcel format: moving or adding a field shifts every later read in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(deviceName)
        dest.writeString(subdevSN)
        dest.writeString(addr)
        dest.writeString(subdevMod)
        dest.writeString(subdevType)
        dest.writeString(MAVer)
        dest.writeString(COVer)
        dest.writeString(pid)
        dest.writeString(exta_tempApplyEnv)
    }

    /**
     * Named CREATOR so that Android finds it through the static CREATOR field it requires.
     */
    companion object CREATOR : Parcelable.Creator<LanSubDeviceDetails> {
        override fun createFromParcel(parcel: Parcel): LanSubDeviceDetails {
            // Each readString returns null where null was written, so unset fields stay null after
            // the round trip.
            return LanSubDeviceDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LanSubDeviceDetails?> {
            return arrayOfNulls(size)
        }
    }
}

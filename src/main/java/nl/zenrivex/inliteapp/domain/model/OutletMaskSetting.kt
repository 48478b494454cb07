/*
 * Pairs a device id with an outlet mask byte, readable by Gson under the same JSON names and
 * passable between components as an Android Parcel.
 */
package nl.zenrivex.inliteapp.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class OutletMaskSetting(
    @SerializedName("deviceId")
    var deviceId: Int = 0,
    @SerializedName("outletMask")
    var outletMask: Byte = 0
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(deviceId)
        out.writeByte(outletMask)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OutletMaskSetting> =
            object : Parcelable.Creator<OutletMaskSetting> {
                // Reads the int first and then the byte, the order writeToParcel writes them;
                // changing one side without the other mixes up the values.
                override fun createFromParcel(parcel: Parcel) =
                    OutletMaskSetting(parcel.readInt(), parcel.readByte())

                override fun newArray(size: Int) = arrayOfNulls<OutletMaskSetting>(size)
            }
    }
}

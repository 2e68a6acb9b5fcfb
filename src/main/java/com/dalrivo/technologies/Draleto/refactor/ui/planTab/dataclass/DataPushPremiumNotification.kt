package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

import android.os.Parcel
import android.os.Parcelable

/**
 * A premium offer push notification (type 3): the offered product ([productId], the message's
 * "idProducto") and how long the offer lasts ([dateOffer], its "tiempoOferta"). It travels to
 * SplashActivity as a parcelable extra; the splash forwards it to MenuActivity as its string form,
 * which is its JSON.
 */
data class DataPushPremiumNotification(
    var type: Int = -1,
    var productId: String = "",
    var dateOffer: String = "",
) : Parcelable {
    override fun toString(): String = com.google.gson.Gson().toJson(this)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(productId)
        dest.writeString(dateOffer)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataPushPremiumNotification> =
            object : Parcelable.Creator<DataPushPremiumNotification> {
                override fun createFromParcel(source: Parcel): DataPushPremiumNotification =
                    DataPushPremiumNotification(source.readInt(), source.readString() ?: "", source.readString() ?: "")

                override fun newArray(size: Int): Array<DataPushPremiumNotification?> = arrayOfNulls(size)
            }
    }
}

package app.onboarding.weight

import android.os.Parcel
import android.os.Parcelable

/**
 * A gender picked in the gender picker, as the user data sheet reads the answer (a list under
 * "ARGS_VALUE", UserDataResultListener kind 1): [gender] is the picked value, matched against the
 * English and Spanish labels of app.locale.Genders. Written from that caller.
 */
data class GenderOption(
    val gender: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gender)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenderOption> =
            object : Parcelable.Creator<GenderOption> {
                override fun createFromParcel(source: Parcel): GenderOption =
                    GenderOption(source.readString() ?: "")

                override fun newArray(size: Int): Array<GenderOption?> = arrayOfNulls(size)
            }
    }
}

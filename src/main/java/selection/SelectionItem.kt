package selection

import android.os.Parcel
import android.os.Parcelable

/**
 * One row picked in the settings' option picker, as the language and units screen reads its answer
 * (a list under "ARGS_VALUE", DispatchLambda kind 17): [kind] says which setting it was picked for
 * (0 app language, 1 mass and volume unit, 2 length unit, 3 energy unit, 4 food database language),
 * [index] the row's position and [label] its shown text (the picker: fragments/LanguageUnitsClickListener).
 */
data class SelectionItem(
    val kind: Int,
    val index: Int,
    val label: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(kind)
        dest.writeInt(index)
        dest.writeString(label)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectionItem> =
            object : Parcelable.Creator<SelectionItem> {
                override fun createFromParcel(source: Parcel): SelectionItem =
                    SelectionItem(source.readInt(), source.readInt(), source.readString() ?: "")

                override fun newArray(size: Int): Array<SelectionItem?> = arrayOfNulls(size)
            }
    }
}

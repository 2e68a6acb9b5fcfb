package bundles

import android.os.Bundle
import androidx.core.os.BundleCompat
import app.picker.PickerWeightResponse

/** Typed readers of the results the picker sheets answer with. */
object BundleExtensions {
    /** The weight picker's answer, under "CALLBACK_PICKER_WEIGHT_RESPONSE". */
    @JvmStatic
    fun getPickerWeightResponse(bundle: Bundle): PickerWeightResponse? =
        BundleCompat.getSerializable(bundle, "CALLBACK_PICKER_WEIGHT_RESPONSE", PickerWeightResponse::class.java)
}

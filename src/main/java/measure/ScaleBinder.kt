package measure

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A scale whose drawn width is read after layout (ActionTask kind 27): the screen that shows it
 * ([fragment]) and its unit, 101 inches or 100 centimetres.
 */
interface ScaleBinder {
    val fragment: ScaleScreen
    val unit: Int
}

/** A screen with a measuring scale; [scaleViewModel] keeps the measured widths. */
interface ScaleScreen {
    fun scaleViewModel(): ScaleWidths
}

/** The measured widths of the scale in px; each is set once, from the first nonzero measurement. */
class ScaleWidths : ViewModel() {
    val inchesScaleWidth = MutableLiveData<Int?>(null)
    val cmScaleWidth = MutableLiveData<Int?>(null)
}

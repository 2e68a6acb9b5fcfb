package measure

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A ruler whose drawn width is read after layout (ActionTask kind 26): the screen that shows it
 * ([fragment]) and its unit, 101 inches or 100 centimetres.
 */
interface RulerBinder {
    val fragment: RulerScreen
    val unit: Int
}

/** A screen with a measuring ruler; [rulerViewModel] keeps the measured widths. */
interface RulerScreen {
    fun rulerViewModel(): RulerWidths
}

/** The measured widths of the ruler in px: the inches one is kept from its first measure. */
class RulerWidths : ViewModel() {
    val inchesWidth = MutableLiveData<Int?>(null)
    val cmWidth = MutableLiveData<Int?>(null)
}

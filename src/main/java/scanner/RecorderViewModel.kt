package scanner

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File

/**
 * The activity-scoped view model of the log-items sheet's scanner (camera) tab, so the scanner
 * screen (TextToFoodCameraFragment) and the sheet share one instance.
 */
class RecorderViewModel : ViewModel() {

    /** The last photo the scanner took of a meal; null before any. */
    val capturedPhoto = MutableLiveData<File?>()

    /** The scanner's three flags, as last set by updateFlags; all false until then. */
    val flags = MutableLiveData(BooleanArray(3))
}

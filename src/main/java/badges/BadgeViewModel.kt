package badges

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Whether the new-feature badges of the log-items sheet (scanner, voice) are being shown; the sheet
 * turns it off when it closes.
 */
class BadgeViewModel : ViewModel() {
    private val active = MutableLiveData(false)
    val isActive: LiveData<Boolean> get() = active

    fun setActive(value: Boolean) {
        active.value = value
    }
}

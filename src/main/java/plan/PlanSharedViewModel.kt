package plan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Plan screen state shared at activity scope with the screens opened over it (the barcode
 * scanner): whether the main screen's bottom navigation shows (a screen that covers the plan hides
 * it while it is open) and whether the plan shows its loading state (the scanner clears it when it
 * opens).
 */
class PlanSharedViewModel : ViewModel() {

    private val _bottomNavigationVisible = MutableLiveData(true)

    /** Whether the bottom navigation should show. */
    val bottomNavigationVisible: LiveData<Boolean> = _bottomNavigationVisible

    fun setBottomNavigationVisible(visible: Boolean) {
        if (_bottomNavigationVisible.value != visible) _bottomNavigationVisible.value = visible
    }

    private val _loading = MutableLiveData(false)

    /** Whether the plan shows its loading state. */
    val loading: LiveData<Boolean> = _loading

    fun setLoading(isLoading: Boolean) {
        if (_loading.value != isLoading) _loading.value = isLoading
    }
}

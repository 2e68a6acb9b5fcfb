package tabs

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State the meal tabs share with the meal-suggestions sheet that opens over them: whether the
 * sheet is showing ([rechangeVisible]), whether the tabs are to reload their meals when it closes
 * ([refreshFlag]) and which meal type the sheet last changed ([progressValue], -1 for none).
 */
class MealTabsViewModel : ViewModel() {

    private val _rechangeVisible = MutableStateFlow(false)
    val rechangeVisible: StateFlow<Boolean> = _rechangeVisible.asStateFlow()

    private val _refreshFlag = MutableStateFlow(false)
    val refreshFlag: StateFlow<Boolean> = _refreshFlag.asStateFlow()

    private val _progressValue = MutableStateFlow(-1)
    val progressValue: StateFlow<Int> = _progressValue.asStateFlow()

    fun setRechangeVisible(visible: Boolean) {
        _rechangeVisible.value = visible
    }

    fun setRefreshFlag(refresh: Boolean) {
        _refreshFlag.value = refresh
    }

    /** Records [mealTypeId] as the meal the suggestions sheet changed. */
    fun setProgressValue(mealTypeId: Int) {
        _progressValue.value = mealTypeId
    }
}

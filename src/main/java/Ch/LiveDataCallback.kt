package Ch

/**
 * The observers that keep a screen's shared LiveData active while the screen runs: kind 12 the
 * signed-in user (HomeViewModel.userLiveData), kind 13 the current day's record
 * (PlannerViewModel.dailyRecordLive). The screens and sheets of the activity read those values
 * through their view models (BaseBottomSheet.mUserViewModel and mCurrentDailyRecordViewModel), so
 * an observer only has to keep them loaded and current; each value is logged.
 */
class LiveDataCallback(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            12 -> println("user loaded: ${value != null}")
            13 -> println("current daily record loaded: ${value != null}")
            else -> println("observed value ($kind): ${value != null}")
        }
    }
}

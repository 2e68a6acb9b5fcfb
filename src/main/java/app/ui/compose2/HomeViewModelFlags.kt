package app.ui.compose2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.pushnotification.sheet.HomeViewModel

/** No writer of the plan banners' compose-banner flag exists in the tree: unset (null), never changed. */
private val noDailyRecordFlag: LiveData<Boolean?> = MutableLiveData(null)

/**
 * The flag ScreenObserver 12 hands the plan banners as showComposeBanner (an unset flag counts as
 * false there). HomeViewModel keeps no such flag and nothing writes one, so it reads null (a
 * reading; a member of that name on HomeViewModel wins).
 */
val HomeViewModel.dailyRecordFlag: LiveData<Boolean?>
    get() = noDailyRecordFlag

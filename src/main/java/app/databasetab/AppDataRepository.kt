package app.databasetab

import android.util.Log
import androidx.compose.runtime.MutableState
import app.database.DatabaseViewModel
import app.food.viewmodel.MultipleDaysDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The job the days sheet launches when the finger leaves the calendar (TouchReleaseCoroutine): it
 * undoes what the drag selection turned off when it started (SingleDaySelection): 150 ms later the
 * calendar scrolls again ([scrollEnabled]) and the view model's flag is set back, and 100 ms after
 * that the sheet can be dragged again. completion is the compiled form's constructor argument
 * (null where the release step builds it).
 */
class AppDataRepository(
    private val databaseViewModel: DatabaseViewModel,
    private val sheet: MultipleDaysDialogFragment,
    private val scrollEnabled: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(150L)
        scrollEnabled.value = true
        databaseViewModel.setAllowPublicFlag(true)
        delay(100L)
        Log.d("SCROLL", "TRUEE TOUCH")
        sheet.bottomSheetBehavior?.isDraggable = true
    }
}

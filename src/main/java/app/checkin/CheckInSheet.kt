package app.checkin

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import app.progress.compose.CheckInState
import app.progress.ui.SheetActionLambda
import app.progress.ui.SheetEventLambda
import app.sheet.SheetScopeLambda

/** A check-in sheet's button callback (weight, body measures). */
typealias CheckInCallback = () -> Unit

/**
 * The check-in as the plan's calories sheets show it, while [state] is open: the progress tab's
 * check-in body ([app.calendar.CheckInContent]) over the days of [dates] (their texts, the last
 * one first shown). Closing hides the sheet ([closeSheet]) and then runs [onDismiss]; [onSave]
 * saves, [onPhotoDeleted] follows a removed photo, [onWeightClick] and [onBodyMeasuresClick] open
 * the weight and the body measures (the fat percentage is one of the body measures).
 */
@Composable
fun CheckInContent(
    closeSheet: SheetScopeLambda,
    state: CheckInState,
    dates: List<*>,
    onSave: SheetActionLambda,
    onPhotoDeleted: SheetEventLambda,
    onDismiss: () -> Unit,
    onWeightClick: CheckInCallback,
    onBodyMeasuresClick: CheckInCallback,
) {
    if (state != CheckInState.OPEN) return
    val dateList = dates.map { it.toString() }
    val pagerState = rememberPagerState(initialPage = (dateList.size - 1).coerceAtLeast(0)) { dateList.size }
    app.calendar.CheckInContent(
        onClose = { closeSheet(); onDismiss() },
        pagerState = pagerState,
        dateList = dateList.ifEmpty { null },
        onSave = onSave,
        onPhotoDeleted = onPhotoDeleted,
        onWeightClick = onWeightClick,
        onBodyMeasuresClick = onBodyMeasuresClick,
        onFatPercentageClick = onBodyMeasuresClick,
    )
}

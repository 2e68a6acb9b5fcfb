/*
 * Builds the check-in bottom sheet, where the user steps through every day of the last three years
 * and views or edits that day's weight, fat percentage, body measures and photo. CheckInScreen
 * owns the list of dates, the pager and the flags for each sheet. It passes them to
 * DatePickerSheet, which hosts CheckInContent; CheckInContent uses DateNavigator to change pages
 * and draws one MetricsSummary per page. All of them get view models through hiltViewModel with
 * the host ComponentActivity as owner, so they share one ProgressTrackerViewModel, and its
 * checkInUIState flags decide which confirmation dialogs appear. Opening a weight, body-measures
 * or fat-percentage sheet hides the main sheet, and dismissing that sheet shows the main sheet
 * again.
 */
@file:JvmName("CheckInScreenKt")

package app.calendar

import android.net.Uri
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.ui.compose.DropDownItem
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.InsertWeightResponse
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import app.progress.ProgressTrackerViewModel
import app.progress.ProgressSharedViewModel
import app.pushnotification.sheet.HomeViewModel as MainViewModelRefresh
import app.calendar.measures.BodyMeasuresSheet
import app.calendar.measures.FatPercentageSheet
import modifiers.debounceClickable as debouncedClickable
import modifiers.noRippleClickable
import components.ConfirmationDialog
import app.compose.components.PrimaryButton
import app.ui.components.SheetDragHandle
import app.compose.menu.DropDownMenuComponent
import app.util.text.capitalizeFirst
import parsing.parseDate
import units.UnitConverter.formatWithDecimals
import units.UnitConverter.formatDecimal as formatWithMaxDecimals
import app.locale.WeightSource
import app.locale.AppConfig
import app.locale.FatPercentageType
import locale.LocaleUtils
import dates.addDays
import app.util.dates.startOfDay
import dates.toDate
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date
import kotlin.math.roundToInt

/**
 * Wraps CheckInContent in a full-height modal bottom sheet whose visibility follows showSheet.
 * Closing from inside the content only animates the sheet away. A dismiss request or a deleted
 * photo goes through onDismiss, so the parent can clear its flag and report the close.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerSheet(
    showSheet: Boolean,
    dateList: List<String>,
    pagerState: PagerState,
    onDismiss: () -> Unit,
    onSave: () -> Unit,
    onWeightClick: () -> Unit,
    onBodyMeasuresClick: () -> Unit,
    onFatPercentageClick: () -> Unit
) {
    // Skipping the partially expanded state makes show() open the sheet straight to full height,
    // with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Keyed on showSheet, so the effect runs again each time the flag flips, and the suspend
    // show/hide animations run inside the effect's coroutine.
    LaunchedEffect(showSheet) {
        if (showSheet) sheetState.show() else sheetState.hide()
    }

    // The drag handle is null because CheckInContent draws its own SheetDragHandle. The insets are
    // zero because CheckInContent adds the navigation-bar padding itself at the bottom.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = Modifier,
        sheetState = sheetState,
        containerColor = colorResource(2131099873),
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0) }
    ) {
        // hide() suspends, so onClose launches it in the remembered scope. The Boolean that
        // CheckInContent passes to onClose is ignored here.
        CheckInContent(
            onClose = { scope.launch { sheetState.hide() } },
            pagerState = pagerState,
            dateList = dateList,
            onSave = onSave,
            onPhotoDeleted = onDismiss,
            onWeightClick = onWeightClick,
            onBodyMeasuresClick = onBodyMeasuresClick,
            onFatPercentageClick = onFatPercentageClick
        )
    }
}

/**
 * Entry point for the check-in flow. It renders nothing while isVisible is false or while the
 * collected weight map is empty. Otherwise it builds the date list and pager, keeps the view
 * model's selected date in step with the page, and moves between the main sheet and the three
 * sub-sheets through local Boolean states.
 */
@Composable
fun CheckInScreen(isVisible: Boolean) {
    // Uses the same "dd-MM-yyyy" pattern as the date keys that CheckInContent looks up in
    // weightsByDate and bodyMeasuresByDate, and the same language-based locale.
    val dateFormatter = SimpleDateFormat("dd-MM-yyyy", LocaleUtils.toLocale(AppConfig.language))
    // Returning here takes every effect below out of composition. When isVisible turns false, the
    // DisposableEffect is therefore disposed and resetCheckInState runs.
    if (!isVisible) return

    // When the view's context is not a ComponentActivity, both view models stay null. Every ?.
    // call below then does nothing, and no flow is collected.
    val activity = LocalView.current.context as? ComponentActivity
    val context = LocalContext.current

    var progressViewModel: ProgressTrackerViewModel? = null
    var mainViewModel: MainViewModelRefresh? = null
    if (activity != null) {
        // Passing the activity as the ViewModelStoreOwner makes these the same instances that
        // CheckInContent and the rest of the activity receive.
        mainViewModel = hiltViewModel<MainViewModelRefresh>(activity)
        progressViewModel = hiltViewModel<ProgressTrackerViewModel>(activity)
    }

    // Because an initial empty map is given, the first composition always sees an empty map and
    // returns at the check below. The screen appears on the recomposition after the flow delivers
    // entries.
    val weightsByDate = progressViewModel?.weightsByDate?.collectAsState(initial = emptyMap())
    val bodyMeasuresHistory = progressViewModel?.bodyMeasuresHistory?.collectAsState(initial = emptyMap())
    // Seeded with the LiveData's current value, so the first frame does not start from null when a
    // user is already loaded.
    val user = mainViewModel?.user?.let { it.observeAsState(it.value) }

    // Nothing to show until at least one check-in exists
    if (weightsByDate != null) {
        val weights = weightsByDate.value
        // This return comes before the remember calls below. Their state is therefore created only
        // once data exists, and it is dropped again if the map becomes empty.
        if (weights != null && weights.isEmpty()) return
    }

    val checkInState = progressViewModel?.checkInUIState?.collectAsState()

    // Keyed on isVisible and created only past the early return, so it always starts as true when
    // the screen becomes visible.
    val showSheet = remember(isVisible) { mutableStateOf(isVisible) }
    val showWeightPicker = remember { mutableStateOf(false) }

    val forceZalreTecVisible = checkInState?.value?.forceZalreTecVisible
    // Keyed on the view model's force flag: each change of that flag recreates the local state
    // from it. The view model can force the body-measures sheet open this way, and a later flag
    // change overrides any local toggle.
    val showBodyMeasures = remember(forceZalreTecVisible) {
        mutableStateOf(checkInState?.value?.forceZalreTecVisible == true)
    }
    val forceFatPercentageVisible = checkInState?.value?.forceFatPercentageVisible
    // Same mechanism as showBodyMeasures, driven by forceFatPercentageVisible.
    val showFatPercentage = remember(forceFatPercentageVisible) {
        mutableStateOf(checkInState?.value?.forceFatPercentageVisible == true)
    }

    // Every day of the last three years, formatted as "dd-MM-yyyy"
    val dateList = remember {
        // Both ends are included, so the list holds 365 × 3 + 1 = 1096 entries, or 1097 when a
        // leap day falls inside the range. Index 0 is three years ago and the last index is today.
        // Because of remember, the list is not rebuilt if the day changes while the screen stays
        // composed.
        val today = LocalDate.now()
        var date = today.minusYears(3L)
        val dates = ArrayList<String>()
        while (!date.isAfter(today)) {
            dates.add(dateFormatter.format(toDate(date)))
            date = date.plusDays(1L)
        }
        dates.toList()
    }

    // Edit mode opens on the entry's own date, falling back to today when there is none or it is
    // not in the list. Otherwise the pager opens on the last page, which is today.
    val initialPage = if (checkInState?.value?.isEditMode == true) {
        val currentDate = checkInState.value?.currentDate
        val selected = dateFormatter.format(currentDate ?: Date())
        dateList.indexOf(selected).takeIf { it >= 0 } ?: (dateList.size - 1)
    } else {
        dateList.size - 1
    }

    // initialPage counts only when the pager state is first created. Later changes to edit mode or
    // currentDate do not move the pager.
    val pagerState = rememberPagerState(initialPage = initialPage) { dateList.size }

    // Runs again on a page change and whenever either data map or the date list changes. The view
    // model therefore re-selects the visible date after new data arrives, not only when the user
    // pages.
    LaunchedEffect(pagerState.currentPage, weightsByDate?.value, bodyMeasuresHistory?.value, dateList) {
        progressViewModel?.selectCheckInDate(dateList[pagerState.currentPage])
    }

    // onDispose runs whenever this screen leaves composition: the parent removes it, isVisible
    // turns false, or the weight map becomes empty. The check-in state in the shared view model is
    // reset each time.
    DisposableEffect(Unit) {
        onDispose { progressViewModel?.resetCheckInState() }
    }

    // onDismiss hides the sheet, hands the current check-in state and context to onCheckInClosed,
    // and then refreshes the user. onSave starts the save before it hides the sheet. Each
    // sub-sheet callback hides the main sheet first, so the two sheets are not stacked.
    DatePickerSheet(
        showSheet = showSheet.value,
        dateList = dateList,
        pagerState = pagerState,
        onDismiss = {
            showSheet.value = false
            progressViewModel?.onCheckInClosed(context, checkInState?.value)
            mainViewModel?.refreshUser()
        },
        onSave = {
            progressViewModel?.saveCheckIn()
            showSheet.value = false
        },
        onWeightClick = {
            showSheet.value = false
            showWeightPicker.value = true
        },
        onBodyMeasuresClick = {
            showSheet.value = false
            showBodyMeasures.value = true
        },
        onFatPercentageClick = {
            showSheet.value = false
            showFatPercentage.value = true
        }
    )

    // The weight sheet is composed only while its flag is true. Its dismiss clears the flag and
    // shows the main sheet again.
    if (showWeightPicker.value) {
        WeightEntrySheet(
            currentDate = checkInState?.value?.currentDate,
            weight = checkInState?.value?.weightImmutable,
            isVisible = showWeightPicker.value,
            onDismiss = {
                showWeightPicker.value = false
                showSheet.value = true
            }
        )
    }

    // onOpenFatPercentage moves directly to the fat-percentage sheet without showing the main
    // sheet in between. onSaved does nothing here.
    if (showBodyMeasures.value) {
        BodyMeasuresSheet(
            currentDate = checkInState?.value?.currentDate,
            zalreTec = checkInState?.value?.zalreTecImmutable,
            isVisible = showBodyMeasures.value,
            onDismiss = {
                showBodyMeasures.value = false
                showSheet.value = true
            },
            onOpenFatPercentage = {
                showSheet.value = false
                showBodyMeasures.value = false
                showFatPercentage.value = true
            },
            onSaved = {}
        )
    }

    // onOpenBodyMeasures first tells the view model to open body measures, then sets the local
    // body-measures flag; showFatPercentage is left unchanged.
    if (showFatPercentage.value) {
        FatPercentageSheet(
            currentDate = checkInState?.value?.currentDate,
            zalreTec = checkInState?.value?.zalreTecImmutable,
            isVisible = showFatPercentage.value,
            onDismiss = {
                showFatPercentage.value = false
                showSheet.value = true
            },
            onOpenBodyMeasures = {
                progressViewModel?.openBodyMeasures()
                showBodyMeasures.value = true
            }
        )
    }
}

/**
 * Renders the sheet body: a title and close icon, the date navigator, a pager with one metrics
 * summary per date, and a save button. It also renders the close confirmation and every
 * confirmation dialog that checkInUIState requests. pagerState must not be null, because the
 * DateNavigator call applies !! to it.
 */
@Composable
fun CheckInContent(
    onClose: (Boolean) -> Unit,
    pagerState: PagerState?,
    dateList: List<String>?,
    onSave: () -> Unit,
    onPhotoDeleted: () -> Unit,
    onWeightClick: () -> Unit,
    onBodyMeasuresClick: () -> Unit,
    onFatPercentageClick: () -> Unit
) {
    val activity = LocalView.current.context as? ComponentActivity
    val context = LocalContext.current

    var progressSharedViewModel: ProgressSharedViewModel? = null
    var progressViewModel: ProgressTrackerViewModel? = null
    // All three view models are created only with an activity owner. Without one they are all
    // null, and every view-model callback below does nothing.
    val mainViewModel: MainViewModelRefresh? = if (activity == null) {
        null
    } else {
        progressViewModel = hiltViewModel<ProgressTrackerViewModel>(activity)
        val viewModel = hiltViewModel<MainViewModelRefresh>(activity)
        progressSharedViewModel = hiltViewModel<ProgressSharedViewModel>(activity)
        viewModel
    }

    val scope = rememberCoroutineScope()
    val showCloseDialog = remember { mutableStateOf(false) }

    val user = mainViewModel?.user?.let { it.observeAsState(it.value) }
    val checkInState = progressViewModel?.checkInUIState?.collectAsState()
    val insertWeightResponse = progressViewModel?.insertWeightResponse?.collectAsState()
    val weightsByDate = progressViewModel?.weightsByDate?.collectAsState(initial = emptyMap())
    val bodyMeasuresByDate = progressViewModel?.bodyMeasuresByDate?.collectAsState(initial = emptyMap())

    // Parses the "dd-MM-yyyy" strings from dateList. dayFormatter then re-formats them as the
    // weekday name followed by the two-digit day.
    val dateFormatter = remember {
        DateTimeFormatter.ofPattern("dd-MM-yyyy", LocaleUtils.toLocale(AppConfig.language))
    }
    val dayFormatter = remember {
        DateTimeFormatter.ofPattern("EEEE dd", LocaleUtils.toLocale(AppConfig.language))
    }

    // With a null dateList this is null. With a null pagerState it falls back to the first entry.
    val selectedDate = dateList?.get(pagerState?.currentPage ?: 0)

    // The title depends on how far back the date is. Today and yesterday get their own strings.
    // Any other date whose start of day lies strictly between now minus 7 days and now plus 7 days
    // gets the weekday and day, so 2 to 6 days back qualify. Example: 3 days ago shows the weekday
    // and day number, while 10 days ago uses the "MMM d, yyyy" form. Either way the first
    // character is uppercased.
    val dateTitle = remember(selectedDate) {
        var title = selectedDate
        try {
            val date = selectedDate?.let { parseDate(it) } ?: Date()
            title = if (startOfDay(date) < addDays(7, Date()) && startOfDay(date) > addDays(-7, Date())) {
                when (startOfDay(date)) {
                    startOfDay(Date()) -> context.getString(2132021556)
                    startOfDay(addDays(-1, Date())) -> context.getString(2132022028)
                    else -> LocalDate.parse(selectedDate, dateFormatter).format(dayFormatter)
                        .replaceFirstChar { it.uppercase() }
                }
            } else {
                SimpleDateFormat("MMM d, yyyy", LocaleUtils.toLocale(AppConfig.language)).format(date)
                    .replaceFirstChar { it.uppercase() }
            }
        } catch (e: DateTimeParseException) {
            // an unparsable date keeps its raw text as title
        }
        title
    }

    // Once the activity started by openNewPlan returns, with any result, the check-in data is
    // reloaded.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        progressViewModel?.refreshCheckIn()
    }

    // The key is the response's hash code, or 0 for none, so each different response gets a fresh
    // false flag. Because of rememberSaveable, a response that was already forwarded is not
    // forwarded again after the activity is recreated.
    val congratulationsShown = rememberSaveable(insertWeightResponse?.value?.hashCode() ?: 0) {
        mutableStateOf(false)
    }

    // Forwards each new weight-insert response to the shared view model once. A null response
    // exits the effect at once.
    LaunchedEffect(insertWeightResponse?.value) {
        val response = insertWeightResponse?.value ?: return@LaunchedEffect
        if (!congratulationsShown.value) {
            congratulationsShown.value = true
            progressSharedViewModel?.onWeightInserted(response)
        }
    }

    // The banner is composed only when the response has an advance percentage and asks for the
    // congratulations popup. The four lambdas map in order to the banner's onDismiss,
    // onSendResult, onDismissHandled and onAdvancePressed.
    val advancePercentage = insertWeightResponse?.value?.advancePercentage
    if (advancePercentage != null) {
        if (insertWeightResponse != null && insertWeightResponse.value?.showCongratulationsPopup == true) {
            AdvanceProgressBanner(
                insertWeightResponse.value,
                { progressViewModel?.closeCongratulationsPopup() },
                { progressViewModel?.dismissCongratulationsPopup() },
                { progressViewModel?.onCongratulationsHandled() },
                { progressViewModel?.openNewPlan(context, launcher) },
                user?.value
            )
        }
    }

    Column(modifier = Modifier.fillMaxWidth(1f)) {
        SheetDragHandle()
        Spacer(Modifier.height(25.dp))
        Box(modifier = Modifier.fillMaxWidth(1f)) {
            // The header text switches on edit mode, so editing an existing entry and creating a
            // new check-in show different titles.
            BasicText(
                text = if (checkInState?.value?.isEditMode == true) stringResource(2132017643)
                else stringResource(2132017653),
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .align(Alignment.CenterStart)
                    .padding(start = 20.dp),
                style = LocalTextStyle.current.copy(
                    color = colorResource(2131099898),
                    fontSize = 22.sp,
                    fontFamily = FontFamily(Font(2131296256)),
                    textAlign = TextAlign.Start
                ),
                maxLines = 1
            )
            // The close icon only raises the confirmation dialog. Discarding and closing happen in
            // that dialog's onConfirm.
            Image(
                painter = painterResource(2131231335),
                contentDescription = "Close",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 20.dp)
                    .noRippleClickable { showCloseDialog.value = true },
                colorFilter = ColorFilter.tint(colorResource(2131099898))
            )
        }
        Spacer(Modifier.height(8.dp))
        // The navigator receives the formatted dateTitle, not the raw "dd-MM-yyyy" string.
        // onDateChanged tells the view model that the date changed.
        DateNavigator(
            pagerState = pagerState!!,
            dateList = dateList ?: emptyList(),
            selectedDate = dateTitle ?: "",
            onDateChanged = { progressViewModel?.onCheckInDateChanged() }
        )
        Spacer(Modifier.height(24.dp))
        // User swiping is off, so pages change only through the navigator arrows and the
        // programmatic scrolls. Three pages on each side stay composed, and the page index serves
        // as the key.
        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = 3,
            userScrollEnabled = false,
            key = { it }
        ) { page ->
            val date = dateList?.getOrNull(page)
            // Each page looks up its own date string in both maps, so a page with no entry
            // receives nulls and shows placeholders. useLbs is true only when the preferred unit
            // is exactly "lbs". A null uri means the picker was cancelled and is ignored. The
            // weight passed to onDeletePhoto is not used here; the dialog's confirm handler looks
            // it up again from the current page.
            MetricsSummary(
                weight = weightsByDate?.value?.get(date),
                zalreTec = bodyMeasuresByDate?.value?.get(date),
                useLbs = user?.value?.preferences?.metricPreferences?.fetchMassVolumeToShow() == "lbs",
                onWeightTap = onWeightClick,
                onZalreTecTap = onBodyMeasuresClick,
                onFatPercentageTap = onFatPercentageClick,
                onPhotoSelected = { uri -> uri?.let { progressViewModel?.uploadCheckInPhoto(it) } },
                onDeletePhoto = { progressViewModel?.showDeletePhotoDialog() },
                onDeleteFatPercentage = { progressViewModel?.requestDeleteBodyFat() },
                onDeleteWeight = { progressViewModel?.requestDeleteCheckIn() }
            )
        }
        Spacer(Modifier.height(36.dp))
        // isLoading is fixed at false. onSave ends up starting saveCheckIn and hiding the sheet in
        // CheckInScreen.
        PrimaryButton(
            modifier = Modifier.padding(horizontal = 20.dp),
            text = stringResource(2132017212),
            fontFamily = FontFamily(Font(2131296259)),
            isLoading = false,
            onClick = { onSave() }
        )
        // The sheet's content insets are zero, so this spacer adds the navigation-bar height plus
        // 15 dp to keep the button clear of the system bar.
        Spacer(
            Modifier.height(
                WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 15.dp
            )
        )
    }

    // Confirming discards the check-in, scrolls the pager back to the last page (today), and hides
    // the sheet. When dateList is null, (1) - 1 scrolls to page 0.
    CloseCheckInDialog(
        isVisible = showCloseDialog.value,
        onDismiss = { showCloseDialog.value = false },
        onConfirm = {
            showCloseDialog.value = false
            progressViewModel?.discardCheckIn()
            scope.launch { pagerState?.scrollToPage((dateList?.size ?: 1) - 1) }
            onClose(true)
        }
    )

    // The view model sets this when a body-fat entry being edited may come from another source.
    // The entry's fatPercentageType id picks the WeightSource whose displayName fills the dialog
    // message; an unmatched id uses the default source.
    if (checkInState?.value?.showBodyFatAnotherSource != null) {
        val zalreTec = checkInState.value?.showBodyFatAnotherSource ?: return
        val fatPercentageType = zalreTec.fatPercentageType
        val (isFromOtherSource, source) = when (fatPercentageType) {
            FatPercentageType.HEALTH_CONNECT.id -> Pair(true, WeightSource.HEALTH_CONNECT)
            FatPercentageType.HEALTH_KIT.id -> Pair(true, WeightSource.HEALTH_KIT)
            else -> Pair(false, WeightSource.DRALETO)
        }
        ConfirmationDialog(
            title = stringResource(2132019894),
            message = stringResource(2132019893, source.displayName),
            confirmText = stringResource(2132017637),
            cancelText = stringResource(2132017559),
            onConfirm = { progressViewModel?.confirmEditBodyFatFromOtherSource() },
            onCancel = { progressViewModel?.cancelEditBodyFatFromOtherSource() },
            onDismiss = { progressViewModel?.dismissBodyFatFromOtherSource() }
        )
    }

    // Same dialog for a weight entry, matched on the weight's source string against the
    // WeightSource keys instead of on a type id.
    if (checkInState?.value?.showCheckInAnotherSource != null) {
        val weight = checkInState.value?.showCheckInAnotherSource ?: return
        val weightSource = weight.source
        val (isFromOtherSource, source) = when (weightSource) {
            WeightSource.HEALTH_CONNECT.key -> Pair(true, WeightSource.HEALTH_CONNECT)
            WeightSource.HEALTH_KIT.key -> Pair(true, WeightSource.HEALTH_KIT)
            else -> Pair(false, WeightSource.DRALETO)
        }
        ConfirmationDialog(
            title = stringResource(2132019894),
            message = stringResource(2132019893, source.displayName),
            confirmText = stringResource(2132017637),
            cancelText = stringResource(2132017559),
            onConfirm = { progressViewModel?.confirmEditCheckInFromOtherSource() },
            onCancel = { progressViewModel?.cancelEditCheckInFromOtherSource() },
            onDismiss = { progressViewModel?.dismissCheckInFromOtherSource() }
        )
    }

    // When the weight map holds exactly one entry, a dialog without a cancel text is shown and
    // routed to the last-check-in handlers, and nothing is deleted from it. With any other count,
    // including a null map, the normal delete confirmation passes the current check-in state to
    // deleteCheckIn.
    if (checkInState?.value?.showCheckInDeleteConfirmation != null) {
        if (weightsByDate?.value?.values?.size == 1) {
            ConfirmationDialog(
                title = stringResource(2132018302),
                message = stringResource(2132017335),
                confirmText = stringResource(2132018959),
                onConfirm = { progressViewModel?.confirmLastCheckInNotDeletable() },
                onCancel = { progressViewModel?.cancelLastCheckInNotDeletable() },
                onDismiss = { progressViewModel?.dismissLastCheckInNotDeletable() }
            )
        } else {
            ConfirmationDialog(
                title = stringResource(2132017642),
                message = stringResource(2132017641),
                confirmText = stringResource(2132017637),
                cancelText = stringResource(2132017559),
                onConfirm = { progressViewModel?.deleteCheckIn(checkInState.value) },
                onCancel = { progressViewModel?.cancelDeleteCheckIn() },
                onDismiss = { progressViewModel?.dismissDeleteCheckIn() }
            )
        }
    }

    // Confirmation for deleting the body-fat value. deleteBodyFat receives the check-in state as
    // it is when the user confirms.
    if (checkInState?.value?.showBodyFatDeleteConfirmation != null) {
        ConfirmationDialog(
            title = stringResource(2132017642),
            message = stringResource(2132017641),
            confirmText = stringResource(2132017637),
            cancelText = stringResource(2132017559),
            onConfirm = { progressViewModel?.deleteBodyFat(checkInState.value) },
            onCancel = { progressViewModel?.cancelDeleteBodyFat() },
            onDismiss = { progressViewModel?.dismissDeleteBodyFat() }
        )
    }

    // On confirm, the weight for the current page is looked up again, deleted together with the
    // check-in state, and onPhotoDeleted runs, which in DatePickerSheet closes the whole sheet. A
    // null pager gives index -1, so getOrNull returns null and the lookup key is null.
    if (checkInState != null && checkInState.value?.showDeletePhotoDialog == true) {
        ConfirmationDialog(
            title = stringResource(2132017640),
            message = stringResource(2132017639),
            confirmText = stringResource(2132017638),
            cancelText = stringResource(2132017559),
            onConfirm = {
                val date = dateList?.getOrNull(pagerState?.currentPage ?: -1)
                progressViewModel?.deleteCheckInPhoto(weightsByDate?.value?.get(date), checkInState.value)
                onPhotoDeleted()
            },
            onCancel = { progressViewModel?.cancelDeletePhoto() },
            onDismiss = { progressViewModel?.dismissDeletePhoto() }
        )
    }
}

/**
 * Lays out one day's data. A left column stacks the weight, fat-percentage and measurements cards,
 * and a right column is the photo tile, sized to the left column's measured height. Taps are
 * forwarded through the callbacks. The only local actions are opening the image picker and the
 * photo menu.
 */
@Composable
fun MetricsSummary(
    weight: WeightImmutable?,
    zalreTec: ZalreTecImmutable?,
    useLbs: Boolean,
    onWeightTap: () -> Unit,
    onZalreTecTap: () -> Unit,
    onFatPercentageTap: () -> Unit,
    onPhotoSelected: (Uri?) -> Unit,
    onDeletePhoto: (WeightImmutable?) -> Unit,
    onDeleteFatPercentage: () -> Unit,
    onDeleteWeight: () -> Unit
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // Saveable, so an open photo menu stays open across configuration changes.
    val showPhotoMenu = rememberSaveable { mutableStateOf(false) }
    // Set from the left column's measured height and used as the photo column's fixed height, so
    // both columns end at the same line. It is 0 dp until the first layout pass.
    val columnHeight = remember { mutableStateOf(0.dp) }
    // Each card reports its height here and only the largest value is kept. Every card then gets a
    // minimum height of max(72 dp, that value). In the card modifiers, onGloballyPositioned comes
    // before heightIn, so it sees the already enlarged size and the value can only stay the same
    // or grow. Example: cards measuring 72, 80 and 76 dp all end up at least 80 dp tall.
    val maxCardHeight = remember { mutableStateOf(0.dp) }
    val minCardHeight = 72.dp
    println("heightMaxCard ${maxCardHeight.value}")

    // GetContent hands back the chosen image's uri, or null when the user backs out; both cases
    // are passed to onPhotoSelected.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        onPhotoSelected(uri)
    }

    // Rebuilt whenever weight changes, so the delete item's lambda captures the weight shown on
    // this page. Both items close the menu after acting, and the delete item gets its own text
    // color.
    val dropDownItems = remember(weight) {
        val items = ArrayList<DropDownItem>()
        val deleteText = context.getString(2132017682)
        items.add(
            DropDownItem(
                id = "1",
                text = deleteText,
                textColor = 2131101696,
                onClick = {
                    onDeletePhoto(weight)
                    showPhotoMenu.value = false
                }
            )
        )
        val changeText = context.getString(2132017633)
        items.add(
            DropDownItem(
                id = "2",
                text = changeText,
                onClick = {
                    launcher.launch("image/*")
                    showPhotoMenu.value = false
                }
            )
        )
        items
    }

    val cardShape = RoundedCornerShape(16.dp)
    // A weight counts as present only when both the object and its value are non-null. This
    // decides the text and whether the delete icon appears.
    val hasWeight = weight != null && weight.value != null
    // A fat percentage of exactly 0.0 counts as absent, like null, so the card shows "-- %" and no
    // delete icon.
    val hasFatPercentage = zalreTec != null && zalreTec.fatPercentage != null &&
        zalreTec.fatPercentage != 0.0

    Row(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 20.dp)
                .onGloballyPositioned { coordinates ->
                    columnHeight.value = with(density) { coordinates.size.height.toDp() }
                }
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .noRippleClickable { onWeightTap() }
                    .onGloballyPositioned { coordinates ->
                        maxCardHeight.value = maxOf(
                            maxCardHeight.value,
                            with(density) { coordinates.size.height.toDp() }
                        )
                    }
                    .heightIn(min = max(minCardHeight, maxCardHeight.value))
                    .border(0.5.dp, colorResource(2131099876), cardShape)
                    .background(colorResource(2131099875), cardShape)
                    .padding(12.dp, 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(4f), verticalArrangement = Arrangement.Center) {
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(2131231345),
                            contentDescription = "check_in_weight",
                            modifier = Modifier.size(20.dp)
                        )
                        Spacer(Modifier.width(4.dp))
                        BasicText(
                            text = capitalizeFirst(stringResource(2132021884)),
                            style = LocalTextStyle.current.copy(
                                color = colorResource(2131099883),
                                fontSize = 15.sp,
                                fontFamily = FontFamily(Font(2131296257))
                            )
                        )
                    }
                    // The unit string starts with a space. With no weight the text therefore reads
                    // "--  kg" or "--  lbs", with two spaces.
                    val unit = if (useLbs) " lbs" else " kg"
                    val weightText = if (hasWeight) "${weight!!.valueInLbs}$unit" else "-- $unit"
                    Spacer(Modifier.height(2.dp))
                    BasicText(
                        text = weightText,
                        style = LocalTextStyle.current.copy(
                            color = colorResource(2131099898),
                            fontSize = 15.sp,
                            fontFamily = FontFamily(Font(2131296258))
                        )
                    )
                }
                // The delete icon has its own click handler, which calls onDeleteWeight instead of
                // the card's onWeightTap.
                if (hasWeight) {
                    Box(
                        modifier = Modifier.noRippleClickable { onDeleteWeight() },
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(2131232325),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .size(16.dp),
                            colorFilter = ColorFilter.tint(colorResource(2131099874))
                        )
                    }
                }
            }
            Spacer(Modifier.height(20.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .noRippleClickable { onFatPercentageTap() }
                    .onGloballyPositioned { coordinates ->
                        maxCardHeight.value = maxOf(
                            maxCardHeight.value,
                            with(density) { coordinates.size.height.toDp() }
                        )
                    }
                    .heightIn(min = max(minCardHeight, maxCardHeight.value))
                    .border(0.5.dp, colorResource(2131099876), RoundedCornerShape(16.dp))
                    .background(colorResource(2131099875), cardShape)
                    .padding(12.dp, 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val registrationDate = zalreTec?.fetchRealRegistrationDate()
                val fatPercentage = zalreTec?.fatPercentage
                Log.d("fatPercentage", "$registrationDate fatPercentage: $fatPercentage")
                val fatText = if (hasFatPercentage) {
                    // The value is first rounded to one decimal, then formatted with at most two
                    // decimals. Example: 23.46 × 10 = 234.6, rounded to 235, divided by 10 gives
                    // 23.5, shown as "23.5%".
                    formatWithMaxDecimals((zalreTec!!.fatPercentage!! * 10).roundToInt() / 10.0, 2) + "%"
                } else {
                    "-- %"
                }
                Column(modifier = Modifier.weight(4f), verticalArrangement = Arrangement.Center) {
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Image(
                                painter = painterResource(2131231339),
                                contentDescription = "check_in_fat",
                                modifier = Modifier.size(20.dp)
                            )
                            Spacer(Modifier.width(4.dp))
                            BasicText(
                                text = stringResource(2132017644),
                                style = LocalTextStyle.current.copy(
                                    color = colorResource(2131099883),
                                    fontSize = 15.sp,
                                    fontFamily = FontFamily(Font(2131296257))
                                )
                            )
                        }
                    }
                    Spacer(Modifier.height(2.dp))
                    BasicText(
                        text = fatText,
                        style = LocalTextStyle.current.copy(
                            color = colorResource(2131099815),
                            fontSize = 15.sp,
                            fontFamily = FontFamily(Font(2131296258))
                        )
                    )
                }
                if (hasFatPercentage) {
                    Box(
                        modifier = Modifier.noRippleClickable { onDeleteFatPercentage() },
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(2131232325),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .size(16.dp),
                            colorFilter = ColorFilter.tint(colorResource(2131099874))
                        )
                    }
                }
            }
            Spacer(Modifier.height(20.dp))
            // Unlike the other two cards, the measurements card has no value or delete icon, and
            // it uses 18 dp vertical padding instead of 12 dp.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .noRippleClickable { onZalreTecTap() }
                    .onGloballyPositioned { coordinates ->
                        maxCardHeight.value = maxOf(
                            maxCardHeight.value,
                            with(density) { coordinates.size.height.toDp() }
                        )
                    }
                    .heightIn(min = max(minCardHeight, maxCardHeight.value))
                    .border(0.5.dp, colorResource(2131099876), RoundedCornerShape(16.dp))
                    .background(colorResource(2131099875), cardShape)
                    .padding(12.dp, 18.dp),
                verticalArrangement = Arrangement.Center
            ) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(2131231340),
                        contentDescription = "check_in_measurements",
                        modifier = Modifier.size(25.dp)
                    )
                    Spacer(Modifier.width(4.dp))
                    BasicText(
                        text = capitalizeFirst(stringResource(2132017646)),
                        style = LocalTextStyle.current.copy(
                            color = colorResource(2131099883),
                            fontSize = 15.sp,
                            fontFamily = FontFamily(Font(2131296257))
                        )
                    )
                }
            }
        }
        Spacer(Modifier.width(20.dp))
        // The photo column takes columnHeight, so it matches the left stack. animateContentSize
        // animates changes to that height. The click is debounced with 1000 ms. With no images it
        // opens the picker straight away; otherwise it opens the menu to delete or change the
        // photo.
        Column(
            modifier = Modifier
                .weight(1f)
                .height(columnHeight.value)
                .animateContentSize()
                .debouncedClickable(1000L) {
                    if (weight?.images.isNullOrEmpty()) {
                        launcher.launch("image/*")
                    } else {
                        showPhotoMenu.value = true
                    }
                }
                .padding(end = 20.dp)
                .border(0.5.dp, colorResource(2131099876), RoundedCornerShape(16.dp))
                .background(colorResource(2131099875), cardShape)
                .padding(14.dp)
        ) {
            // Only the first image is shown, cropped to fill the tile. The menu is anchored inside
            // the small badge in the top-end corner.
            if (weight != null && !weight.images.isNullOrEmpty()) {
                Box(contentAlignment = Alignment.TopStart) {
                    AsyncImage(
                        model = weight.images?.firstOrNull(),
                        contentDescription = "Foto de ${weight.registrationDateUTC}",
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .clip(RoundedCornerShape(12.dp)),
                        contentScale = ContentScale.Crop
                    )
                    Box(
                        modifier = Modifier
                            .padding(7.dp)
                            .align(Alignment.TopEnd)
                            .size(30.dp)
                            .background(colorResource(2131099881), CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(2131232325),
                            contentDescription = "",
                            modifier = Modifier.padding(7.dp)
                        )
                        // The dropdown is composed only while the menu flag is set, and dismissing
                        // it clears the flag.
                        if (showPhotoMenu.value) {
                            DropDownMenuComponent(
                                modifier = Modifier.wrapContentSize(),
                                expanded = showPhotoMenu.value,
                                items = dropDownItems.toList(),
                                offset = DpOffset(0.dp, 0.dp),
                                content = {},
                                onDismiss = { showPhotoMenu.value = false }
                            )
                        }
                    }
                }
            } else {
                // Placeholder for a day without a photo. Tapping it goes through the column's
                // click handler, which launches the picker.
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(2131231341),
                        contentDescription = "",
                        modifier = Modifier.size(20.dp)
                    )
                    Spacer(Modifier.width(4.dp))
                    BasicText(
                        text = capitalizeFirst(stringResource(2132017647)),
                        style = LocalTextStyle.current.copy(
                            color = colorResource(2131099883),
                            fontSize = 15.sp,
                            fontFamily = FontFamily(Font(2131296257))
                        )
                    )
                }
                Spacer(Modifier.height(10.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(colorResource(2131099879), RoundedCornerShape(12.dp)),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painter = painterResource(2131231344),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
        }
    }
}

/**
 * Shows the date title between a previous and a next arrow, and pages the pager by one with a 400
 * ms animation. The arrows do nothing at the first and last pages, and the next arrow is dimmed on
 * the last page, which is today.
 */
@Composable
fun DateNavigator(
    pagerState: PagerState,
    dateList: List<String>,
    selectedDate: String,
    onDateChanged: () -> Unit
) {
    val scope = rememberCoroutineScope()
    val animationSpec = tween<Float>(durationMillis = 400, easing = FastOutSlowInEasing)

    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(16.dp)
                .debouncedClickable(500L) {
                    // onDateChanged runs right after the scroll is launched, before the animation
                    // ends, because launch returns immediately.
                    if (pagerState.currentPage > 0) {
                        scope.launch {
                            pagerState.animateScrollToPage(
                                pagerState.currentPage - 1,
                                animationSpec = animationSpec
                            )
                        }
                        onDateChanged()
                    }
                },
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(2131231334),
                contentDescription = "Previous date",
                colorFilter = ColorFilter.tint(colorResource(2131099898))
            )
        }
        BasicText(
            text = selectedDate,
            modifier = Modifier.align(Alignment.Center),
            style = LocalTextStyle.current.copy(
                color = colorResource(2131099898),
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(2131296259)),
                textAlign = TextAlign.Center
            )
        )
        val nextModifier = Modifier.align(Alignment.CenterEnd)
        Box(
            modifier = (if (pagerState.currentPage >= dateList.size - 1) {
                nextModifier.then(Modifier.alpha(0.3f))
            } else {
                nextModifier
            })
                .padding(16.dp)
                .debouncedClickable(500L) {
                    if (pagerState.currentPage < dateList.size - 1) {
                        scope.launch {
                            pagerState.animateScrollToPage(
                                pagerState.currentPage + 1,
                                animationSpec = animationSpec
                            )
                        }
                        onDateChanged()
                    }
                },
            contentAlignment = Alignment.TopStart
        ) {
            // The same arrow image as the previous button, rotated 180 degrees.
            Image(
                painter = painterResource(2131231334),
                contentDescription = "Next date",
                modifier = Modifier.rotate(180f),
                colorFilter = ColorFilter.tint(colorResource(2131099898))
            )
        }
    }
}

/**
 * Shows a full-width congratulations dialog for the progress reached after inserting a weight. It
 * shows nothing at all for a null response, for an advance below 25 or above 100, or, at exactly
 * 100, when the user, the current phase or the mass unit is missing.
 */
@Composable
fun AdvanceProgressBanner(
    response: InsertWeightResponse? = null,
    onDismiss: () -> Unit = {},
    onSendResult: () -> Unit = {},
    onDismissHandled: () -> Unit = {},
    onAdvancePressed: () -> Unit = {},
    user: User? = null
) {
    if (response == null) return

    val backgroundColor = colorResource(2131099715)
    val isGoalReached = response.advancePercentage >= 100

    val advance = response.advancePercentage
    // Example: 60 picks the second image. 100 reuses the 75–99 image. 24 or 101 leave the
    // composable, so no dialog is shown.
    val image = when {
        advance in 25 until 50 -> painterResource(2131231336)
        advance in 50 until 75 -> painterResource(2131231337)
        advance in 75 until 100 -> painterResource(2131231338)
        advance in 100 until 101 -> painterResource(2131231338)
        else -> return
    }

    // 50–74 and 75–99 share a title, and 100 has its own. The ranges match the image buckets, so
    // the else branch is never taken for a value that passed them.
    val title = when (response.advancePercentage) {
        in 25..49 -> stringResource(2132017834)
        in 50..74 -> stringResource(2132017838)
        in 75..99 -> stringResource(2132017838)
        in 100..100 -> stringResource(2132017831)
        else -> return
    }

    // At 100 the message summarizes the current phase. Below 100 it is one of two fixed strings
    // chosen by range.
    val message = when (response.advancePercentage) {
        in 25..49 -> stringResource(2132017835)
        in 50..74 -> stringResource(2132017839)
        in 75..99 -> stringResource(2132017839)
        in 100..100 -> {
            val phase = user?.fetchCurrentPhase() ?: return
            val massUnit = user.preferences?.metricPreferences?.fetchMassVolumeToShow() ?: return
            // The size of the change is formatted with one decimal and the user's mass unit. Only
            // the direction string encodes the sign: a positive change picks the first string,
            // zero or negative the second.
            val weightChange = formatWithDecimals(Math.abs(phase.weightChange), 1) + " " + massUnit
            val direction = if (phase.weightChange > 0.0) {
                stringResource(2132017635)
            } else {
                stringResource(2132017636)
            }
            // With a phase start date, the message also gives the week count as written and one of
            // two lowercase period words, chosen by whether abs(weeks) is 1. Without a start date,
            // only the direction and amount are used.
            if (user.diet.phaseStartDateUTC != null) {
                val period = if (Math.abs(phase.weeks) == 1) {
                    stringResource(2132018124).lowercase()
                } else {
                    stringResource(2132018136).lowercase()
                }
                stringResource(2132017832, direction, weightChange, phase.weeks.toString(), period)
            } else {
                stringResource(2132017833, direction, weightChange)
            }
        }
        else -> stringResource(2132017839)
    }

    // Full screen width instead of the platform dialog width. An outside tap or back press calls
    // onSendResult, which CheckInContent maps to dismissCongratulationsPopup.
    Dialog(
        onDismissRequest = { onSendResult() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        AdvanceCongratulationsContent(
            backgroundColor = backgroundColor,
            image = image,
            title = title,
            message = message,
            isGoalReached = isGoalReached,
            onAdvancePressed = onAdvancePressed,
            onDismissHandled = onDismissHandled,
            onDismiss = onDismiss
        )
    }
}

/*
 * Renders the body of one progress-tracker card from a ProgressTrackerWidgetUi, picking loading
 * dots, a locked premium placeholder, or a layout chosen by the widget's sealed subtype.
 * Data-bearing layouts stack a title, the latest or average value with a unit label, an optional
 * difference or average row, and either a WidgetLineChart filling the leftover height or a
 * NoDataChartState whose click goes to clickListener, stepsHandler or navigation. Several branches
 * also write loadingState while composing, so that flag follows whatever branch was last composed.
 * invoke wraps the whole tree in a composable lambda and runs it through the Composer it receives.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import app.locale.AppConfig
import app.ui.compose2.MultiActionHandler
import app.data.preferences.AppPreferences
import app.progress.ProgressTrackerViewModel
import units.AppLanguage
import conversion.formatDecimals
import utils.roundForDisplay
import utils.toChartDateRange
import utils.toChartEndDate
import app.chart.ChartConfig as ProgressWidgetType
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.widgetchart.WidgetLineChart

import android.content.Context
import android.util.Log

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerExtraUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date

class ProgressWidgetContent(
    @JvmField val showPlaceholder: Boolean,
    @JvmField val widgetUi: ProgressTrackerWidgetUi,
    @JvmField val extraUiState: ProgressTrackerExtraUiState?,
    @JvmField val padding: Float,
    @JvmField val actions: ProgressTrackerViewModel,
    @JvmField val chartPaddingStart: Float,
    @JvmField val chartPaddingEnd: Float,
    @JvmField val clickListener: WidgetEmptyStateClickHandler,
    @JvmField val loadingState: MutableState<Boolean>,
    @JvmField val context: Context,
    @JvmField val userState: MutableState<AppPreferences>,
    @JvmField val navigation: MultiActionHandler,
    @JvmField val selectedId: Long?,
    @JvmField val stepsHandler: DragStopCallback,
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * Builds one composable lambda that closes over the fields and then calls it directly with the
     * caller's composer. The cardScope receiver is not passed into the lambda; the inner Column
     * supplies its own ColumnScope for the weight and align modifiers below.
     */
    override fun invoke(
        cardScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // The content runs in compiled form with the composer it is given.
        val content: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // The placeholder wins over everything else: while it is shown, no widget content is
            // built and loadingState is left as it was.
            if (showPlaceholder) {
                LoadingDotsAtCenter()
            } else {
                // Locking needs all three conditions; with a null extraUiState the premium status
                // is unknown and the widget falls through to its normal content. For example, a
                // premium widget with isUserPremium() false shows the locked placeholder, while
                // the same widget with a premium user, or with no extra state, renders its data.
                if (widgetUi.isPremiumFeature() && extraUiState != null && !extraUiState.isUserPremium()) {
                    PlaceholderLockedFeature(
                        widgetUi = widgetUi,
                        padding = padding
                    )
                    // The locked card has no data to wait for, so it reports not-loading through
                    // loadingState.setLoading.
                    loadingState.setLoading(false)
                } else {
                    // Dispatches on the sealed widget subtype; the else branch covers every
                    // remaining subtype, including the ADD_MORE tile.
                    when (widgetUi) {
                        is ProgressTrackerWidgetUi.Weights -> {
                            // Top spacer of the same height as the bottom spacer, so the content
                            // sits between two gaps of padding dp.
                            Spacer(modifier = Modifier.height(padding.dp))
                            // The short title is preferred and the full title is used only when
                            // getTitleShort() returns null.
                            TitleWidget(
                                iconId = widgetUi.getIconId(),
                                content = widgetUi.getTitleShort() ?: widgetUi.getTitle(),
                                padding = padding
                            )
                            // Picks the unit label once and reuses it for both the latest value
                            // and the difference row: R.string.blank_2 when extraUiState reports
                            // imperial mass and volume, otherwise the kilograms string; a null
                            // extraUiState gives kilograms.
                            val chartName = if (extraUiState != null && extraUiState.isImperialMassVolume()) stringResource(R.string.blank_2) else stringResource(R.string.unit_kilograms)
                            // The latest weight value may be null when getLastWeight() returns
                            // null; LastRegisteredContent receives it as is, and isSteps false
                            // selects its non-steps form.
                            LastRegisteredContent(
                                widgetId = widgetUi.getWidgetId(),
                                chartName = chartName,
                                padding = padding,
                                lastRegistered = (widgetUi.getLastWeight()?.getValue()),
                                isSteps = false,
                                actions = actions
                            )
                            // The difference row is composed only when a difference exists, so a
                            // card with fewer than two usable weights skips that row instead of
                            // showing an empty one.
                            widgetUi.getDifferenceBeweenTwoLastWeights()?.let { difference ->
                                DifferenceTwoLastRegisteredBetweenRange(
                                    difference,
                                    chartName,
                                    padding
                                )
                            }
                            // Logs the whole widget under the tag WidgetData every time this
                            // branch recomposes.
                            Log.d("WidgetData", "widget= ${widgetUi}")
                            // The chart needs entries plus both range dates; the !! calls below
                            // depend on these getters returning the same non-null values when they
                            // are called again.
                            if (widgetUi.getWidgetChartData() != null && widgetUi.getStartDateForWidget() != null && widgetUi.getEndDateForWidget() != null) {
                                // weight(1f) makes the chart take all height left in the Column
                                // after the title and value rows; the weight range comes from the
                                // widget itself rather than from the current date.
                                WidgetLineChart(
                                    modifier = Modifier.weight(1f),
                                    widgetId = widgetUi.getWidgetId(),
                                    startDateForWidget = widgetUi.getStartDateForWidget()!!,
                                    endDateForWidget = widgetUi.getEndDateForWidget()!!,
                                    currentDateInstance = extraUiState?.getCurrentLocalDate(),
                                    entries = widgetUi.getWidgetChartData()!!,
                                    chartPaddingStart = chartPaddingStart,
                                    chartPaddingEnd = chartPaddingEnd,
                                    decidePoints = false
                                )
                                // With a chart on screen the card reports loading as false.
                                loadingState.setLoading(false)
                            } else {
                                // Missing chart data is reported as loading true while the empty
                                // state below is shown.
                                loadingState.setLoading(true)
                                // Empty state for weights: weight icon, no-records title, a
                                // generic message, and a click bound to clickListener.insertWeight
                                // so the user can add the first entry; the trailing argument is
                                // null.
                                NoDataChartState(
                                    widgetUi,
                                    padding,
                                    R.drawable.weight_ic,
                                    R.string.not_weight_records,
                                    stringResource(R.string.there_are_no_records_yet),
                                    clickListener::insertWeight,
                                    null
                                )
                            }
                            // Bottom spacer mirroring the top one.
                            Spacer(modifier = Modifier.height(padding.dp))
                        }
                        is ProgressTrackerWidgetUi.ZalreTec -> {
                            // Same top gap and title layout as the weights branch.
                            Spacer(modifier = Modifier.height(padding.dp))
                            // Title again falls back from the short title to the full title.
                            TitleWidget(
                                iconId = widgetUi.getIconId(),
                                content = widgetUi.getTitleShort() ?: widgetUi.getTitle(),
                                padding = padding
                            )
                            // Unit label by widget id: FAT_PERCENTAGE shows "%",
                            // MEASURE_LEAN_BODY_MASS follows the imperial mass setting
                            // (R.string.blank_2 or kilograms), and every other measure follows the
                            // imperial length setting (R.string.blank_4 or R.string.blank_1). A
                            // null extraUiState selects kilograms or R.string.blank_1.
                            val mainUnit = when (widgetUi.getWidgetId()) {
                                ProgressWidgetType.FAT_PERCENTAGE.id -> "%"
                                ProgressWidgetType.MEASURE_LEAN_BODY_MASS.id -> if ((extraUiState != null && extraUiState.isImperialMassVolume())) stringResource(R.string.blank_2) else stringResource(R.string.unit_kilograms)
                                else -> if ((extraUiState != null && extraUiState.isImperialLenghtMeasure())) stringResource(R.string.blank_4) else stringResource(R.string.blank_1)
                            }
                            // Shows the latest measurement with the unit chosen above; null passes
                            // through when there is no measurement.
                            LastRegisteredContent(
                                widgetId = widgetUi.getWidgetId(),
                                chartName = mainUnit,
                                padding = padding,
                                lastRegistered = (widgetUi.getLastMeasure()),
                                isSteps = false,
                                actions = actions
                            )
                            // Difference row only when two measurements give a non-null
                            // difference.
                            widgetUi.getDifferenceBetweenToLastMeasures()?.let { difference ->
                                DifferenceTwoLastRegisteredBetweenRange(
                                    difference,
                                    mainUnit,
                                    padding
                                )
                            }
                            // Chart entries are read once and reused for both the chart and the
                            // empty-state check below.
                            val chartEntries = widgetUi.getWidgetChartData()
                            if (chartEntries != null) {
                                // The date window depends on the widget. Body fat uses a fixed
                                // window around the current date, from 23 days before to 2 days
                                // after; with the current date on the 25th, the chart runs from
                                // the 2nd to the 27th. The current date comes from extraUiState,
                                // or from the device clock when that is null.
                                val startDateForWidget = if (widgetUi.getWidgetId() == ProgressWidgetType.FAT_PERCENTAGE.id) {
                                    val endBodyFatDate = extraUiState?.getCurrentLocalDate() ?: LocalDate.now()
                                    endBodyFatDate.minusDays(23) to endBodyFatDate.plusDays(2)
                                } else {
                                    // Other body measures end at toChartEndDate() of the current
                                    // date and start on the first day of the month two months
                                    // earlier; an end date in the fifth month gives a start on day
                                    // 1 of the third month, so the chart spans three calendar
                                    // months.
                                    val endDateForBodyMeasures = (extraUiState?.getCurrentLocalDate() ?: LocalDate.now()).toChartEndDate()
                                    endDateForBodyMeasures.minusMonths(2).withDayOfMonth(1) to endDateForBodyMeasures
                                }
                                // Passes the computed pair as start and end of the chart range.
                                WidgetLineChart(
                                    modifier = Modifier.weight(1f),
                                    widgetId = widgetUi.getWidgetId(),
                                    startDateForWidget = startDateForWidget.first,
                                    endDateForWidget = startDateForWidget.second,
                                    currentDateInstance = extraUiState?.getCurrentLocalDate(),
                                    entries = chartEntries,
                                    chartPaddingStart = chartPaddingStart,
                                    chartPaddingEnd = chartPaddingEnd,
                                    decidePoints = !(widgetUi.getWidgetId() == ProgressWidgetType.FAT_PERCENTAGE.id)
                                )
                                // A drawn chart reports loading as false.
                                loadingState.setLoading(false)
                            }
                            // Uses a second if instead of else; the two conditions are exclusive,
                            // so exactly one of chart or empty state is composed.
                            if (chartEntries == null) {
                                // No entries means loading is reported as true while the empty
                                // state shows.
                                loadingState.setLoading(true)
                                // Empty state for measures reuses the weight icon, with a
                                // measurements title and a click bound to
                                // clickListener.insertMeasure.
                                NoDataChartState(
                                    widgetUi,
                                    padding,
                                    R.drawable.weight_ic,
                                    R.string.no_measurements_recorded,
                                    stringResource(R.string.there_are_no_records_yet),
                                    clickListener::insertMeasure,
                                    null
                                )
                            }
                            Spacer(modifier = Modifier.height(padding.dp))
                        }
                        is ProgressTrackerWidgetUi.Photo -> {
                            // Photo cards fill the card height and center their content, so both
                            // the image and the no-photo message are centered.
                            Box(
                                modifier = Modifier.fillMaxHeight(),
                                contentAlignment = Alignment.Center
                            ) {
                                // Whatever getCurrentVisibleImage() returns is handed to Coil as
                                // request data; null switches to the no-photo message further
                                // down.
                                val currentVisibleImage = widgetUi.getCurrentVisibleImage()
                                if (currentVisibleImage != null) {
                                    // Pattern "E d" formats the short weekday name followed by the
                                    // unpadded day of month, in the locale given by AppConfig for
                                    // AppLanguage.DEFAULT. A new formatter is created on each
                                    // recomposition of this branch.
                                    val sdfFormatter = SimpleDateFormat(
                                        "E d",
                                        AppConfig.getLocale(AppLanguage.DEFAULT)
                                    )
                                    // The label date comes from the last weight entry that has a
                                    // photo; when there is none, or it returns no date, the
                                    // current moment is shown instead.
                                    val registrationDate = widgetUi.getLastWeightWithPhoto()?.fetchRealRegistrationDate() ?: Date()
                                    val formattedRegistrationDate = sdfFormatter.format(registrationDate)
                                    // Builds the image request with the composable's context and
                                    // enables crossfade so the photo fades in once it loads.
                                    val imageRequest = ImageRequest.Builder(context)
                                        .data(currentVisibleImage)
                                        .crossfade(true)
                                        .build()
                                    // ContentScale.Crop fills the whole box and trims the image
                                    // edges rather than letterboxing it.
                                    AsyncImage(
                                        model = imageRequest,
                                        contentDescription = null,
                                        modifier = Modifier.fillMaxSize(),
                                        contentScale = ContentScale.Crop
                                    )
                                    // The date label sits in the bottom-start corner at zIndex 11,
                                    // one above the dark strip at zIndex 10, so the text draws
                                    // over the strip rather than under it.
                                    Row(
                                        modifier = Modifier
                                            .align(Alignment.BottomStart)
                                            .zIndex(11f)
                                            .padding(start = 10.dp, bottom = 12.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // Photo icon drawn at its intrinsic size, marked with an
                                        // empty content description.
                                        Image(
                                            painter = painterResource(id = R.drawable.ic_photo),
                                            contentDescription = "",
                                            modifier = Modifier
                                        )
                                        Spacer(modifier = Modifier.width(5.dp))
                                        // Date text reuses the ambient LocalTextStyle and
                                        // overrides only color, 12 sp size and the semibold font.
                                        BasicText(
                                            text = formattedRegistrationDate.toString(),
                                            style = LocalTextStyle.current.copy(
                                                color = colorResource(id = R.color.heavy),
                                                fontSize = 12.sp,
                                                fontFamily = FontFamily(Font(R.font.poppins_semibold))
                                            )
                                        )
                                    }
                                    // Dark strip along the bottom edge of the photo
                                    Box(
                                        modifier = Modifier
                                            .align(Alignment.BottomCenter)
                                            .fillMaxWidth()
                                            .fillMaxHeight(0.1f)
                                            .photoOverlay(50)
                                            .zIndex(10f),
                                        contentAlignment = Alignment.TopStart
                                    ) {
                                        // Fills the strip, which is 10 percent of the box height,
                                        // with black at 65 percent alpha and rounds only the top
                                        // corners by 22 dp, so the photo's lower edge is darkened
                                        // behind the date label.
                                        Box(
                                            modifier = Modifier
                                                .fillMaxSize()
                                                .background(
                                                    Color.Black.copy(alpha = 0.65f),
                                                    RoundedCornerShape(topStart = 22.dp, topEnd = 22.dp)
                                                ),
                                            contentAlignment = Alignment.TopStart
                                        ) {
                                        }
                                    }
                                }
                                // Shown only when there is no image; the two ifs are exclusive, so
                                // the photo and the message never appear together.
                                if (currentVisibleImage == null) {
                                    Column(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        // Illustration placed above the no-photo message.
                                        Image(
                                            painter = painterResource(id = R.drawable.ic_more_divider_with_simplification),
                                            contentDescription = ""
                                        )
                                        Spacer(modifier = Modifier.height(12.dp))
                                        // Main line of the empty state, centered, in a grey color
                                        // at 13 sp built on widgetTextStyle.
                                        BasicText(
                                            text = stringResource(R.string.you_don_t_have_photos_yet),
                                            style = widgetTextStyle.copy(
                                                color = colorResource(id = R.color.grey_f),
                                                fontSize = 13.sp,
                                                textAlign = TextAlign.Center
                                            )
                                        )
                                        // Small 2 dp gap keeps the two text lines visually
                                        // grouped.
                                        Spacer(modifier = Modifier.height(2.dp))
                                        // Secondary prompt to add a photo, slightly smaller at 12
                                        // sp and in a different grey.
                                        BasicText(
                                            text = stringResource(R.string.add_new_photo),
                                            style = widgetTextStyle.copy(
                                                color = colorResource(id = R.color.grey_e),
                                                fontSize = 12.sp,
                                                textAlign = TextAlign.Center
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        is ProgressTrackerWidgetUi.Sleep -> {
                            // Sleep content is centered in a full-height box so the connect prompt
                            // and the chart share one alignment.
                            Box(
                                modifier = Modifier.fillMaxHeight(),
                                contentAlignment = Alignment.Center
                            ) {
                                // Reading userState.value during composition makes this card
                                // recompose when the preferences state is replaced, so connecting
                                // Health Connect swaps the prompt for the data view.
                                if (userState.value.isHealthConnectIntegrated()) {
                                    Column(
                                        modifier = Modifier.fillMaxWidth()
                                    ) {
                                        Spacer(modifier = Modifier.height(padding.dp))
                                        TitleWidget(
                                            iconId = widgetUi.getIconId(),
                                            content = widgetUi.getTitleShort()
                                                ?: widgetUi.getTitle(),
                                            padding = padding
                                        )
                                        // Treats the range average as minutes and converts it to
                                        // hours rounded to two decimals, then parses the string
                                        // back to Double; 450 minutes gives 7.5 and 425 gives
                                        // 7.08. A null average counts as 0.0 here, and the check
                                        // below keeps that value from being displayed.
                                        val parsedAverageSleepTime = formatDecimals(
                                            (widgetUi.getAvgValueInRangeDate() ?: 0.0) / 60.0,
                                            2
                                        ).toDouble()
                                        // Sleep data is shown only with chart entries and an
                                        // average above zero; a null average or one of 0.0 falls
                                        // into the empty state, which asks to connect a wearable.
                                        if (widgetUi.getWidgetChartData() == null || widgetUi.getAvgValueInRangeDate() == null || (widgetUi.getAvgValueInRangeDate()!! <= 0.0)) {
                                            loadingState.setLoading(true)
                                            NoDataChartState(
                                                widgetUi,
                                                padding,
                                                R.drawable.sleep_ic,
                                                R.string.no_sync_data_available,
                                                stringResource(R.string.slack_data_message),
                                                clickListener::connectWearable,
                                                null
                                            )
                                        } else {
                                            // Shows the averaged hours with the unit "h" in the
                                            // slot used elsewhere for the latest value.
                                            LastRegisteredContent(
                                                widgetId = widgetUi.getWidgetId(),
                                                chartName = "h",
                                                padding = padding,
                                                lastRegistered = parsedAverageSleepTime,
                                                isSteps = false,
                                                actions = actions
                                            )
                                            // The difference slot carries the word for average
                                            // with an empty unit, labelling the number above
                                            // rather than showing a change.
                                            DifferenceTwoLastRegisteredBetweenRange(
                                                stringResource(R.string.average),
                                                "",
                                                padding
                                            )
                                            // The chart range is derived from the current date, or
                                            // from the device date when extraUiState is null, via
                                            // toChartDateRange, which returns the start and end
                                            // pair used below.
                                            val endDateForWidget = extraUiState?.getCurrentLocalDate() ?: LocalDate.now()
                                            val dateLimits = endDateForWidget.toChartDateRange()
                                            // The !! on the entries relies on the null check in
                                            // the condition above.
                                            WidgetLineChart(
                                                modifier = Modifier.weight(1f),
                                                widgetId = widgetUi.getWidgetId(),
                                                startDateForWidget = dateLimits.first,
                                                endDateForWidget = dateLimits.second,
                                                currentDateInstance = extraUiState?.getCurrentLocalDate(),
                                                entries = widgetUi.getWidgetChartData()!!,
                                                chartPaddingStart = chartPaddingStart,
                                                chartPaddingEnd = chartPaddingEnd,
                                                decidePoints = false
                                            )
                                            // Bottom spacer sits inside the data branch only, so
                                            // the empty state does not get this extra gap.
                                            Spacer(modifier = Modifier.height(padding.dp))
                                            // A drawn sleep chart reports loading as false.
                                            loadingState.setLoading(false)
                                        }
                                    }
                                } else {
                                    // Without Health Connect the card shows only the title and a
                                    // connect prompt; its click calls
                                    // navigation.openAccountSettings().
                                    Column(
                                        modifier = Modifier
                                    ) {
                                        Spacer(modifier = Modifier.height(padding.dp))
                                        TitleWidget(
                                            iconId = widgetUi.getIconId(),
                                            content = widgetUi.getTitleShort()
                                                ?: widgetUi.getTitle(),
                                            padding = padding
                                        )
                                        // The connect prompt is also reported as loading true.
                                        loadingState.setLoading(true)
                                        // Uses the confirm icon and the connect-device title; the
                                        // click is a lambda so navigation is resolved only when
                                        // the user taps.
                                        NoDataChartState(
                                            widgetUi,
                                            padding,
                                            R.drawable.confirm_ic,
                                            R.string.connect_device,
                                            stringResource(R.string.syncing_wearables_data_is_just_one_click_away),
                                            { navigation.openAccountSettings() },
                                            null
                                        )
                                    }
                                }
                            }
                        }
                        is ProgressTrackerWidgetUi.Steps -> {
                            // Steps follow the same full-height, centered layout as sleep.
                            Box(
                                modifier = Modifier.fillMaxHeight(),
                                contentAlignment = Alignment.Center
                            ) {
                                // Health Connect integration gates the whole branch, read from the
                                // same shared preferences state as sleep.
                                if (userState.value.isHealthConnectIntegrated()) {
                                    // A null selectedId leads to a compatible-device hint whose
                                    // click calls stepsHandler.showStepsDialog, before any data is
                                    // checked.
                                    if (selectedId == null) {
                                        Column(
                                            modifier = Modifier
                                        ) {
                                            Spacer(modifier = Modifier.height(padding.dp))
                                            TitleWidget(
                                                iconId = widgetUi.getIconId(),
                                                content = widgetUi.getTitleShort() ?: widgetUi.getTitle(),
                                                padding = padding
                                            )
                                            // The hint state reports loading as true.
                                            loadingState.setLoading(true)
                                            NoDataChartState(
                                                widgetUi,
                                                padding,
                                                R.drawable.confirm_ic,
                                                R.string.steps_no_compatible_device_message,
                                                stringResource(R.string.compatible_smartwatch_hint),
                                                stepsHandler::showStepsDialog,
                                                null
                                            )
                                        }
                                    } else {
                                        // With a selected id the card shows the title and then
                                        // either data or a no-sync message.
                                        Column(
                                            modifier = Modifier.fillMaxWidth()
                                        ) {
                                            Spacer(modifier = Modifier.height(padding.dp))
                                            TitleWidget(
                                                iconId = widgetUi.getIconId(),
                                                content = widgetUi.getTitleShort() ?: widgetUi.getTitle(),
                                                padding = padding
                                            )
                                            // Requires chart entries and a strictly positive
                                            // average, the same rule as sleep; an average of 0.0
                                            // shows the no-sync message.
                                            if (widgetUi.getWidgetChartData() != null && widgetUi.getAvgValueInRangeDate() != null && widgetUi.getAvgValueInRangeDate()!! > 0.0) {
                                                // Shows roundForDisplay of the average step count
                                                // with no unit label; isSteps true selects the steps
                                                // form of the value row.
                                                LastRegisteredContent(
                                                    widgetId = widgetUi.getWidgetId(),
                                                    chartName = "",
                                                    padding = padding,
                                                    lastRegistered = roundForDisplay(widgetUi.getAvgValueInRangeDate()),
                                                    isSteps = true,
                                                    actions = actions
                                                )
                                                // Again labels the value as an average in place of a
                                                // difference.
                                                DifferenceTwoLastRegisteredBetweenRange(
                                                    stringResource(R.string.average),
                                                    "",
                                                    padding
                                                )
                                                // Uses the same toChartDateRange window as sleep and
                                                // the macro charts.
                                                val endDateForWidget = extraUiState?.getCurrentLocalDate() ?: LocalDate.now()
                                                val dateLimits = endDateForWidget.toChartDateRange()
                                                WidgetLineChart(
                                                    modifier = Modifier.weight(1f),
                                                    widgetId = widgetUi.getWidgetId(),
                                                    startDateForWidget = dateLimits.first,
                                                    endDateForWidget = dateLimits.second,
                                                    currentDateInstance = extraUiState?.getCurrentLocalDate(),
                                                    entries = widgetUi.getWidgetChartData()!!,
                                                    chartPaddingStart = chartPaddingStart,
                                                    chartPaddingEnd = chartPaddingEnd,
                                                    decidePoints = false
                                                )
                                                // A drawn steps chart reports loading as false.
                                                loadingState.setLoading(false)
                                            } else {
                                                // Wraps the empty state in its own Column so it lays
                                                // out the same as the other step empty states.
                                                Column(
                                                    modifier = Modifier
                                                ) {
                                                    // No usable step data is reported as loading true.
                                                    loadingState.setLoading(true)
                                                    NoDataChartState(
                                                        widgetUi,
                                                        padding,
                                                        R.drawable.sleep_ic,
                                                        R.string.no_sync_data_available,
                                                        stringResource(R.string.slack_data_message),
                                                        clickListener::connectWearable,
                                                        null
                                                    )
                                                }
                                            }
                                            // Bottom spacer follows both the chart and the no-sync
                                            // message in this branch.
                                            Spacer(modifier = Modifier.height(padding.dp))
                                        }
                                    }
                                } else {
                                    // Here loadingState is set before the Column is built, unlike
                                    // the sleep branch; the result for the flag is the same.
                                    loadingState.setLoading(true)
                                    Column(
                                        modifier = Modifier
                                    ) {
                                        Spacer(modifier = Modifier.height(padding.dp))
                                        TitleWidget(
                                            iconId = widgetUi.getIconId(),
                                            content = widgetUi.getTitleShort() ?: widgetUi.getTitle(),
                                            padding = padding
                                        )
                                        // Same connect prompt as sleep, opening account settings
                                        // on click.
                                        NoDataChartState(
                                            widgetUi,
                                            padding,
                                            R.drawable.confirm_ic,
                                            R.string.connect_device,
                                            stringResource(R.string.syncing_wearables_data_is_just_one_click_away),
                                            { navigation.openAccountSettings() },
                                            null
                                        )
                                    }
                                }
                            }
                        }
                        is ProgressTrackerWidgetUi.Macros -> {
                            // Macro cards use the same top gap and title as weights.
                            Spacer(modifier = Modifier.height(padding.dp))
                            TitleWidget(
                                iconId = widgetUi.getIconId(),
                                content = widgetUi.getTitleShort() ?: widgetUi.getTitle(),
                                padding = padding
                            )
                            // Unit label by macro: CALORIES shows "kJ" when isKJ() is true, else
                            // "kcal"; WATER shows R.string.blank_3 for imperial mass and volume,
                            // else "L"; SODIUM shows "mg"; every other macro shows "g". With a
                            // null extraUiState calories read "kcal" and water "L".
                            val chartName = when (widgetUi.getWidgetId()) {
                                ProgressWidgetType.CALORIES.id -> if (extraUiState != null && extraUiState.isKJ()) "kJ" else "kcal"
                                ProgressWidgetType.WATER.id -> if (extraUiState != null && extraUiState.isImperialMassVolume()) stringResource(R.string.blank_3) else "L"
                                ProgressWidgetType.SODIUM.id -> "mg"
                                else -> "g"
                            }

                            // Chart entries are read once and decide between the data view and the
                            // empty state.
                            val macroEntries = widgetUi.getWidgetChartData()
                            macroEntries?.let {
                                // Shows the range average together with whether the macro is on
                                // track for that range; isSteps true is passed here as well.
                                LastRegisteredContent(
                                    widgetId = widgetUi.getWidgetId(),
                                    chartName = chartName,
                                    padding = padding,
                                    lastRegistered = (widgetUi.getAvgMacroValueInRangeDate()),
                                    macroStatusOnTarget = widgetUi.isMacroOnTrackInRangeDate(),
                                    isSteps = true,
                                    actions = actions
                                )
                                // A separator sits where the other branches place a difference
                                // row.
                                ChartSeparator()
                                // Chart range comes from toChartDateRange of the current or device
                                // date, as for sleep and steps.
                                val endDateForWidget = extraUiState?.getCurrentLocalDate() ?: LocalDate.now()
                                val dateLimits = endDateForWidget.toChartDateRange()
                                // The entries are fetched again with !!, relying on the non-null
                                // value checked by let.
                                WidgetLineChart(
                                    modifier = Modifier.weight(1f),
                                    widgetId = widgetUi.getWidgetId(),
                                    startDateForWidget = dateLimits.first,
                                    endDateForWidget = dateLimits.second,
                                    currentDateInstance = extraUiState?.getCurrentLocalDate(),
                                    entries = widgetUi.getWidgetChartData()!!,
                                    chartPaddingStart = chartPaddingStart,
                                    chartPaddingEnd = chartPaddingEnd,
                                    decidePoints = false
                                )
                                // A drawn macro chart reports loading as false.
                                loadingState.setLoading(false)
                            }
                            // Separate null check instead of let's else path; exactly one of the
                            // two blocks runs.
                            if (macroEntries == null) {
                                loadingState.setLoading(true)
                                // Water gets a hydration-reminder prompt; every other macro gets a
                                // prompt to add goals.
                                if (widgetUi.getWidgetId() == ProgressWidgetType.WATER.id) {
                                    NoDataChartState(
                                        widgetUi,
                                        padding,
                                        R.drawable.confirm_ic,
                                        R.string.reminders_turn_on_to_receive_hydration_reminders,
                                        stringResource(R.string.set_reminders_and_track_hydration),
                                        {
                                            // The water prompt passes the widget itself to
                                            // insertNutrition.
                                            clickListener.insertNutrition(widgetUi)
                                        },
                                        null
                                    )
                                } else {
                                    // Resolved title is not used by the empty state
                                    val widgetTitle = widgetUi.getTitleShort()?.let { stringResource(it) }
                                        ?: widgetUi.getTitle()?.let { stringResource(it) }
                                    // Non-water macros without data point the user to editing
                                    // nutrition goals.
                                    NoDataChartState(
                                        widgetUi,
                                        padding,
                                        R.drawable.confirm_ic,
                                        R.string.add_goals_to_add_more_widgets,
                                        stringResource(R.string.add_goals_hint),
                                        {
                                            // The goals prompt calls editNutritionGoals with no
                                            // widget argument.
                                            clickListener.editNutritionGoals()
                                        },
                                        null
                                    )
                                }
                            }
                            Spacer(modifier = Modifier.height(padding.dp))
                        }
                        else -> {
                            // The ADD_MORE tile is a 50 dp plus icon tinted grey_b, centered
                            // between two weighted spacers that split the free height equally;
                            // this tile leaves loadingState untouched.
                            if (widgetUi.getWidgetId() == ProgressWidgetType.ADD_MORE.id) {
                                Spacer(modifier = Modifier.weight(1f))
                                Image(
                                    painter = painterResource(id = R.drawable.ic_add_simple),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(50.dp)
                                        .align(Alignment.CenterHorizontally),
                                    colorFilter = ColorFilter.tint(colorResource(id = R.color.grey_b))
                                )
                                Spacer(modifier = Modifier.weight(1f))
                            } else {
                                // Any other widget shows only its title between two padding gaps,
                                // with no value, chart or loading change.
                                Spacer(modifier = Modifier.height(padding.dp))
                                TitleWidget(
                                    iconId = widgetUi.getIconId(),
                                    content = widgetUi.getTitleShort()
                                        ?: widgetUi.getTitle(),
                                    padding = padding
                                )
                                Spacer(modifier = Modifier.height(padding.dp))
                            }
                        }
                    }
                }
            }
        }
        }
        // A composable () -> Unit lambda takes a Composer and an Int at runtime, which is what
        // makes this unchecked cast work; changed and 1 keeps only the lowest bit of the caller's
        // changed flags before the call.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}

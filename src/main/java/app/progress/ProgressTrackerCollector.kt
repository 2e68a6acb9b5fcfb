/*
 * Builds one ProgressTrackerUiState for the progress screen from weight readings, body-measure
 * records, daily records and the configured widgets, using helpers, the current time and
 * preferences from ProgressTrackerViewModel. While a drag is in progress it skips all computation
 * and reuses the widgets already held in the view model's state, matched by widgetId. Otherwise it
 * cleans the inputs once, then maps each active widget, by its subtype, to a copy filled with a
 * latest value, a signed change against the previous reading, a recent chart and an extended
 * chart. Lists are treated as newest first: index 0 supplies the shown value and the last element
 * the earliest chart point.
 */
package app.progress

import android.util.Log
import app.analytics.flags.UserSession
import app.chart.ChartEntry
import app.chart.LineChartData
import app.progressdata.RangeStatus
import app.util.dates.addWeekDays
import app.util.dates.endOfDay
import app.util.dates.getWeekBounds
import app.util.dates.startOfDay
import app.util.dates.toLocalDateSystem
import units.UnitConverter
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.DailyRecordImmutableProgressTracker
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerExtraUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import java.util.Date

/**
 * The instance keeps no mutable fields of its own; every value collect() needs comes from these
 * constructor parameters or from viewModel at call time.
 */
class ProgressTrackerCollector(
    val weightsByDate: Map<String,WeightImmutable>,
    val bodyMeasuresByDate: Map<String,ZalreTecImmutable>,
    val extraUiState: ProgressTrackerExtraUiState,
    val dailyRecords: List<DailyRecordImmutableProgressTracker>,
    val widgets: List<ProgressTrackerWidgetUi>,
    val viewModel:ProgressTrackerViewModel
)  {
    /**
     * Returns the state the screen should show next. The drag branch returns early, so none of the
     * per-widget work below runs while extraUiState.isDragging is true; both non-empty paths set
     * isDragging to false, while the empty-previous case leaves it at the state's default.
     */
    fun collect():ProgressTrackerUiState{
        if (extraUiState.isDragging) {
            val previousWidgets = viewModel.uiState.value.widgets
            // With no earlier widgets there is nothing to keep, so the incoming widgets are used
            // as they are, paired with the extraUiState already in the view model rather than the
            // one passed in.
            if (previousWidgets.isEmpty()) {
                return ProgressTrackerUiState(
                    extraUiState = viewModel.uiState.value.extraUiState,
                    widgets = widgets
                )
            }

            // Each incoming widget is replaced by the earlier widget with the same id when one
            // exists, which keeps already computed values and charts. The result follows the
            // incoming list's order and length, so widgets present only in the previous state are
            // dropped. Example: previous [weight, steps] and incoming [steps, sleep] give
            // [previous steps, incoming sleep]. If two previous widgets share an id, associateBy
            // keeps the last one.
            val prevPositionById = previousWidgets.associateBy { it.widgetId }
            val mergedWidgets = widgets.map { newWidget ->
                prevPositionById[newWidget.widgetId] ?: newWidget
            }

            // The sync prompt is wanted only when Health Connect is not integrated and the stored
            // flag closeSyncHealthDataShow is true; getBoolean returns the default true when the
            // key was never written.
            val shouldShowSync =
                !viewModel.sharedPreferences.isHealthConnectIntegrated() &&
                        viewModel.sharedPreferences.preferences.getBoolean("closeSyncHealthDataShow", true)

            return ProgressTrackerUiState(
                isDragging = false,
                isShowSyncDialog = shouldShowSync,
                extraUiState = extraUiState,
                widgets = mergedWidgets
            )
        }

        // Logged only when the full computation runs; the drag path has already returned before
        // this point.
        Log.d("ProgressTracker2","flow collect all finish")
        // Readings with a null or zero value are dropped here, which is what lets the value!! uses
        // in the Weights branch hold for the plain weight list.
        val weights: List<WeightImmutable> =
            weightsByDate.values.filter {
                it.value != null && it.value != 0.0
            }


        // Body-measure records without registrationDateUTC are removed before any measure widget
        // filters or charts them.
        val bodyMeasures : Map<String, ZalreTecImmutable> =
            bodyMeasuresByDate.filter  {
                it.value.registrationDateUTC != null
            }



        // Taken from the unfiltered map, so a reading with a zero or null weight can still supply
        // the photo. It is the first value, in the map's iteration order, that has at least one
        // image, or null when none has.
        val lastPhotoZalreTec = weightsByDate.values
            .firstOrNull { it.images.isNotEmpty() }

        val updatedWidgets = widgets.map { widget ->
            if (widget.isActive) {
                // Only active widgets are recomputed. The when covers Weights, Photo, ZalreTec,
                // Macros, Sleep and Steps, and any other subtype is returned untouched.
                when (widget) {
                    is ProgressTrackerWidgetUi.Weights -> {
                        // trueWeight charts the output of computeRollingWeightAverage over the
                        // cleaned readings; weight and any other id use the cleaned readings
                        // directly.
                        val sourceWeights = when (widget.widgetId) {
                            "trueWeight" -> {
                                viewModel.computeRollingWeightAverage(weights)
                            }

                            "weight" -> {
                                weights
                            }
                            else -> {
                                weights
                            }
                        }
                        // The headline reading is the first element. In imperial mode only its
                        // value is replaced with UnitConverter.convertMass(value, false), and the
                        // other fields are kept by copy; an empty list gives null.
                        val lastWeightConverted = if (extraUiState.isImperialMassVolume) {
                            sourceWeights.firstOrNull()?.let {
                                it.copy(value = sourceWeights.firstOrNull()?.value?.let { value -> UnitConverter.convertMass(value, false) })
                            }
                        } else {
                            sourceWeights.firstOrNull()
                        }
                        // Signed change between the two newest readings, each converted first when
                        // imperial mass is on, then formatted to one decimal. A plus sign is added
                        // for zero or growth: 72.4 after 73.0 gives -0.6 with no added sign, while
                        // 73.0 after 72.4 gives +0.6. Fewer than two readings give null.
                        val sourceWeightsConvertedDiff = if(sourceWeights.size>=2){
                            val diff=(if(extraUiState.isImperialMassVolume) UnitConverter.convertMass(sourceWeights[0].value!!, false) else sourceWeights[0].value!!) - (if(extraUiState.isImperialMassVolume) UnitConverter.convertMass(sourceWeights[1].value!!, false) else sourceWeights[1].value!!)
                            if(diff>=0){
                                "+${UnitConverter.formatValue(diff,1)}"
                            }else{
                                "${UnitConverter.formatValue(diff,1)}"
                            }
                        } else null


                        val weightsData=if (sourceWeights.isNotEmpty()) {
                            // maxValue is the largest raw value, taken without unit conversion.
                            // Each chart entry keeps the reading's uid, its real registration date
                            // as a local date and its raw value.
                            val maxW = sourceWeights.maxOf { it.value!! }
                            val entries = sourceWeights.map { w ->
                                ChartEntry(w.uid,w.fetchRealRegistrationDate().toLocalDateSystem(), w.value!!)
                            }

                            LineChartData(entries = entries, maxValue = maxW)
                        } else {
                            null
                        }

                        // viewModel.now is the reference instant for every window in this branch,
                        // so the chart ranges follow the view model's clock.
                        val current = viewModel.now


                        val weightsDataExtended = weightsData?.let {
                            val extendedEntries = it.entries.toMutableList()
                            // Primer día de datos
                            val firstEntry = extendedEntries.lastOrNull()

                            // 35 días antes (solo si hay datos)
                            if (firstEntry != null) {
                                val dayBeforeDate = current.toLocalDateSystem().minusDays(35)
                                // The extra point is built by ChartEntry.withDate from the
                                // earliest entry and a date 35 days before now. The extended
                                // series therefore holds a point that far back even when all
                                // readings are recent.
                                extendedEntries.add(ChartEntry.withDate(firstEntry,dayBeforeDate))
                            }

                            it.copy(entries = extendedEntries)
                        }
                        // Fechas del rango por defecto (un mes atrás o lo que tienes)
                        val defaultStart = addWeekDays(-30, current.startOfDay()).toLocalDateSystem()

                        // Readings on or after that cutoff decide whether the widget is updated at
                        // all. Because start-of-day values are compared, the time of day of a
                        // reading does not matter.
                        val tempWeights =
                            sourceWeights.filter {
                                it.fetchRealRegistrationDate().startOfDay() >= addWeekDays(-30, current.startOfDay())
                            }
                        // Filtramos los datos por rango si existe al menos un dato



                        val effectiveStart = if (tempWeights.isNotEmpty()) {
                            val firstDate = tempWeights.last().fetchRealRegistrationDate().startOfDay().toLocalDateSystem()
                            if (firstDate.isBefore(defaultStart)) firstDate else defaultStart
                        } else defaultStart


                        // Sin pesos recientes el widget queda igual
                        val weightExtended = if (tempWeights.isNotEmpty()) {
                            // With at least one recent reading the widget gets all computed fields
                            // and a fixed visible window, running from 23 days before now to 2
                            // days after the end of today. chartData still holds every reading,
                            // not only the recent ones.
                            widget.copy(
                                weight = lastWeightConverted,
                                diff = sourceWeightsConvertedDiff,
                                chartData = weightsData,
                                extendedChartData = weightsDataExtended,
                                startDate = current.toLocalDateSystem().minusDays(23),
                                endDate = current.endOfDay().toLocalDateSystem().plusDays(2)
                            )
                        } else widget
                        weightExtended

                    }

                    is ProgressTrackerWidgetUi.Photo -> {
                        // The photo widget is always overwritten, even with null: weight becomes
                        // the reading found above and imageUrl its first image, so both are null
                        // when no reading has images.
                        widget.copy(weight = lastPhotoZalreTec,
                            imageUrl = lastPhotoZalreTec?.images?.let {
                                lastPhotoZalreTec.images.firstOrNull()
                            })
                    }

                    is ProgressTrackerWidgetUi.ZalreTec -> {
                        // Lean body mass combines the cleaned weights with the body measures that
                        // filterBodyMeasures keeps for fatPercentage. computeLeanBodyMass pairs
                        // them, and its result is read newest first like the other lists.
                        if (widget.widgetId =="leanBodyMass"){
                            val lastNutritionImmutables = weights
                            val leanBodyMassFatNotNull = viewModel.filterBodyMeasures("fatPercentage", bodyMeasures.map { it.value })
                            val leanBodyMass = viewModel.computeLeanBodyMass(lastNutritionImmutables, leanBodyMassFatNotNull)
                            // Here the imperial mass flag is read from
                            // viewModel.progressExtraState, not from the extraUiState passed to
                            // this collector, so it can differ from the flag used by the Weights
                            // branch.
                            val lastLeanBodyMass=if(viewModel.progressExtraState.value.isImperialMassVolume)
                                leanBodyMass.firstOrNull()?.leanBodyMass?.let {
                                    UnitConverter.convertMass(it, false)
                                }
                            else
                                leanBodyMass.firstOrNull()?.leanBodyMass
                            // Same signed one-decimal change as for weights, computed from the two
                            // newest lean-mass values after optional conversion; one value or none
                            // gives null.
                            val lastDiffConverted=if(leanBodyMass.size>=2){
                                val diff=(if(viewModel.progressExtraState.value.isImperialMassVolume) UnitConverter.convertMass(leanBodyMass[0].leanBodyMass, false) else leanBodyMass[0].leanBodyMass) - (if(viewModel.progressExtraState.value.isImperialMassVolume) UnitConverter.convertMass(leanBodyMass[1].leanBodyMass, false) else leanBodyMass[1].leanBodyMass)
                                if(diff>=0){
                                    "+${UnitConverter.formatValue(diff,1)}"
                                }else{
                                    "${UnitConverter.formatValue(diff,1)}"
                                }
                            } else{
                                null
                            }
                            // buildLeanBodyMassChart may return null, in which case the extended
                            // chart is null too and no back-dated point is added.
                            val bodyMeasuresData=viewModel.buildLeanBodyMassChart(leanBodyMass)
                            val bodyMeasuresDataExtended = bodyMeasuresData?.let {
                                val extendedEntries = it.entries.toMutableList()
                                val current = viewModel.now

                                // Primer día de datos
                                val firstEntry = extendedEntries.lastOrNull()

                                // Primer día del mes, tres meses antes (solo si hay datos)
                                if (firstEntry != null) {
                                    // The back-dated point lands on day one of the month three
                                    // months before now, a wider reach than the 35 days used for
                                    // weights.
                                    val dayBeforeDate = current.toLocalDateSystem().minusMonths(3).withDayOfMonth(1)
                                    extendedEntries.add(ChartEntry.withDate(firstEntry,dayBeforeDate))
                                }

                                it.copy(entries = extendedEntries)
                            }

                            widget.copy(
                                value=lastLeanBodyMass,
                                diff = lastDiffConverted,
                                chartData = bodyMeasuresData,
                                extendedChartData = bodyMeasuresDataExtended
                            )

                        }else {
                            // Other measure widgets filter the cleaned records by their own
                            // widgetId, and the headline is that field of the first record.
                            val zalreTecData =
                                viewModel.filterBodyMeasures(
                                    widget.widgetId,
                                    bodyMeasures.map { it.value })
                            // fatPercentage is never converted. The eight length fields go through
                            // UnitConverter.convertLength when imperial length is on, and an
                            // unknown id yields a null value.
                            val zalreTecChartData = ((
                                    when (widget.widgetId) {
                                        "fatPercentage" -> zalreTecData.firstOrNull()?.fatPercentage
                                        "hip" -> if (extraUiState.isImperialLenghtMeasure) zalreTecData.firstOrNull()?.hip?.let {
                                            UnitConverter.convertLength(it)
                                        } else zalreTecData.firstOrNull()?.hip

                                        "waist" -> if (extraUiState.isImperialLenghtMeasure) zalreTecData.firstOrNull()?.waist?.let {
                                            UnitConverter.convertLength(it)
                                        } else zalreTecData.firstOrNull()?.waist

                                        "neck" -> if (extraUiState.isImperialLenghtMeasure) zalreTecData.firstOrNull()?.neck?.let {
                                            UnitConverter.convertLength(it)
                                        } else zalreTecData.firstOrNull()?.neck

                                        "chest" -> if (extraUiState.isImperialLenghtMeasure) zalreTecData.firstOrNull()?.chest?.let {
                                            UnitConverter.convertLength(it)
                                        } else zalreTecData.firstOrNull()?.chest

                                        "arm" -> if (extraUiState.isImperialLenghtMeasure) zalreTecData.firstOrNull()?.arm?.let {
                                            UnitConverter.convertLength(it)
                                        } else zalreTecData.firstOrNull()?.arm

                                        "thigh" -> if (extraUiState.isImperialLenghtMeasure) zalreTecData.firstOrNull()?.thigh?.let {
                                            UnitConverter.convertLength(it)
                                        } else zalreTecData.firstOrNull()?.thigh

                                        "forearm" -> if (extraUiState.isImperialLenghtMeasure) zalreTecData.firstOrNull()?.forearm?.let {
                                            UnitConverter.convertLength(it)
                                        } else zalreTecData.firstOrNull()?.forearm

                                        "calf" -> if (extraUiState.isImperialLenghtMeasure) zalreTecData.firstOrNull()?.calf?.let {
                                            UnitConverter.convertLength(it)
                                        } else zalreTecData.firstOrNull()?.calf

                                        else -> {
                                            null
                                        }
                                    }

                                    ))
                            // The change pairs the same field from the two newest records, and if
                            // either value is null the diff is null. Conversion is applied to the
                            // raw difference, with the flag taken from
                            // viewModel.progressExtraState, whereas the headline above uses
                            // extraUiState.
                            val diff=if(zalreTecData.size>=2) {
                                val first = zalreTecData[0]
                                val second = zalreTecData[1]

                                val diffValue = when (widget.widgetId) {
                                    "fatPercentage" -> first.fatPercentage to second.fatPercentage
                                    "hip" -> first.hip to second.hip
                                    "waist" -> first.waist to second.waist
                                    "neck" -> first.neck to second.neck
                                    "chest" -> first.chest to second.chest
                                    "arm" -> first.arm to second.arm
                                    "thigh" -> first.thigh to second.thigh
                                    "forearm" -> first.forearm to second.forearm
                                    "calf" -> first.calf to second.calf
                                    else -> null to null
                                }.let { (v1, v2) ->
                                    if (v1 != null && v2 != null) {
                                        var diff = v1 - v2
                                        if(viewModel.progressExtraState.value.isImperialLenghtMeasure) diff= UnitConverter.convertLength(diff)
                                        if (diff >= 0) "+${UnitConverter.formatValue(diff, 1)}" else UnitConverter.formatValue(diff, 1)
                                    } else null
                                }
                                diffValue
                            }else{
                                null
                            }

                            // Charting is left to buildZalreTecChart with the same id and filtered
                            // records; a null chart leaves both chart fields null.
                            val zalreTecDataChartData =viewModel.buildZalreTecChart(widget.widgetId,zalreTecData)

                            val zalreTecDataChartDataExtended = zalreTecDataChartData?.let {
                                val extendedEntries = it.entries.toMutableList()
                                val current = viewModel.now

                                // Primer día de datos
                                val firstEntry = extendedEntries.lastOrNull()


                                if (firstEntry != null) {
                                    // Same reach as lean body mass: the first day of the month
                                    // three months before now, added only when the chart has
                                    // entries.
                                    val dayBeforeDate = current.toLocalDateSystem().minusMonths(3).withDayOfMonth(1)
                                    extendedEntries.add(ChartEntry.withDate(firstEntry,dayBeforeDate))
                                }

                                it.copy(entries = extendedEntries)
                            }

                            val measureExtended = widget.copy(
                                value = zalreTecChartData,
                                diff = diff,
                                chartData = zalreTecDataChartData,
                                extendedChartData = zalreTecDataChartDataExtended
                            )

                            measureExtended
                        }

                    }

                    is ProgressTrackerWidgetUi.Macros -> {
                        // getWeekBounds gives the current week's start and end from viewModel.now,
                        // and the inclusive range also keeps records dated on either bound.
                        val (start, end) = viewModel.now.toLocalDateSystem().getWeekBounds()
                        val weeklyLogs = dailyRecords.filter { log ->
                            val date = log.realRegistrationDate.toLocalDateSystem()
                            date in start..end
                        }


                        // The weekly average and its range status come from computeWidgetAverage.
                        // isOnTrack is true only for IN_RANGE, so any other status shows as off
                        // track.
                        val avgToVisuals = viewModel.computeWidgetAverage(widget.widgetId, weeklyLogs)

                        // chartData covers this week only, while extendedChartData is built from
                        // every daily record.
                        val avgRoundedWeekly = viewModel.buildDailyChart(widget.widgetId, weeklyLogs)
                        val avgRoundedGlobal = viewModel.buildDailyChart(widget.widgetId, dailyRecords)

                        val extended = widget.copy(
                            chartData = avgRoundedWeekly,
                            extendedChartData = avgRoundedGlobal,
                            average = avgToVisuals.avg,
                            isOnTrack = avgToVisuals.isOnTrack==RangeStatus.IN_RANGE
                        )
                        extended
                    }

                    is ProgressTrackerWidgetUi.Sleep -> {
                        // Sleep uses the same week window and the same split between a weekly
                        // chart and one over all daily records.
                        val (start, end) = viewModel.now.toLocalDateSystem().getWeekBounds()
                        val weeklyLogs = dailyRecords.filter { log ->
                            val date = log.realRegistrationDate.toLocalDateSystem()
                            date in start..end
                        }
                        val sleepWeekly = viewModel.buildSleepChart(weeklyLogs)
                        val sleepGlobal = viewModel.buildSleepChart(dailyRecords)

                        // Today's record is looked up with an id generated from the device's
                        // current Date() and the session user id, which is empty when there is no
                        // session. This differs from the week window, which comes from
                        // viewModel.now.
                        val today = Date()
                        val userId = UserSession.getUserSession()?.userID.orEmpty()
                        val todayId = DailyRecordModel.generateDailyRecordIDModel(today,userId)
                        val todayRecord = dailyRecords.find { it.dailyRecordId == todayId }

                        // Mean sleep over the days with a positive value: entries 7.5, 0 and 6.5
                        // sum to 14.0 over 2 days, giving 7.0. Days at zero are ignored, and
                        // coerceAtLeast(1) turns an empty week into 0.0 instead of dividing by
                        // zero.
                        val sleepAvg = run {
                            var totalUsed = 0.0
                            var daysWithActivity = 0
                            var daysWithTarget = 0

                            sleepWeekly.entries.forEachIndexed { index, entry ->
                                val target = entry.targetValue
                                    ?: UserSession.getUserSession()?.preferences?.stepsPreferences?.target

                                if (target != null) daysWithTarget++

                                val real = entry.value
                                if (real > 0.0) {
                                    totalUsed += real
                                    daysWithActivity++
                                }
                            }

                            val average = totalUsed / daysWithActivity.coerceAtLeast(1)
                            average
                        }

                        // isInRange follows classifyRange applied to that mean; only IN_RANGE sets
                        // it.
                        val avgStatus=viewModel.classifyRange(sleepAvg)



                        val extended = widget.copy(
                            chartData = sleepWeekly,
                            extendedChartData = sleepGlobal,
                            sleepData = todayRecord?.sleepData,
                            average = sleepAvg,
                            isInRange = avgStatus==RangeStatus.IN_RANGE
                        )
                        extended
                    }

                    is ProgressTrackerWidgetUi.Steps -> {
                        // Steps repeats the week filter and today lookup used for Sleep, with the
                        // same clock sources.
                        val (start, end) = viewModel.now.toLocalDateSystem().getWeekBounds()
                        val weeklyLogs = dailyRecords.filter { log ->
                            val date = log.realRegistrationDate.toLocalDateSystem()
                            date in start..end
                        }
                        val today = Date()
                        val userId = UserSession.getUserSession()?.userID.orEmpty()
                        val todayId = DailyRecordModel.generateDailyRecordIDModel(today,userId)
                        val todayRecord = dailyRecords.find { it.dailyRecordId == todayId }
                        val stepsWeekly = viewModel.buildStepsChart(weeklyLogs)
                        val stepsGlobal = viewModel.buildStepsChart(dailyRecords)

                        // These totals live outside run so the status check below can use them.
                        // Each entry's own targetValue wins, falling back to the session's step
                        // target, and entries with neither add nothing.
                        var daysWithTarget = 0
                        var totalTarget = 0.0
                        // Mean steps over days with a positive count: 8000, 0 and 6000 give 14000
                        // over 2 days, so 7000. A week with no activity gives 0.0.
                        val stepsAvg = run {
                            var totalUsed = 0.0
                            var daysWithActivity = 0
                            stepsWeekly.entries.forEachIndexed { index, entry ->
                                val target = entry.targetValue
                                    ?: UserSession.getUserSession()?.preferences?.stepsPreferences?.target


                                if (target != null) {
                                    totalTarget += target.toDouble()
                                    daysWithTarget++
                                }

                                val real = entry.value
                                if (real > 0.0) {
                                    totalUsed += real
                                    daysWithActivity++
                                }
                            }

                            val average = totalUsed / daysWithActivity.coerceAtLeast(1)
                            average
                        }

                        // The widget is on track when the mean reaches the mean target: with a
                        // 10000 target on each of three days, a mean of 7000 is TOO_LOW. With no
                        // targets at all the threshold is 0, so any mean counts as IN_RANGE.
                        val avgStatus=if(stepsAvg>=(totalTarget/daysWithTarget.coerceAtLeast(1))){
                            RangeStatus.IN_RANGE
                        } else  RangeStatus.TOO_LOW

                        widget.copy(
                            chartData = stepsWeekly,
                            extendedChartData = stepsGlobal,
                            stepsData = todayRecord?.stepsData,
                            average = stepsAvg,
                            isInRange = avgStatus==RangeStatus.IN_RANGE
                        )


                    }

                    else -> widget
                }
            } else widget
        }


        Log.d("ProgressTracker2","flow logic finish")

        // The normal path ends with the recomputed widgets, the passed-in extraUiState and the
        // same sync-prompt condition as the drag path.
        return ProgressTrackerUiState(
            isDragging = false,
            isShowSyncDialog = !viewModel.sharedPreferences.isHealthConnectIntegrated() && viewModel.sharedPreferences.preferences.getBoolean("closeSyncHealthDataShow",true),
            extraUiState = extraUiState,
            widgets = updatedWidgets

        )
    }
}

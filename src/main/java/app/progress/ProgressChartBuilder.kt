/*
 * Builds the summary shown above a progress chart for one metric and publishes it to the view
 * model's chart state. Entries are first clipped to the inclusive startDate..endDate range and
 * averaged, and a period label is chosen from the view mode and the detailed flag. Weight keys get
 * a main and a comparison average in the mass unit. Other keys known to the chart key mapper get
 * one average plus a signed change, measured against an earlier reference entry or against the
 * same-length window one period back. Unit preferences are read from progressExtraState on each
 * use, and the result, or an empty default, replaces composeChartState in one update.
 */
package app.progress

import app.chart.ChartConfig
import app.chart.ChartEntry
import app.chart.ChartKeyMapper
import app.progressdata.ChartViewMode
import app.dispatch5.StringFormatter
import unnamed.LogFormatter
import units.UnitConverter
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.DraletoComposeChartData
import kotlinx.coroutines.flow.update
import java.time.LocalDate

/**
 * Holds the inputs for one build. entries and compareEntries are clipped to the range, while
 * allEntries is only searched for a reference entry before startDate in detailed view. Nothing is
 * cached between calls, so invoking again recomputes everything from the current view-model state.
 */
private class ProgressChartBuilder(
    private val entries: List<ChartEntry>,
    private val compareEntries: List<ChartEntry>?,
    private val viewModel: ProgressTrackerViewModel,
    private val isDetailed: Boolean,
    private val period: ChartViewMode,
    private val startDate: LocalDate,
    private val metricKey: String,
    private val allEntries: List<ChartEntry>,
    private val endDate: LocalDate
) {
    /**
     * Runs every step in order: filter, average, label, format by metric, then publish. There is
     * no early return, so an unmatched metric key still ends by resetting the chart state.
     */
    suspend operator fun invoke() {
        // Both ends are inclusive. With startDate on day 10 and endDate on day 16, entries dated
        // 10 and 16 are kept, and entries dated 9 and 17 are dropped.
        val filtered = entries.filter {
            (it.date.isEqual(startDate) || it.date.isAfter(startDate)) &&
                    (it.date.isEqual(endDate) || it.date.isBefore(endDate))
        }
        // A null comparison list becomes empty, which later makes the weight layout show an empty
        // secondary value instead of a formatted average.
        val filteredCompare = compareEntries?.filter {
            (it.date.isEqual(startDate) || it.date.isAfter(startDate)) &&
                    (it.date.isEqual(endDate) || it.date.isBefore(endDate))
        } ?: emptyList()

        // Both averages are taken in the stored unit. Conversion to the user's unit system happens
        // only later, when values are formatted or differences are computed.
        val primaryAverage = viewModel.averageValue(filtered)
        val compareAverage = viewModel.averageValue(filteredCompare)

        // In detailed view the label always formats startDate, never endDate. Otherwise it is a
        // fixed string resource per mode, so every range of that mode shows the same label.
        val periodLabel = when (period) {
            ChartViewMode.SEMANA -> {
                if (isDetailed) {
                    AppUtils.formatWeekdayDay(viewModel.progressExtraState.value.userLanguage, startDate)
                } else {
                    viewModel.context.getString(2132021878)
                }
            }
            // Detailed month view uses the same weekday-day formatting as the week view, not a
            // month name.
            ChartViewMode.MES -> {
                if (isDetailed) {
                    AppUtils.formatWeekdayDay(viewModel.progressExtraState.value.userLanguage, startDate)
                } else {
                    viewModel.context.getString(2132019682)
                }
            }
            // Only the year mode shows a month name, taken from startDate.
            ChartViewMode.AÑO -> {
                if (isDetailed) {
                    AppUtils.getMonthNameLocalized(viewModel.progressExtraState.value.userLanguage, startDate)
                } else {
                    viewModel.context.getString(2132022020)
                }
            }
            else -> {
                // Any other mode falls back to a full day-month-year date in the user's language.
                if (isDetailed) {
                    AppUtils.formatDayMonthYearLocalized(startDate, viewModel.context, viewModel.progressExtraState.value.userLanguage)
                } else {
                    viewModel.context.getString(2132017358)
                }
            }
        }

        // Sin vista detallada: true si el período actual aún no tiene valores positivos
        fun includeDetailChart(): Boolean = if (isDetailed) false else !run {
            // Evaluated only when called, so viewModel.now is read at that moment. For the three
            // calendar modes it looks at the period containing now, not at the clipped range.
            when (period) {
                ChartViewMode.SEMANA -> {
                    val currentWeek = AppUtils.getWeekBounds(AppUtils.toLocalDateSystem(viewModel.now))
                    val currentWeekStart = currentWeek.first
                    val currentWeekEnd = currentWeek.second

                    // Only startDate is tested against the current week's bounds. The entries
                    // searched next come from the whole current week, not from the clipped list.
                    val hasDataInRange =
                        (startDate.isEqual(currentWeekStart) || startDate.isAfter(currentWeekStart)) &&
                                (startDate.isEqual(currentWeekEnd) || startDate.isBefore(currentWeekEnd))

                    // A range starting outside the current week yields true here, which the
                    // negation turns into false, so past weeks never show the no-data error.
                    if (hasDataInRange) {
                        val currentWeekEntries = entries.filter {
                            (it.date.isEqual(currentWeekStart) || it.date.isAfter(currentWeekStart)) &&
                                    (it.date.isEqual(currentWeekEnd) || it.date.isBefore(currentWeekEnd))
                        }
                        // Zero and negative values count as no data, so a week holding only zeros
                        // still reports the error.
                        currentWeekEntries.any { it.value > 0 }
                    } else {
                        true
                    }
                }
                // Same rule as the week case, using the month that contains now.
                ChartViewMode.MES -> {
                    val currentMonth = AppUtils.getMonthBounds(AppUtils.toLocalDateSystem(viewModel.now))
                    val currentMonthStart = currentMonth.first
                    val currentMonthEnd = currentMonth.second

                    val hasDataInRange =
                        (startDate.isEqual(currentMonthStart) || startDate.isAfter(currentMonthStart)) &&
                                (startDate.isEqual(currentMonthEnd) || startDate.isBefore(currentMonthEnd))

                    if (hasDataInRange) {
                        val currentMonthEntries = entries.filter {
                            (it.date.isEqual(currentMonthStart) || it.date.isAfter(currentMonthStart)) &&
                                    (it.date.isEqual(currentMonthEnd) || it.date.isBefore(currentMonthEnd))
                        }
                        currentMonthEntries.any { it.value > 0 }
                    } else {
                        true
                    }
                }
                // Same rule again, using the year that contains now.
                ChartViewMode.AÑO -> {
                    val currentYear = AppUtils.getYearBounds(AppUtils.toLocalDateSystem(viewModel.now))
                    val currentYearStart = currentYear.first
                    val currentYearEnd = currentYear.second

                    val hasDataInRange =
                        (startDate.isEqual(currentYearStart) || startDate.isAfter(currentYearStart)) &&
                                (startDate.isEqual(currentYearEnd) || startDate.isBefore(currentYearEnd))

                    if (hasDataInRange) {
                        val currentYearEntries = entries.filter {
                            (it.date.isEqual(currentYearStart) || it.date.isAfter(currentYearStart)) &&
                                    (it.date.isEqual(currentYearEnd) || it.date.isBefore(currentYearEnd))
                        }
                        currentYearEntries.any { it.value > 0 }
                    } else {
                        true
                    }
                }
                else -> {
                    // Modes without a calendar window fall back to the clipped entries, so an
                    // empty range reports no data.
                    filtered.any { it.value > 0 }
                }
            }
        }

        // Keys matched here take the two-average layout. This test runs before the default
        // configs, so these keys never reach the difference layout even if the mapper also lists
        // them.
        val enabledKeys = listOf(ChartConfig.TRUE_WEIGHT, ChartConfig.WEIGHT)
        // Any other key found in the mapper's default configs gets the single-value layout with a
        // change text. A key found in neither list yields null.
        val configs = ChartKeyMapper.defaultConfigs()
        val composeChartState = if (enabledKeys.any { it.key == metricKey }) {
            // The mass preference decides whether the average goes through toImperialMass before
            // formatting. The format argument always comes from unitFor(metricKey), whichever unit
            // system is chosen.
            val value = if (viewModel.progressExtraState.value.isImperialMassVolume) {
                UnitConverter.formatValue(
                    UnitConverter.toImperialMass(
                        value = primaryAverage,
                        valueInGrams = false
                    ), ProgressTrackerViewModel.unitFor(metricKey)
                )
            } else {
                UnitConverter.formatValue(primaryAverage, ProgressTrackerViewModel.unitFor(metricKey))
            }
            // An empty clipped comparison list, including one that started as null, leaves the
            // secondary value empty rather than formatting compareAverage.
            val compareValue = if (filteredCompare.isNotEmpty()) {
                if (viewModel.progressExtraState.value.isImperialMassVolume) {
                    UnitConverter.formatValue(
                        UnitConverter.toImperialMass(
                            value = compareAverage,
                            valueInGrams = false
                        ), ProgressTrackerViewModel.unitFor(metricKey)
                    )
                } else {
                    UnitConverter.formatValue(compareAverage, ProgressTrackerViewModel.unitFor(metricKey))
                }
            } else ""
            // The main and secondary values share the mass unit label from state, so that label
            // has to agree with the conversion chosen above.
            val massUnit = viewModel.progressExtraState.value.massUnit
            val includeDetail = includeDetailChart()

            // The legend texts are string resources. The no-data flag comes from
            // includeDetailChart, which is always false in detailed view.
            DraletoComposeChartData(
                mainValue = value,
                mainMetric = massUnit,
                secondaryValue = compareValue,
                secondaryMetric = massUnit,
                chartLegendText = viewModel.context.getString(2132021984),
                secondaryChartLegendText = viewModel.context.getString(2132021986),
                localDateToShow = periodLabel,
                showNoDataYetError = includeDetail,
            )
        } else if (configs.any { it.key == metricKey }) {
            // fatPercentage is formatted unconverted, leanBodyMass follows the mass preference,
            // and every other key is treated as a length and follows the length preference.
            val value = if (metricKey == "fatPercentage") {
                UnitConverter.formatValue(primaryAverage, ProgressTrackerViewModel.unitFor(metricKey))
            } else {
                if (metricKey == "leanBodyMass") {
                    if (viewModel.progressExtraState.value.isImperialMassVolume) {
                        UnitConverter.formatValue(
                            UnitConverter.toImperialMass(
                                value = primaryAverage,
                                valueInGrams = false
                            ), ProgressTrackerViewModel.unitFor(metricKey)
                        )
                    } else {
                        UnitConverter.formatValue(primaryAverage, ProgressTrackerViewModel.unitFor(metricKey))
                    }
                } else {
                    if (viewModel.progressExtraState.value.isImperialLenghtMeasure) {
                        UnitConverter.formatValue(
                            UnitConverter.toImperialLength(primaryAverage),
                            ProgressTrackerViewModel.unitFor(metricKey)
                        )
                    } else {
                        UnitConverter.formatValue(primaryAverage, ProgressTrackerViewModel.unitFor(metricKey))
                    }
                }
            }

            // The unit label follows the same three-way split as the value, so the number and its
            // label stay in the same system.
            val unit = if (metricKey == "fatPercentage") {
                "%"
            } else {
                if (metricKey == "leanBodyMass") {
                    viewModel.progressExtraState.value.massUnit
                } else {
                    viewModel.progressExtraState.value.lenghtUnit
                }
            }

            // Detailed view compares against a single earlier entry, while the overview compares
            // against the previous window of the same mode.
            val advanced = if (isDetailed) {
                run {
                    // The format resource depends only on the mode: SEMANA, MES and unlisted modes
                    // share one resource, and AÑO has its own.
                    val sourceLabel = when (period) {
                        ChartViewMode.SEMANA -> 2132021816
                        ChartViewMode.MES -> 2132021816
                        ChartViewMode.AÑO -> 2132021815
                        else -> 2132021816
                    }

                    // Takes the first entry in list order that is dated before startDate. Which
                    // earlier entry that is depends on how allEntries is sorted.
                    val refEntry = allEntries.firstOrNull { it.date.isBefore(startDate) }

                    if (refEntry != null) {
                        val refValue = refEntry.value
                        // The subtraction happens in the stored unit, and only the difference is
                        // converted. For example, an average of 80.0 against a reference of 81.5
                        // gives -1.5 before conversion.
                        val diff = if (metricKey == "fatPercentage") {
                            primaryAverage - refValue
                        } else if (metricKey == "leanBodyMass") {
                            if (viewModel.progressExtraState.value.isImperialMassVolume) {
                                UnitConverter.toImperialMass(value = primaryAverage - refValue, valueInGrams = false)
                            } else {
                                primaryAverage - refValue
                            }
                        } else {
                            if (viewModel.progressExtraState.value.isImperialLenghtMeasure) {
                                UnitConverter.toImperialLength(value = primaryAverage - refValue)
                            } else {
                                primaryAverage - refValue
                            }
                        }

                        // Zero or positive differences get an explicit "+" part. With 82.0 against
                        // 80.5, the parts are "+", the formatted 1.5, a space and the unit, filled
                        // into sourceLabel.
                        if (diff >= 0) {
                            viewModel.context.getString(
                                sourceLabel, StringFormatter.concatParts(
                                    "+", UnitConverter
                                        .formatValue(
                                            diff,
                                            ProgressTrackerViewModel.unitFor(metricKey)
                                        ),
                                    " ",
                                    unit
                                )
                            )
                        } else {
                            // Negative differences are passed without a "+" part, so any sign
                            // shown comes from the formatted number itself.
                            viewModel.context.getString(
                                sourceLabel, LogFormatter.joinParts(
                                    UnitConverter
                                        .formatValue(
                                            diff,
                                            ProgressTrackerViewModel.unitFor(metricKey)
                                        ),
                                    " ",
                                    unit
                                )
                            )
                        }
                    } else {
                        // With no earlier entry, the average itself fills the change slot, always
                        // through the fixed format resource rather than sourceLabel.
                        val value = if (metricKey == "fatPercentage") {
                            primaryAverage
                        } else {
                            if (viewModel.progressExtraState.value.isImperialLenghtMeasure) {
                                UnitConverter.toImperialLength(primaryAverage)
                            } else {
                                primaryAverage
                            }
                        }
                        // A non-negative average gets the "+" part, just as a difference would.
                        if (value >= 0) {
                            viewModel.context.getString(
                                2132021816,
                                StringFormatter.concatParts("+", UnitConverter
                                    .formatValue(value, ProgressTrackerViewModel.unitFor(metricKey)), " ", unit
                                )
                            )
                        } else {
                            viewModel.context.getString(2132021816, LogFormatter.joinParts(
                                UnitConverter
                                    .formatValue(value, ProgressTrackerViewModel.unitFor(metricKey)),
                                " ",
                                unit
                            ))
                        }
                    }
                }
            } else {
                // The overview always searches the unclipped primary entries, because the previous
                // window lies outside the clipped range. Unlisted modes get an empty change text.
                when (period) {
                    ChartViewMode.SEMANA -> {
                        // The previous window is the current range shifted back one week. For
                        // example, days 10–16 compare against days 3–9.
                        val lastWeekStart = startDate.minusWeeks(1)
                        // Both ends move back together, so the previous window keeps the same
                        // length and stays inclusive at both ends.
                        val lastWeekEnd = endDate.minusWeeks(1)
                        val lastWeekEntries = entries.filter {
                            (it.date.isEqual(lastWeekStart) || it.date.isAfter(lastWeekStart)) &&
                                    (it.date.isEqual(lastWeekEnd) || it.date.isBefore(lastWeekEnd))
                        }
                        // The previous average uses the same averaging as the current one, so both
                        // are in the stored unit before subtracting.
                        val avg = viewModel.averageValue(lastWeekEntries)
                        // Differences are computed in the stored unit and converted afterwards.
                        // Lean body mass follows the mass preference, other metrics the length one.
                        val diff = if (metricKey == "fatPercentage") {
                            primaryAverage - avg
                        } else if (metricKey == "leanBodyMass") {
                            if (viewModel.progressExtraState.value.isImperialMassVolume) {
                                UnitConverter.toImperialMass(value = primaryAverage - avg, valueInGrams = false)
                            } else {
                                primaryAverage - avg
                            }
                        } else {
                            if (viewModel.progressExtraState.value.isImperialLenghtMeasure) {
                                UnitConverter.toImperialLength(primaryAverage - avg)
                            } else {
                                primaryAverage - avg
                            }
                        }
                        if (diff >= 0) {
                            viewModel.context.getString(
                                2132021817,
                                StringFormatter.concatParts("+", UnitConverter
                                    .formatValue(diff, ProgressTrackerViewModel.unitFor(metricKey)), " ", unit
                                )
                            )
                        } else {
                            viewModel.context.getString(2132021817, LogFormatter.joinParts(
                                UnitConverter
                                    .formatValue(diff, ProgressTrackerViewModel.unitFor(metricKey)),
                                " ",
                                unit
                            ))
                        }
                    }
                    // LocalDate.minusMonths clamps to the last valid day. An end on the 31st moved
                    // into a 30-day month lands on the 30th, so the two windows can differ by a
                    // day.
                    ChartViewMode.MES -> {
                        val lastMonthStart = startDate.minusMonths(1)
                        val lastMonthEnd = endDate.minusMonths(1)
                        val lastMonthEntries = entries.filter {
                            (it.date.isEqual(lastMonthStart) || it.date.isAfter(lastMonthStart)) &&
                                    (it.date.isEqual(lastMonthEnd) || it.date.isBefore(lastMonthEnd))
                        }
                        val avg = viewModel.averageValue(lastMonthEntries)
                        val diff = if (metricKey == "fatPercentage") {
                            primaryAverage - avg
                        } else if (metricKey == "leanBodyMass") {
                            if (viewModel.progressExtraState.value.isImperialMassVolume) {
                                UnitConverter.toImperialMass(value = primaryAverage - avg, valueInGrams = false)
                            } else {
                                primaryAverage - avg
                            }
                        } else {
                            if (viewModel.progressExtraState.value.isImperialLenghtMeasure) {
                                UnitConverter.toImperialLength(primaryAverage - avg)
                            } else {
                                primaryAverage - avg
                            }
                        }
                        // Each mode has its own format resource. The week, month and year branches
                        // differ only in how far the window moves back and which resource they
                        // use.
                        if (diff >= 0) {
                            viewModel.context.getString(
                                2132021815,
                                StringFormatter.concatParts("+", UnitConverter
                                    .formatValue(diff, ProgressTrackerViewModel.unitFor(metricKey)), " ", unit
                                )
                            )
                        } else {
                            viewModel.context.getString(2132021815, LogFormatter.joinParts(
                                UnitConverter
                                    .formatValue(diff, ProgressTrackerViewModel.unitFor(metricKey)),
                                " ",
                                unit
                            ))
                        }
                    }
                    // LocalDate.minusYears turns 29 February into the 28th in a non-leap year,
                    // which can shorten the previous window by one day.
                    ChartViewMode.AÑO -> {
                        val lastYearStart = startDate.minusYears(1)
                        val lastYearEnd = endDate.minusYears(1)
                        val lastYearEntries = entries.filter {
                            (it.date.isEqual(lastYearStart) || it.date.isAfter(lastYearStart)) &&
                                    (it.date.isEqual(lastYearEnd) || it.date.isBefore(lastYearEnd))
                        }
                        val avg = viewModel.averageValue(lastYearEntries)
                        val diff = if (metricKey == "fatPercentage") {
                            primaryAverage - avg
                        } else if (metricKey == "leanBodyMass") {
                            if (viewModel.progressExtraState.value.isImperialMassVolume) {
                                UnitConverter.toImperialMass(value = primaryAverage - avg, valueInGrams = false)
                            } else {
                                primaryAverage - avg
                            }
                        } else {
                            if (viewModel.progressExtraState.value.isImperialLenghtMeasure) {
                                UnitConverter.toImperialLength(primaryAverage - avg)
                            } else {
                                primaryAverage - avg
                            }
                        }
                        if (diff >= 0) {
                            viewModel.context.getString(
                                2132021818,
                                StringFormatter.concatParts("+", UnitConverter
                                    .formatValue(diff, ProgressTrackerViewModel.unitFor(metricKey)), " ", unit
                                )
                            )
                        } else {
                            viewModel.context.getString(2132021818, LogFormatter.joinParts(
                                UnitConverter
                                    .formatValue(diff, ProgressTrackerViewModel.unitFor(metricKey)),
                                " ",
                                unit
                            ))
                        }
                    }
                    else -> ""
                }
            }

            // Computed after the change text, and it reads viewModel.now again at this point.
            val includeDetail = includeDetailChart()

            // This layout leaves the secondary value and both legends empty and carries the change
            // text in differenceValue.
            DraletoComposeChartData(
                mainValue = value,
                mainMetric = unit,
                secondaryValue = "",
                secondaryMetric = unit,
                chartLegendText = "",
                secondaryChartLegendText = "",
                localDateToShow = periodLabel,
                differenceValue = advanced,
                showNoDataYetError = includeDetail,
            )
        } else null

        // MutableStateFlow.update replaces the value atomically. A null result from an unknown
        // metric key resets the chart to a default-constructed data object instead of leaving the
        // previous summary shown.
        viewModel.composeChartState.update {
            composeChartState ?: DraletoComposeChartData()
        }
    }
}

/*
 * Builds line-chart data for nine body measurements plus lean body mass from a shared map of
 * records, then writes one widget entry per chart into the view model's full-screen chart state.
 * load filters the map once per chart key through the view model, turns each non-empty result into
 * dated points with a maximum, and asks the view model to build the lean-mass chart from weight
 * data and the fat-percentage records. It then walks ten widget keys in a fixed order. For each
 * key it reads the live state: the selected widget goes through updateFullScreenChart, and every
 * other widget is merged into chartData with an atomic update.
 */
package app.progress

import android.util.Log
import app.chart.LineChartData
import app.util.dates.toLocalDateSystem
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.FullScreenChartUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.FullScreenWidgetData
import kotlinx.coroutines.flow.update
import app.chart.ChartConfig
import java.util.Date

/**
 * Keeps no state of its own. Both constructor values are used only inside load: the view model for
 * filtering, lean-mass work and state writes, and the map only through its values, so its keys are
 * never read here.
 */
class ZalreTecChartLoader(
    val viewModel: ProgressTrackerViewModel,
    val bodyMeasures: MutableMap<String, ZalreTecImmutable>
) {
    /**
     * Rebuilds every chart from scratch on each call, so calling it again after bodyMeasures
     * changes refreshes all ten widget entries. Each filter call gets a fresh list copied from
     * bodyMeasures.values. The forced non-null reads on dates and measurement fields all run
     * before the first state write. A record that passes a filter but lacks either value therefore
     * throws a NullPointerException before chart state is touched.
     */
    fun load(){
        // Construir linechartdata de bodyfat
        val fatPercentageZalreTecImmutableList = viewModel.filterBodyMeasures(ChartConfig.FAT_PERCENTAGE.key(), bodyMeasures.values.toList())

        // Construir linechartdata de hip
        val hipZalreTecImmutableList = viewModel.filterBodyMeasures(ChartConfig.HIP.key(), bodyMeasures.values.toList())

        // Construir linechartdata de waist
        val waistZalreTecImmutableList = viewModel.filterBodyMeasures(ChartConfig.MEASURE_WAIST.key(), bodyMeasures.values.toList())

        // Construir linechartdata de neck
        val neckZalreTecImmutableList = viewModel.filterBodyMeasures(ChartConfig.NECK.key(), bodyMeasures.values.toList())

        // Construir linechartdata de chest
        val chestZalreTecImmutableList = viewModel.filterBodyMeasures(ChartConfig.CHEST.key(), bodyMeasures.values.toList())

        // Construir linechartdata de arm
        val armZalreTecImmutableList = viewModel.filterBodyMeasures(ChartConfig.ARM.key(), bodyMeasures.values.toList())

        // Construir linechartdata de thigh
        val thighZalreTecImmutableList = viewModel.filterBodyMeasures(ChartConfig.THIGH.key(), bodyMeasures.values.toList())

        // Construir linechartdata de forearm
        val forearmZalreTecImmutableList = viewModel.filterBodyMeasures(ChartConfig.FOREARM.key(), bodyMeasures.values.toList())

        // Construir linechartdata de calf
        val calfZalreTecImmutableList = viewModel.filterBodyMeasures(ChartConfig.MEASURE_CALF.key(), bodyMeasures.values.toList())

        // Construir linechartdata de lean
        val otherList = viewModel.weightChartFlow.value?.values?.toList() ?: emptyList()
        // Pairs the weight entries with the fat-percentage records to derive lean body mass. When
        // weightChartFlow holds null, the weight side becomes an empty list rather than the call
        // being skipped, so computeLeanBodyMass always runs. Its result feeds
        // buildLeanBodyMassChart further down.
        val leanBodyMassMap = viewModel.computeLeanBodyMass(otherList, fatPercentageZalreTecImmutableList)

        // Construir linechartdata de bodyfat
        var linechartDataBodyFat: LineChartData? = null
        // Guards maxOf, which throws NoSuchElementException on an empty list. With no
        // fat-percentage records the chart stays null, and its widget entry later gets null line
        // and monthly charts rather than an empty chart.
        if(fatPercentageZalreTecImmutableList.isNotEmpty()) {
            // The largest reading becomes the chart's upper bound. For example, readings 22.5,
            // 24.0 and 23.1 give maxValue 24.0.
            val maxValue = fatPercentageZalreTecImmutableList.maxOf { it.fatPercentage!!.toDouble() }
            val fatPercentageList =
                fatPercentageZalreTecImmutableList.map { immutable ->
                    val date: Date = immutable.fetchRealRegistrationDate()!!
                    // Each point carries the record uid as key, the registration date converted by
                    // toLocalDateSystem, and the reading as a Double. The three readings above
                    // become three points, in the order the filtered list returns them.
                    return@map Pair(
                        key = immutable.uid,
                        first = date.toLocalDateSystem(),
                        second = immutable.fatPercentage!!.toDouble()
                    )
                }
            // Points and maximum come from the same filtered list, so the bound always equals the
            // largest point value.
            linechartDataBodyFat = LineChartData(fatPercentageList, maxValue)
        }

        // Construir linechartdata de hip
        var linechartDataHip: LineChartData? = null
        // Follows the fat-percentage pattern but reads the hip field. An empty filter result
        // leaves linechartDataHip null.
        if(hipZalreTecImmutableList.isNotEmpty()) {
            // For example, hip readings 98.0 and 96.5 give maxValue 98.0 and two points.
            val maxValue = hipZalreTecImmutableList.maxOf { it.hip!!.toDouble() }
            val hipPercentageList =
                hipZalreTecImmutableList.map { immutable ->
                    val date: Date = immutable.fetchRealRegistrationDate()!!
                    return@map Pair(
                        key = immutable.uid,
                        first = date.toLocalDateSystem(),
                        second = immutable.hip!!.toDouble()
                    )
                }
            linechartDataHip = LineChartData(hipPercentageList, maxValue)
        }

        // Construir linechartdata de waist
        var linechartDataWaist: LineChartData? = null
        // The filter key is MEASURE_WAIST while the value comes from the waist field. Every record
        // selected by that key must therefore carry waist, or the forced read throws.
        if(waistZalreTecImmutableList.isNotEmpty()) {
            val maxValue = waistZalreTecImmutableList.maxOf { it.waist!!.toDouble() }
            val waistPercentageList =
                waistZalreTecImmutableList.map { immutable ->
                    val date: Date = immutable.fetchRealRegistrationDate()!!
                    return@map Pair(
                        key = immutable.uid,
                        first = date.toLocalDateSystem(),
                        second = immutable.waist!!.toDouble()
                    )
                }
            linechartDataWaist = LineChartData(waistPercentageList, maxValue)
        }

        // Construir linechartdata de neck
        var linechartDataNeck: LineChartData? = null
        // A neck record with a date but a null neck throws rather than being skipped.
        // filterBodyMeasures must only return records whose neck is set.
        if(neckZalreTecImmutableList.isNotEmpty()) {
            val maxValue = neckZalreTecImmutableList.maxOf { it.neck!!.toDouble() }
            val neckPercentageList =
                neckZalreTecImmutableList.map { immutable ->
                    val date: Date = immutable.fetchRealRegistrationDate()!!
                    return@map Pair(
                        key = immutable.uid,
                        first = date.toLocalDateSystem(),
                        second = immutable.neck!!.toDouble()
                    )
                }
            linechartDataNeck = LineChartData(neckPercentageList, maxValue)
        }

        // Construir linechartdata de chest
        var linechartDataChest: LineChartData? = null
        // With a single chest record of 101.0, the list has one point and maxValue is also 101.0.
        if(chestZalreTecImmutableList.isNotEmpty()) {
            val maxValue = chestZalreTecImmutableList.maxOf { it.chest!!.toDouble() }
            val chestPercentageList =
                chestZalreTecImmutableList.map { immutable ->
                    val date: Date = immutable.fetchRealRegistrationDate()!!
                    return@map Pair(
                        key = immutable.uid,
                        first = date.toLocalDateSystem(),
                        second = immutable.chest!!.toDouble()
                    )
                }
            linechartDataChest = LineChartData(chestPercentageList, maxValue)
        }

        // Construir linechartdata de arm
        var linechartDataArm: LineChartData? = null
        if(armZalreTecImmutableList.isNotEmpty()) {
            val maxValue = armZalreTecImmutableList.maxOf { it.arm!!.toDouble() }
            val armPercentageList =
                armZalreTecImmutableList.map { immutable ->
                    val date: Date = immutable.fetchRealRegistrationDate()!!
                    return@map Pair(
                        key = immutable.uid,
                        first = date.toLocalDateSystem(),
                        second = immutable.arm!!.toDouble()
                    )
                }
            linechartDataArm = LineChartData(armPercentageList, maxValue)
        }

        // Construir linechartdata de thigh
        var linechartDataThigh: LineChartData? = null
        // Thigh data is built independently of the other measures. An empty thigh list affects no
        // other chart.
        if(thighZalreTecImmutableList.isNotEmpty()) {
            val maxValue = thighZalreTecImmutableList.maxOf { it.thigh!!.toDouble() }
            val thighPercentageList =
                thighZalreTecImmutableList.map { immutable ->
                    val date: Date = immutable.fetchRealRegistrationDate()!!
                    return@map Pair(
                        key = immutable.uid,
                        first = date.toLocalDateSystem(),
                        second = immutable.thigh!!.toDouble()
                    )
                }
            linechartDataThigh = LineChartData(thighPercentageList, maxValue)
        }

        // Construir linechartdata de forearm
        var linechartDataForearm: LineChartData? = null
        // Forearm follows the same steps. Only the field read and the filter key differ from the
        // blocks above.
        if(forearmZalreTecImmutableList.isNotEmpty()) {
            val maxValue = forearmZalreTecImmutableList.maxOf { it.forearm!!.toDouble() }
            val forearmPercentageList =
                forearmZalreTecImmutableList.map { immutable ->
                    val date: Date = immutable.fetchRealRegistrationDate()!!
                    return@map Pair(
                        key = immutable.uid,
                        first = date.toLocalDateSystem(),
                        second = immutable.forearm!!.toDouble()
                    )
                }
            linechartDataForearm = LineChartData(forearmPercentageList, maxValue)
        }

        // Construir linechartdata de calf
        var linechartDataCalf: LineChartData? = null
        // The filter key is MEASURE_CALF and the value comes from the calf field. A null calf on a
        // selected record throws.
        if(calfZalreTecImmutableList.isNotEmpty()) {
            val maxValue = calfZalreTecImmutableList.maxOf { it.calf!!.toDouble() }
            val calfPercentageList =
                calfZalreTecImmutableList.map { immutable ->
                    val date: Date = immutable.fetchRealRegistrationDate()!!
                    return@map Pair(
                        key = immutable.uid,
                        first = date.toLocalDateSystem(),
                        second = immutable.calf!!.toDouble()
                    )
                }
            linechartDataCalf = LineChartData(calfPercentageList, maxValue)
        }

        // Construir linechartdata de lean
        val linechartDataLean: LineChartData? = viewModel.buildLeanBodyMassChart(leanBodyMassMap)

        // Snapshot of the state taken before any widget is written. Every selected-widget branch
        // below copies this snapshot, not the state as changed by earlier blocks, and replaces its
        // chartData. The selection checks, by contrast, read chartUiState.value afresh each time.
        // The cast throws ClassCastException if the state is another type.
        val updatedChartMap = (viewModel.chartUiState.value as FullScreenChartUiState).copy()
        // 1. Machote
        if ((viewModel.chartUiState.value as FullScreenChartUiState).selectedWidgetId == ChartConfig.FAT_PERCENTAGE.key()) {
            // Runs only when the fat-percentage widget is the selected one in the state as read
            // just now.
            val widgetId = ChartConfig.FAT_PERCENTAGE.key()
            // Single-entry map. monthlyChartData is null whenever the line chart is null, because
            // buildMothlyChart is reached only through the safe call.
            val chartDataWidgetMap = mapOf(
                widgetId to FullScreenWidgetData(
                    lineChart = linechartDataBodyFat,
                    columnChart = null,
                    monthlyChartData = linechartDataBodyFat?.buildMothlyChart(widgetId),
                    weeklyData = null
                )
            )

            // The state handed over is the pre-loop snapshot, with chartData holding only this
            // widget's entry. What updateFullScreenChart does with it is decided in the view
            // model.
            viewModel.updateFullScreenChart(
                updatedChartMap.copy(
                    chartData = chartDataWidgetMap,
                )
            )

        }else{ // currentWIdget not selected
            // Builds the same entry as the selected branch; only the way it is written differs.
            val widgetId = ChartConfig.FAT_PERCENTAGE.key()
            val chartDataWidgetMap = mapOf(
                widgetId to FullScreenWidgetData(
                    lineChart = linechartDataBodyFat,
                    columnChart = null,
                    monthlyChartData = linechartDataBodyFat?.buildMothlyChart(widgetId),
                    weeklyData = null
                )
            )

            // Agregar por widgetId
            viewModel.chartUiState.update { state ->
                val fromState = state as FullScreenChartUiState
                // Map plus keeps every other widget's entry and replaces an existing entry under
                // the same key, so repeated loads overwrite rather than duplicate. update retries
                // the lambda if another writer changed the state in between, so the cast and merge
                // can run more than once.
                fromState.copy(
                    chartData = fromState.chartData + chartDataWidgetMap,
                )
            }
        }

        // 2. Machote
        if ((viewModel.chartUiState.value as FullScreenChartUiState).selectedWidgetId == ChartConfig.HIP.key()) {
            // The selection is re-read after the fat-percentage write, so it reflects any change
            // that write made to selectedWidgetId.
            val widgetId = ChartConfig.HIP.key()
            val chartDataWidgetMap = mapOf(
                widgetId to FullScreenWidgetData(
                    lineChart = linechartDataHip,
                    columnChart = null,
                    monthlyChartData = linechartDataHip?.buildMothlyChart(widgetId),
                    weeklyData = null
                )
            )

            // Built from the same snapshot as every selected branch. If hip is selected, the fat
            // entry merged just before is not part of this argument's chartData.
            viewModel.updateFullScreenChart(
                updatedChartMap.copy(
                    chartData = chartDataWidgetMap,
                )
            )

        }else{ // currentWIdget not selected
            // Hip is not selected, so its entry is merged alongside whatever the state already
            // holds.
            val widgetId = ChartConfig.HIP.key()
            val chartDataWidgetMap = mapOf(
                widgetId to FullScreenWidgetData(
                    lineChart = linechartDataHip,
                    columnChart = null,
                    monthlyChartData = linechartDataHip?.buildMothlyChart(widgetId),
                    weeklyData = null
                )
            )

            // Agregar por widgetId
            viewModel.chartUiState.update { state ->
                val fromState = state as FullScreenChartUiState
                // If the hip chart is null, the merged entry still exists under the hip key, with
                // null line and monthly charts.
                fromState.copy(
                    chartData = fromState.chartData + chartDataWidgetMap,
                )
            }
        }

        // 3. Machote
        if ((viewModel.chartUiState.value as FullScreenChartUiState).selectedWidgetId == ChartConfig.MEASURE_WAIST.key()) {
            // Waist is the third key checked. Writes from the fat and hip blocks are already
            // applied when this selection is read.
            val widgetId = ChartConfig.MEASURE_WAIST.key()
            val chartDataWidgetMap = mapOf(
                widgetId to FullScreenWidgetData(
                    lineChart = linechartDataWaist,
                    columnChart = null,
                    monthlyChartData = linechartDataWaist?.buildMothlyChart(widgetId),
                    weeklyData = null
                )
            )

            // Passes only the waist entry, on top of the pre-loop snapshot.
            viewModel.updateFullScreenChart(
                updatedChartMap.copy(
                    chartData = chartDataWidgetMap,
                )
            )

        }else{ // currentWIdget not selected
            // The unselected waist entry holds the same data as the selected case would.
            val widgetId = ChartConfig.MEASURE_WAIST.key()
            val chartDataWidgetMap = mapOf(
                widgetId to FullScreenWidgetData(
                    lineChart = linechartDataWaist,
                    columnChart = null,
                    monthlyChartData = linechartDataWaist?.buildMothlyChart(widgetId),
                    weeklyData = null
                )
            )

            // Agregar por widgetId
            viewModel.chartUiState.update { state ->
                val fromState = state as FullScreenChartUiState
                // Adds or replaces the waist key atomically, leaving the other keys untouched.
                fromState.copy(
                    chartData = fromState.chartData + chartDataWidgetMap,
                )
            }
        }

        // 4. Machote
        if ((viewModel.chartUiState.value as FullScreenChartUiState).selectedWidgetId == ChartConfig.NECK.key()) {
            // Neck is checked fourth, against the live selectedWidgetId.
            val widgetId = ChartConfig.NECK.key()
            val chartDataWidgetMap = mapOf(
                widgetId to FullScreenWidgetData(
                    lineChart = linechartDataNeck,
                    columnChart = null,
                    monthlyChartData = linechartDataNeck?.buildMothlyChart(widgetId),
                    weeklyData = null
                )
            )

            // Same single-entry argument shape as the other selected branches, keyed by NECK.
            viewModel.updateFullScreenChart(
                updatedChartMap.copy(
                    chartData = chartDataWidgetMap,
                )
            )

        }else{ // currentWIdget not selected
            // The widget id doubles as the map key and as the argument to buildMothlyChart.
            val widgetId = ChartConfig.NECK.key()
            val chartDataWidgetMap = mapOf(
                widgetId to FullScreenWidgetData(
                    lineChart = linechartDataNeck,
                    columnChart = null,
                    monthlyChartData = linechartDataNeck?.buildMothlyChart(widgetId),
                    weeklyData = null
                )
            )

            // Agregar por widgetId
            viewModel.chartUiState.update { state ->
                val fromState = state as FullScreenChartUiState
                // Merge for the neck widget; a null neck chart produces an entry with both charts
                // null.
                fromState.copy(
                    chartData = fromState.chartData + chartDataWidgetMap,
                )
            }
        }

        // 5. Machote
        if ((viewModel.chartUiState.value as FullScreenChartUiState).selectedWidgetId == ChartConfig.CHEST.key()) {
            // Chest is checked fifth.
            val widgetId = ChartConfig.CHEST.key()
            val chartDataWidgetMap = mapOf(
                widgetId to FullScreenWidgetData(
                    lineChart = linechartDataChest,
                    columnChart = null,
                    monthlyChartData = linechartDataChest?.buildMothlyChart(widgetId),
                    weeklyData = null
                )
            )

            // The chest entry is sent alone, on the snapshot taken before the first block.
            viewModel.updateFullScreenChart(
                updatedChartMap.copy(
                    chartData = chartDataWidgetMap,
                )
            )

        }else{ // currentWIdget not selected
            // The entry is rebuilt here rather than shared with the selected branch; both hold
            // identical values.
            val widgetId = ChartConfig.CHEST.key()
            val chartDataWidgetMap = mapOf(
                widgetId to FullScreenWidgetData(
                    lineChart = linechartDataChest,
                    columnChart = null,
                    monthlyChartData = linechartDataChest?.buildMothlyChart(widgetId),
                    weeklyData = null
                )
            )

            // Agregar por widgetId
            viewModel.chartUiState.update { state ->
                val fromState = state as FullScreenChartUiState
                // Merges the chest entry into the live state inside the retrying update.
                fromState.copy(
                    chartData = fromState.chartData + chartDataWidgetMap,
                )
            }
        }

        // 6. Machote
        if ((viewModel.chartUiState.value as FullScreenChartUiState).selectedWidgetId == ChartConfig.ARM.key()) {
            // Arm is checked sixth.
            val widgetId = ChartConfig.ARM.key()
            val chartDataWidgetMap = mapOf(
                widgetId to FullScreenWidgetData(
                    lineChart = linechartDataArm,
                    columnChart = null,
                    monthlyChartData = linechartDataArm?.buildMothlyChart(widgetId),
                    weeklyData = null
                )
            )

            // Only the arm entry is in this argument's chartData.
            viewModel.updateFullScreenChart(
                updatedChartMap.copy(
                    chartData = chartDataWidgetMap,
                )
            )

        }else{ // currentWIdget not selected
            // Not selected: the arm entry is prepared for merging.
            val widgetId = ChartConfig.ARM.key()
            val chartDataWidgetMap = mapOf(
                widgetId to FullScreenWidgetData(
                    lineChart = linechartDataArm,
                    columnChart = null,
                    monthlyChartData = linechartDataArm?.buildMothlyChart(widgetId),
                    weeklyData = null
                )
            )

            // Agregar por widgetId
            viewModel.chartUiState.update { state ->
                val fromState = state as FullScreenChartUiState
                // Existing entries for other widgets survive this merge.
                fromState.copy(
                    chartData = fromState.chartData + chartDataWidgetMap,
                )
            }
        }

        // 7. Machote
        if ((viewModel.chartUiState.value as FullScreenChartUiState).selectedWidgetId == ChartConfig.THIGH.key()) {
            // Thigh is checked seventh.
            val widgetId = ChartConfig.THIGH.key()
            val chartDataWidgetMap = mapOf(
                widgetId to FullScreenWidgetData(
                    lineChart = linechartDataThigh,
                    columnChart = null,
                    monthlyChartData = linechartDataThigh?.buildMothlyChart(widgetId),
                    weeklyData = null
                )
            )

            // Sends the thigh entry alone, on the pre-loop snapshot.
            viewModel.updateFullScreenChart(
                updatedChartMap.copy(
                    chartData = chartDataWidgetMap,
                )
            )

        }else{ // currentWIdget not selected
            // The thigh entry has no column or weekly data in either branch.
            val widgetId = ChartConfig.THIGH.key()
            val chartDataWidgetMap = mapOf(
                widgetId to FullScreenWidgetData(
                    lineChart = linechartDataThigh,
                    columnChart = null,
                    monthlyChartData = linechartDataThigh?.buildMothlyChart(widgetId),
                    weeklyData = null
                )
            )

            // Agregar por widgetId
            viewModel.chartUiState.update { state ->
                val fromState = state as FullScreenChartUiState
                // Merges the thigh entry, replacing any earlier thigh entry from a previous load.
                fromState.copy(
                    chartData = fromState.chartData + chartDataWidgetMap,
                )
            }
        }

        // 8. Machote
        if ((viewModel.chartUiState.value as FullScreenChartUiState).selectedWidgetId == ChartConfig.FOREARM.key()) {
            // Forearm is checked eighth.
            val widgetId = ChartConfig.FOREARM.key()
            val chartDataWidgetMap = mapOf(
                widgetId to FullScreenWidgetData(
                    lineChart = linechartDataForearm,
                    columnChart = null,
                    monthlyChartData = linechartDataForearm?.buildMothlyChart(widgetId),
                    weeklyData = null
                )
            )

            // Single forearm entry on the pre-loop snapshot.
            viewModel.updateFullScreenChart(
                updatedChartMap.copy(
                    chartData = chartDataWidgetMap,
                )
            )

        }else{ // currentWIdget not selected
            // Not selected: a forearm entry is built for merging.
            val widgetId = ChartConfig.FOREARM.key()
            val chartDataWidgetMap = mapOf(
                widgetId to FullScreenWidgetData(
                    lineChart = linechartDataForearm,
                    columnChart = null,
                    monthlyChartData = linechartDataForearm?.buildMothlyChart(widgetId),
                    weeklyData = null
                )
            )

            // Agregar por widgetId
            viewModel.chartUiState.update { state ->
                val fromState = state as FullScreenChartUiState
                // Atomic merge of the forearm key into chartData.
                fromState.copy(
                    chartData = fromState.chartData + chartDataWidgetMap,
                )
            }
        }

        // 9. Machote
        if ((viewModel.chartUiState.value as FullScreenChartUiState).selectedWidgetId == ChartConfig.MEASURE_CALF.key()) {
            // Calf uses the MEASURE_CALF key here as well as in its filter above.
            val widgetId = ChartConfig.MEASURE_CALF.key()
            val chartDataWidgetMap = mapOf(
                widgetId to FullScreenWidgetData(
                    lineChart = linechartDataCalf,
                    columnChart = null,
                    monthlyChartData = linechartDataCalf?.buildMothlyChart(widgetId),
                    weeklyData = null
                )
            )

            // Sends only the calf entry.
            viewModel.updateFullScreenChart(
                updatedChartMap.copy(
                    chartData = chartDataWidgetMap,
                )
            )

        }else{ // currentWIdget not selected
            // Not selected: a calf entry is built for merging.
            val widgetId = ChartConfig.MEASURE_CALF.key()
            val chartDataWidgetMap = mapOf(
                widgetId to FullScreenWidgetData(
                    lineChart = linechartDataCalf,
                    columnChart = null,
                    monthlyChartData = linechartDataCalf?.buildMothlyChart(widgetId),
                    weeklyData = null
                )
            )

            // Agregar por widgetId
            viewModel.chartUiState.update { state ->
                val fromState = state as FullScreenChartUiState
                // Merges the calf entry, leaving the nine other keys as they are.
                fromState.copy(
                    chartData = fromState.chartData + chartDataWidgetMap,
                )
            }
        }

        // 10. Machote
        if ((viewModel.chartUiState.value as FullScreenChartUiState).selectedWidgetId == ChartConfig.MEASURE_LEAN_BODY_MASS.key()) {
            // Lean body mass is checked last, under MEASURE_LEAN_BODY_MASS. Its chart came from
            // buildLeanBodyMassChart, not from the per-record mapping above.
            val widgetId = ChartConfig.MEASURE_LEAN_BODY_MASS.key()
            val chartDataWidgetMap = mapOf(
                widgetId to FullScreenWidgetData(
                    lineChart = linechartDataLean,
                    columnChart = null,
                    monthlyChartData = linechartDataLean?.buildMothlyChart(widgetId),
                    weeklyData = null
                )
            )

            // If lean mass is selected, the argument drops every entry merged by the nine earlier
            // blocks and carries only the lean entry.
            viewModel.updateFullScreenChart(
                updatedChartMap.copy(
                    chartData = chartDataWidgetMap,
                )
            )

        }else{ // currentWIdget not selected
            // Not selected: a null lean chart still produces an entry with null line and monthly
            // charts.
            val widgetId = ChartConfig.MEASURE_LEAN_BODY_MASS.key()
            val chartDataWidgetMap = mapOf(
                widgetId to FullScreenWidgetData(
                    lineChart = linechartDataLean,
                    columnChart = null,
                    monthlyChartData = linechartDataLean?.buildMothlyChart(widgetId),
                    weeklyData = null
                )
            )

            // Agregar por widgetId
            viewModel.chartUiState.update { state ->
                val fromState = state as FullScreenChartUiState
                // Final merge. After it, every key whose block took the merge path has an entry
                // from this call.
                fromState.copy(
                    chartData = fromState.chartData + chartDataWidgetMap,
                )
            }
        }

        // Logged only after all ten widget blocks finish; a throw in any earlier step skips it.
        Log.d("SettingChartData", "all weight linechartData")
    }
}

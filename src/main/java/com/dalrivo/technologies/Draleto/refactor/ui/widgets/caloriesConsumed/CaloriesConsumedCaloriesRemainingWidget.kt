/*
 * Drives a widget whose views are built by updateRemainingWidget, and supplies pixel and
 * line-geometry helpers for drawing. Repositories are fetched once from a Hilt entry point in
 * onReceive, before the base class turns the broadcast into onUpdate or onAppWidgetOptionsChanged.
 * Both callbacks redraw on the IO dispatcher, and each passes this provider and one widget id.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.widgets.caloriesConsumed

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.sync.DailyRecordRepository2
import app.sync.UserRepository
import app.utils.ComposeUtils
import widgets.CaloriesRemainingProviderEntryPoint

class CaloriesConsumedCaloriesRemainingWidget : AppWidgetProvider() {

    /**
     * lateinit: reading either field before onReceive has injected it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nutritionRepository: UserRepository

    lateinit var caloriesUseCase: DailyRecordRepository2

    @Volatile
    private var injected = false
    private val injectionLock = Any()

    override fun onReceive(context: Context, intent: Intent) {
        // Double-checked: the unlocked test skips the lock on later broadcasts, and the locked
        // test stops a second thread from repeating the lookup.
        if (!injected) {
            synchronized(injectionLock) {
                if (!injected) {
                    val entryPoint = ComposeUtils.getHiltComponent<CaloriesRemainingProviderEntryPoint>(context)
                    caloriesUseCase = entryPoint.createCalendarRepository()
                    nutritionRepository = entryPoint.createRecipeRepository()
                    injected = true
                }
            }
        }
        // The base class reads the intent action and calls the matching callback below, so the
        // fields are already assigned when those callbacks run.
        super.onReceive(context, intent)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // Only the resized or reconfigured widget is redrawn, not every instance.
        CoroutineScope(Dispatchers.IO).launch {
            updateRemainingWidget(this@CaloriesConsumedCaloriesRemainingWidget, context, appWidgetManager, appWidgetId)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Ids are redrawn independently, and this method returns before any redraw finishes.
        for (widgetId in appWidgetIds) {
            CoroutineScope(Dispatchers.IO).launch {
                updateRemainingWidget(this@CaloriesConsumedCaloriesRemainingWidget, context, appWidgetManager, widgetId)
            }
        }
    }

    companion object {
        const val defaultValue: Int = 0

        /** Redraws every placed widget of this kind (after the day's record changed). */
        fun updateWidget(context: Context) {
            requestWidgetUpdate(context, CaloriesConsumedCaloriesRemainingWidget::class.java)
        }

        /**
         * toInt truncates toward zero: 10 dp at density 2.625 is 26.25 and becomes 26.
         */
        fun dpToPx(dp: Float, context: Context): Int {
            val density = context.resources.displayMetrics.density
            return (dp * density).toInt()
        }

        fun buildLinePoints(
            centerX: Float,
            centerY: Float,
            angle: Float,
            outerRadius: Float,
            innerRadius: Float,
            arbitraryLength: Float
        ): Pair<PointF, PointF> {

            // Degrees are converted once, and the unit direction (dx, dy) is shared by both
            // endpoints, so the segment lies on one ray from the center.
            val rad = Math.toRadians(angle.toDouble()).toFloat()
            val dx = cos(rad)
            val dy = sin(rad)

            val rOuter = outerRadius + innerRadius
            // The second endpoint lies arbitraryLength beyond the first. With center (100,100),
            // angle 0, outerRadius 60, innerRadius 10 and length 15, this gives p1 (170,100) and
            // p2 (185,100).
            val rInner = rOuter + arbitraryLength

            val p1 = PointF(centerX + rOuter * dx, centerY + rOuter * dy)
            val p2 = PointF(centerX + rInner * dx, centerY + rInner * dy)

            return Pair(p1, p2)
        }
    }
}

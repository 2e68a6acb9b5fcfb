/*
 * Hosts a widget rendered by updateCaloriesWidgetView, plus dp conversion and radial line-segment
 * helpers. On each broadcast, onReceive makes sure the repositories from the Hilt entry point are
 * assigned, then defers to AppWidgetProvider. The base class calls onUpdate for all ids or
 * onAppWidgetOptionsChanged for one id. Every redraw is launched on the IO dispatcher with this
 * provider as the first argument.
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
import widgets.CaloriesConsumedCaloriesProviderEntryPoint

class CaloriesConsumedCaloriesWidgetAndroid : AppWidgetProvider() {

    /**
     * Both lateinit fields stay unset until the first onReceive, and any earlier read throws.
     */
    lateinit var nutritionRepository: UserRepository

    lateinit var caloriesUseCase: DailyRecordRepository2

    @Volatile
    private var injected = false
    private val injectionLock = Any()

    override fun onReceive(context: Context, intent: Intent) {
        // The outer check avoids taking the lock once injected; the inner check covers two threads
        // that both passed the outer one.
        if (!injected) {
            synchronized(injectionLock) {
                if (!injected) {
                    val entryPoint = ComposeUtils.getHiltComponent<CaloriesConsumedCaloriesProviderEntryPoint>(context)
                    caloriesUseCase = entryPoint.createCalendarRepository()
                    nutritionRepository = entryPoint.createRecipeRepository()
                    injected = true
                }
            }
        }
        // Dispatch has to follow assignment, because the callbacks it triggers pass this provider,
        // fields included, to the view builder.
        super.onReceive(context, intent)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // The new options bundle is not forwarded, so the builder receives only the id and the
        // manager.
        CoroutineScope(Dispatchers.IO).launch {
            updateCaloriesWidgetView(this@CaloriesConsumedCaloriesWidgetAndroid, context, appWidgetManager, appWidgetId)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // One coroutine per id; a failure or delay in one does not hold up the others.
        for (widgetId in appWidgetIds) {
            CoroutineScope(Dispatchers.IO).launch {
                updateCaloriesWidgetView(this@CaloriesConsumedCaloriesWidgetAndroid, context, appWidgetManager, widgetId)
            }
        }
    }

    companion object {
        const val defaultValue: Int = 0

        /** Redraws every placed widget of this kind (after the day's record changed). */
        fun updateWidget(context: Context) {
            requestWidgetUpdate(context, CaloriesConsumedCaloriesWidgetAndroid::class.java)
        }

        /**
         * The Int result drops the fraction: 24 dp at density 2.625 is 63.0, giving 63, and 3 dp
         * gives 7.875, which becomes 7.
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

            val rad = Math.toRadians(angle.toDouble()).toFloat()
            val dx = cos(rad)
            val dy = sin(rad)

            // The start radius adds both radii, and the end radius extends it by arbitraryLength
            // along the same direction.
            val rOuter = outerRadius + innerRadius
            val rInner = rOuter + arbitraryLength

            // Worked case: center (50,50), angle 90, radii 30 and 5, length 10 gives about p1
            // (50,85) and p2 (50,95), pointing down on screen.
            val p1 = PointF(centerX + rOuter * dx, centerY + rOuter * dy)
            val p2 = PointF(centerX + rInner * dx, centerY + rInner * dy)

            return Pair(p1, p2)
        }
    }
}

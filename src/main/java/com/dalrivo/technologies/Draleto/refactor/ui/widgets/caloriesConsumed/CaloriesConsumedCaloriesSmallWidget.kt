/*
 * Provides a compact widget that redraws through updateSmallWidget and can turn a consumed/target
 * pair into a bounded percentage. onReceive injects two repositories once through a Hilt entry
 * point before the base class dispatches, and onUpdate then starts an IO coroutine for each widget
 * id.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.widgets.caloriesConsumed

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.sync.DailyRecordRepository2
import app.sync.UserRepository
import app.utils.ComposeUtils
import widgets.CaloriesConsumedCaloriesSmallProviderEntryPoint

class CaloriesConsumedCaloriesSmallWidget : AppWidgetProvider() {

    lateinit var nutritionRepository: UserRepository

    lateinit var caloriesUseCase: DailyRecordRepository2

    @Volatile
    private var injected = false
    private val injectionLock = Any()

    override fun onReceive(context: Context, intent: Intent) {
        // Injection is guarded by the volatile flag and the lock, so the Hilt lookup happens once
        // per instance even if broadcasts overlap.
        if (!injected) {
            synchronized(injectionLock) {
                if (!injected) {
                    val entryPoint = ComposeUtils.getHiltComponent<CaloriesConsumedCaloriesSmallProviderEntryPoint>(context)
                    caloriesUseCase = entryPoint.createCalendarRepository()
                    nutritionRepository = entryPoint.createRecipeRepository()
                    injected = true
                }
            }
        }
        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (widgetId in appWidgetIds) {

            // Runs off the main thread, and each id's redraw proceeds on its own.
            CoroutineScope(Dispatchers.IO).launch {
                updateSmallWidget(this@CaloriesConsumedCaloriesSmallWidget, context, appWidgetManager, widgetId)
            }

        }
    }

    companion object {
        const val defaultValue: Int = 0

        /** Redraws every placed widget of this kind (after the day's record changed). */
        fun updateWidget(context: Context) {
            requestWidgetUpdate(context, CaloriesConsumedCaloriesSmallWidget::class.java)
        }

        fun clampedPercent(consumed: Double, target: Double): Int {
            // A zero or negative target returns 0 instead of dividing by it.
            if (target <= 0.0) return 0
            // roundToInt rounds to nearest: 1234 of 2000 gives 61.7 and then 62. A NaN quotient
            // makes roundToInt throw.
            val percent = (consumed / target * 100).roundToInt()
            // Results are kept between 0 and 100: 2500 of 2000 is 125 and becomes 100, and a
            // negative intake becomes 0.
            return percent.coerceIn(0, 100)
        }
    }

}

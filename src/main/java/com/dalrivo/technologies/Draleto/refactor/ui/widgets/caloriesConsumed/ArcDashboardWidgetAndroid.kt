/*
 * Keeps a home-screen widget whose drawing is left to updateArcWidget, and offers geometry helpers
 * for placing points on a circle. onReceive first fetches two repositories through a Hilt entry
 * point and stores them on the provider. It then lets AppWidgetProvider dispatch the broadcast, so
 * onUpdate only runs once those fields are set. onUpdate starts one coroutine per widget id on the
 * main dispatcher and passes each the provider itself.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.widgets.caloriesConsumed

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.RectF
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.sync.DailyRecordRepository2
import app.sync.UserRepository
import app.utils.ComposeUtils
import widgets.DashBoardArcProviderEntryPoint

class ArcDashboardWidgetAndroid : AppWidgetProvider() {

    lateinit var caloriesUseCase: UserRepository

    lateinit var nutritionRepository: DailyRecordRepository2

    /**
     * Volatile, so a thread that reads true also sees the two repository fields written before it.
     * The flag is tested outside and again inside the lock, so the entry-point lookup runs at most
     * once per provider instance.
     */
    @Volatile
    private var injected = false
    private val injectionLock = Any()

    override fun onReceive(context: Context, intent: Intent) {
        if (!injected) {
            synchronized(injectionLock) {
                if (!injected) {
                    val entryPoint: DashBoardArcProviderEntryPoint = ComposeUtils.getHiltComponent(context)
                    caloriesUseCase = entryPoint.createRecipeRepository()
                    nutritionRepository = entryPoint.createCalendarRepository()
                    injected = true
                }
            }
        }
        // This must come after injection, because super.onReceive is what routes the broadcast to
        // onUpdate, and onUpdate hands this provider on.
        super.onReceive(context, intent)
        // The action is read but not handled further
        intent.action
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // Each id gets its own coroutine, so onUpdate returns before any widget is redrawn.
        appWidgetIds.forEach { appWidgetId ->
            CoroutineScope(Dispatchers.Main).launch {
                updateArcWidget(context, this@ArcDashboardWidgetAndroid, appWidgetManager, appWidgetId)
            }
        }

    }

    companion object {
        const val defaultValue: Int = 0

        /** Redraws every placed widget of this kind (after the day's record changed). */
        fun updateWidget(context: Context) {
            requestWidgetUpdate(context, ArcDashboardWidgetAndroid::class.java)
        }

        /**
         * The result stays a Float with no rounding: 8 dp at density 2.75 gives 22.0.
         */
        fun dpToPx(dp: Float, context: Context): Float {
            val scale = context.resources.displayMetrics.density
            return dp * scale
        }
        fun pointOnArc(originalRect: RectF, radius : Float, angle: Float): Pair<Float, Float> {

            // The angle is in degrees from the positive x axis, and Android's y axis points down,
            // so 90 lands below the center: a rect of 0,0,200,200 with radius 80 gives about (100,
            // 180).
            val rad = Math.toRadians(angle.toDouble()).toFloat()
            val cx = originalRect.centerX()
            val cy = originalRect.centerY()
            val x = cx + radius * cos(rad)
            val y = cy + radius * sin(rad)
            return Pair(x, y)
        }
    }
}

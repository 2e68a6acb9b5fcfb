/*
 * Provides a weekly calories widget drawn by updateWeeklyWidget. onReceive injects two
 * repositories once from a Hilt entry point, then lets the base class dispatch. Both update paths
 * read the app language preference, wrap the context with it through wrapLocale, and launch an IO
 * coroutine per widget id. The provider and that localized context are passed along, so text is
 * built in the chosen language.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.widgets.caloriesConsumed

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import locale.wrapLocale
import app.data.preferences.AppPreferences as PreferenceUtils
import app.sync.DailyRecordRepository2
import app.sync.UserRepository
import app.utils.ComposeUtils
import widgets.CaloriesConsumedWeeklyProviderEntryPoint

class WeeklyCaloriesConsumedWidget : AppWidgetProvider() {

    lateinit var nutritionRepository: UserRepository

    lateinit var caloriesUseCase: DailyRecordRepository2

    @Volatile
    private var injected = false
    private val injectionLock = Any()

    override fun onReceive(context: Context, intent: Intent) {
        // Volatile flag plus lock: the lookup runs once per instance, and later broadcasts skip
        // the lock entirely.
        if (!injected) {
            synchronized(injectionLock) {
                if (!injected) {
                    val entryPoint = ComposeUtils.getHiltComponent<CaloriesConsumedWeeklyProviderEntryPoint>(context)
                    caloriesUseCase = entryPoint.createCalendarRepository()
                    nutritionRepository = entryPoint.createRecipeRepository()
                    injected = true
                }
            }
        }
        // The callbacks reached from here pass this provider, so the fields must be assigned
        // before dispatch.
        super.onReceive(context, intent)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // context is non-null here, so let always runs its block.
        context.let {
            val localizedContext = context.wrapLocale(PreferenceUtils.getPreferences(context).getString(
                "APP_LANGUAGE",
                "").orEmpty())
            CoroutineScope(Dispatchers.IO).launch {
                updateWeeklyWidget(this@WeeklyCaloriesConsumedWidget, localizedContext, appWidgetManager, appWidgetId)
            }
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {

        for(widgetId in appWidgetIds) {
            // The preference is read and the context wrapped again for each id inside the loop, so
            // every widget uses the language stored at the time of this update.
            val localizedContext = context.wrapLocale(PreferenceUtils.getPreferences(context).getString(
                "APP_LANGUAGE",
                "").orEmpty())
            // The coroutine captures this id's localized context, and the ids are redrawn
            // independently.
            CoroutineScope(Dispatchers.IO).launch {
                updateWeeklyWidget(this@WeeklyCaloriesConsumedWidget, localizedContext, appWidgetManager, widgetId)
            }
        }
    }

    companion object {
        const val defaultValue: Int = 0

        /** Redraws every placed widget of this kind (after the day's record changed). */
        fun updateWidget(context: Context) {
            requestWidgetUpdate(context, WeeklyCaloriesConsumedWidget::class.java)
        }
    }

}

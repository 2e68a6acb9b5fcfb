package com.dalrivo.technologies.Draleto.refactor.ui.widgets.streak

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import app.data.preferences.AppPreferences
import app.di.AppComponent
import app.sync.UserRepository
import app.ui.actions2.ViewUtils
import generated.ComponentInjectable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import streak.widget.StreakWidgetStatus
import streak.widget.recalcWithTimeout

/**
 * The logged-days streak home-screen widget. On every update it recounts the user's streak and
 * redraws each placed widget (streak.widget.recalcWithTimeout, within 8 seconds, the broadcast kept
 * alive with goAsync). Written from what that recalculation reads: its log [tag], the
 * user's repository (from the application's component, as the calorie widgets take theirs), the
 * [state] it picked last and [wrapperContext], the app's context in the user's app language, which
 * the widget's texts are read from.
 */
class StreaksLoggedWidgetProvider : AppWidgetProvider() {

    val tag = "StreaksLoggedWidget"

    lateinit var userRepository: UserRepository

    lateinit var wrapperContext: Context

    /** What the widget shows since the last update (a first log's call before the first). */
    var state: StreakWidgetStatus = StreakWidgetStatus.MOTIVATE_NEW_STREAK

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val component = (context.applicationContext as ComponentInjectable).generatedComponent() as AppComponent
        userRepository = component.createRecipeRepository()
        val preferences = AppPreferences(context)
        wrapperContext = preferences.getAppLanguage().takeIf { it.isNotBlank() }
            ?.let { ViewUtils.localizedContext(context, it) } ?: context
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            recalcWithTimeout(this@StreaksLoggedWidgetProvider, pendingResult, preferences, appWidgetIds, context, appWidgetManager)
        }
    }
}

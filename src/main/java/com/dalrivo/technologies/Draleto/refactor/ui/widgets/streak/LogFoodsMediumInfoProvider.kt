package com.dalrivo.technologies.Draleto.refactor.ui.widgets.streak

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity

/**
 * The medium log-foods home screen widget, which the app asks to refresh when the day's foods change
 * (com.bumptech.glide.updateLogFoodsWidget). Nothing tells what it showed besides its name, so each
 * placed instance shows a call to log foods and opens the app when tapped.
 */
class LogFoodsMediumInfoProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val launch = Intent(context, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent = PendingIntent.getActivity(
            context, 0, launch, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        for (widgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.widget_log_foods_medium)
            views.setOnClickPendingIntent(R.id.widget_log_foods_root, pendingIntent)
            appWidgetManager.updateAppWidget(widgetId, views)
        }
    }
}

package com.dalrivo.technologies.Draleto.refactor.ui.widgets.caloriesConsumed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.widget.RemoteViews
import app.sync.DailyRecordRepository2
import app.sync.UserRepository
import app.util.dates.startOfDay
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.util.Calendar
import java.util.Date
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/*
 * Drawing the calorie widgets. Each widget reads the signed-in user and today's daily record
 * through the repositories it was given, draws its figure into a bitmap the size of the widget and
 * shows it in widget_calories_canvas; a tap opens the app.
 */

private const val GREEN = 0xFF2EC27E.toInt()
private const val ORANGE = 0xFFF28C28.toInt()
private const val TRACK = 0xFFE6E8EC.toInt()
private const val TEXT = 0xFF1F2430.toInt()
private const val SUBTEXT = 0xFF7A8190.toInt()

/** The calories of one day: eaten so far and the day's target (0 when none is set). */
internal class DayCalories(val consumed: Double, val target: Double) {
    val remaining: Double get() = max(0.0, target - consumed)
    val fraction: Float get() = if (target <= 0.0) 0f else min(1.0, consumed / target).toFloat()
}

/**
 * Today's calories: the stored record's eaten calories and target; without a record, nothing eaten
 * against the user's calorie goal.
 */
internal suspend fun loadDayCalories(users: UserRepository, records: DailyRecordRepository2, day: Date = Date()): DayCalories {
    val record = (records.getDailyRecordByDate(day) as? Response.Success<DailyRecord?>)?.data
    if (record != null) {
        return DayCalories(record.mealProgress.progressCalories, record.mealProgress.targetCalories)
    }
    val goal = users.getCurrentUser()?.preferences?.caloriesAndMacrosPreference?.caloriesGoal ?: 0.0
    return DayCalories(0.0, goal)
}

/** The widget's size in pixels from its options (minimum width and height in dp). */
private fun widgetSize(context: Context, manager: AppWidgetManager, appWidgetId: Int, defaultDp: Int): Pair<Int, Int> {
    val options = manager.getAppWidgetOptions(appWidgetId)
    val widthDp = options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)?.takeIf { it > 0 } ?: defaultDp
    val heightDp = options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)?.takeIf { it > 0 } ?: defaultDp
    val density = context.resources.displayMetrics.density
    return Pair(max(1, (widthDp * density).toInt()), max(1, (heightDp * density).toInt()))
}

private fun textPaint(context: Context, sp: Float, color: Int, bold: Boolean = false) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    this.color = color
    textSize = sp * context.resources.displayMetrics.scaledDensity
    textAlign = Paint.Align.CENTER
    isFakeBoldText = bold
}

private fun strokePaint(color: Int, width: Float) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    this.color = color
    style = Paint.Style.STROKE
    strokeWidth = width
    strokeCap = Paint.Cap.ROUND
}

/** Shows [bitmap] in the widget [appWidgetId]; a tap opens the app's launcher screen. */
private fun pushBitmap(context: Context, manager: AppWidgetManager, appWidgetId: Int, bitmap: Bitmap) {
    val views = RemoteViews(context.packageName, R.layout.widget_calories_canvas)
    views.setImageViewBitmap(R.id.widget_calories_canvas, bitmap)
    context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { launch ->
        val pending = PendingIntent.getActivity(
            context, appWidgetId, launch, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(R.id.widget_calories_root, pending)
    }
    manager.updateAppWidget(appWidgetId, views)
}

/**
 * Asks every placed widget of [provider] to redraw: the APPWIDGET_UPDATE broadcast with their ids,
 * the one the widget host sends. Nothing is sent while none is placed.
 */
internal fun requestWidgetUpdate(context: Context, provider: Class<out AppWidgetProvider>) {
    val manager = AppWidgetManager.getInstance(context) ?: return
    val ids = manager.getAppWidgetIds(ComponentName(context, provider))
    if (ids == null || ids.isEmpty()) return
    val intent = Intent(context, provider)
        .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
    context.sendBroadcast(intent)
}

/**
 * A ring of the day's calories: the eaten share in green (orange past the target) with a tick at
 * its end, and the eaten calories over the target in the middle.
 */
suspend fun updateCaloriesWidgetView(
    widget: CaloriesConsumedCaloriesWidgetAndroid,
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int
) {
    val day = loadDayCalories(widget.nutritionRepository, widget.caloriesUseCase)
    val (width, height) = widgetSize(context, appWidgetManager, appWidgetId, 160)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val stroke = CaloriesConsumedCaloriesWidgetAndroid.dpToPx(10f, context).toFloat()
    val radius = min(width, height) / 2f - stroke * 2
    val cx = width / 2f
    val cy = height / 2f
    val oval = RectF(cx - radius, cy - radius, cx + radius, cy + radius)
    canvas.drawArc(oval, 0f, 360f, false, strokePaint(TRACK, stroke))
    val sweep = 360f * day.fraction
    val color = if (day.target > 0 && day.consumed > day.target) ORANGE else GREEN
    if (sweep > 0f) {
        canvas.drawArc(oval, -90f, sweep, false, strokePaint(color, stroke))
        val (p1, p2) = CaloriesConsumedCaloriesWidgetAndroid.buildLinePoints(cx, cy, -90f + sweep, radius, stroke / 2, stroke / 2)
        canvas.drawLine(p1.x, p1.y, p2.x, p2.y, strokePaint(color, stroke / 3))
    }
    canvas.drawText(day.consumed.roundToInt().toString(), cx, cy, textPaint(context, 22f, TEXT, true))
    canvas.drawText("/ " + day.target.roundToInt() + " kcal", cx, cy + stroke * 2, textPaint(context, 12f, SUBTEXT))
    pushBitmap(context, appWidgetManager, appWidgetId, bitmap)
}

/** A ring of the calories left for the day, with the remaining calories in the middle. */
suspend fun updateRemainingWidget(
    widget: CaloriesConsumedCaloriesRemainingWidget,
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int
) {
    val day = loadDayCalories(widget.nutritionRepository, widget.caloriesUseCase)
    val (width, height) = widgetSize(context, appWidgetManager, appWidgetId, 160)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val stroke = CaloriesConsumedCaloriesRemainingWidget.dpToPx(10f, context).toFloat()
    val radius = min(width, height) / 2f - stroke * 2
    val cx = width / 2f
    val cy = height / 2f
    val oval = RectF(cx - radius, cy - radius, cx + radius, cy + radius)
    canvas.drawArc(oval, 0f, 360f, false, strokePaint(TRACK, stroke))
    val leftSweep = 360f * (1f - day.fraction)
    if (leftSweep > 0f && day.target > 0) {
        canvas.drawArc(oval, -90f, -leftSweep, false, strokePaint(GREEN, stroke))
        val (p1, p2) = CaloriesConsumedCaloriesRemainingWidget.buildLinePoints(cx, cy, -90f - leftSweep, radius, stroke / 2, stroke / 2)
        canvas.drawLine(p1.x, p1.y, p2.x, p2.y, strokePaint(GREEN, stroke / 3))
    }
    canvas.drawText(day.remaining.roundToInt().toString(), cx, cy, textPaint(context, 22f, TEXT, true))
    canvas.drawText("kcal", cx, cy + stroke * 2, textPaint(context, 12f, SUBTEXT))
    pushBitmap(context, appWidgetManager, appWidgetId, bitmap)
}

/** The share of the day's target eaten, as a percentage in a thin ring. */
suspend fun updateSmallWidget(
    widget: CaloriesConsumedCaloriesSmallWidget,
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int
) {
    val day = loadDayCalories(widget.nutritionRepository, widget.caloriesUseCase)
    val (width, height) = widgetSize(context, appWidgetManager, appWidgetId, 80)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val percent = CaloriesConsumedCaloriesSmallWidget.clampedPercent(day.consumed, day.target)
    val stroke = 6f * context.resources.displayMetrics.density
    val radius = min(width, height) / 2f - stroke
    val cx = width / 2f
    val cy = height / 2f
    val oval = RectF(cx - radius, cy - radius, cx + radius, cy + radius)
    canvas.drawArc(oval, 0f, 360f, false, strokePaint(TRACK, stroke))
    if (percent > 0) canvas.drawArc(oval, -90f, 3.6f * percent, false, strokePaint(GREEN, stroke))
    canvas.drawText("$percent%", cx, cy + stroke, textPaint(context, 16f, TEXT, true))
    pushBitmap(context, appWidgetManager, appWidgetId, bitmap)
}

/**
 * A half-circle dashboard: the eaten share of the target along a 180-degree arc with a knob at its
 * end, the eaten calories under it and the target at the arc's right end.
 */
suspend fun updateArcWidget(
    context: Context,
    widget: ArcDashboardWidgetAndroid,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int
) {
    val day = loadDayCalories(widget.caloriesUseCase, widget.nutritionRepository)
    val (width, height) = widgetSize(context, appWidgetManager, appWidgetId, 160)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val stroke = ArcDashboardWidgetAndroid.dpToPx(12f, context)
    val radius = min(width / 2f, height * 0.8f) - stroke
    val cx = width / 2f
    val cy = height * 0.75f
    val rect = RectF(cx - radius, cy - radius, cx + radius, cy + radius)
    canvas.drawArc(rect, 180f, 180f, false, strokePaint(TRACK, stroke))
    val sweep = 180f * day.fraction
    if (sweep > 0f) canvas.drawArc(rect, 180f, sweep, false, strokePaint(GREEN, stroke))
    val (kx, ky) = ArcDashboardWidgetAndroid.pointOnArc(rect, radius, 180f + sweep)
    canvas.drawCircle(kx, ky, stroke * 0.7f, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE })
    canvas.drawCircle(kx, ky, stroke * 0.7f, strokePaint(GREEN, stroke / 4))
    canvas.drawText(day.consumed.roundToInt().toString(), cx, cy - stroke, textPaint(context, 22f, TEXT, true))
    canvas.drawText(day.target.roundToInt().toString() + " kcal", cx, cy + stroke * 1.2f, textPaint(context, 12f, SUBTEXT))
    pushBitmap(context, appWidgetManager, appWidgetId, bitmap)
}

/**
 * The calories of the current week, Monday to Sunday: one bar per day against a line at the
 * day's target, today's bar in green and the others grey (orange when over the target).
 */
suspend fun updateWeeklyWidget(
    widget: WeeklyCaloriesConsumedWidget,
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int
) {
    val today = Date().startOfDay()
    val calendar = Calendar.getInstance().apply {
        time = today
        firstDayOfWeek = Calendar.MONDAY
        set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
    }
    val days = (0 until 7).map {
        val date = calendar.time
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        date
    }
    val values = days.map { loadDayCalories(widget.nutritionRepository, widget.caloriesUseCase, it) }
    val (width, height) = widgetSize(context, appWidgetManager, appWidgetId, 250)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val label = textPaint(context, 11f, SUBTEXT)
    val top = label.textSize * 2
    val bottom = height - label.textSize * 2
    val maxValue = max(1.0, values.maxOf { max(it.consumed, it.target) })
    val slot = width / 7f
    val barWidth = slot * 0.5f
    val dayNames = arrayOf("L", "M", "X", "J", "V", "S", "D")
    values.forEachIndexed { index, day ->
        val x = slot * index + slot / 2
        val barTop = bottom - ((bottom - top) * (day.consumed / maxValue)).toFloat()
        val color = when {
            day.target > 0 && day.consumed > day.target -> ORANGE
            days[index] == today -> GREEN
            else -> SUBTEXT
        }
        canvas.drawRect(x - barWidth / 2, barTop, x + barWidth / 2, bottom, Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color })
        if (day.target > 0) {
            val targetY = bottom - ((bottom - top) * (day.target / maxValue)).toFloat()
            canvas.drawLine(x - slot / 2, targetY, x + slot / 2, targetY, strokePaint(TRACK, 2f))
        }
        canvas.drawText(dayNames[index], x, height - label.textSize / 2, label)
    }
    canvas.drawText(values.sumOf { it.consumed }.roundToInt().toString() + " kcal", width / 2f, top - label.textSize / 2, textPaint(context, 12f, TEXT, true))
    pushBitmap(context, appWidgetManager, appWidgetId, bitmap)
}

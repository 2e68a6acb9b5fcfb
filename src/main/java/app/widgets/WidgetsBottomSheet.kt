/*
 * Builds the sheet's view in code: a vertical list with a title and one button for each widget
 * provider class. Each button asks AppWidgetManager to pin its provider and then closes the sheet.
 * Buttons stay disabled where pinning is unavailable, so a tap reaches requestPinAppWidget only on
 * API 26 or later with launcher support.
 */
package app.widgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.widgets.caloriesConsumed.ArcDashboardWidgetAndroid
import com.dalrivo.technologies.Draleto.refactor.ui.widgets.caloriesConsumed.CaloriesConsumedCaloriesRemainingWidget
import com.dalrivo.technologies.Draleto.refactor.ui.widgets.caloriesConsumed.CaloriesConsumedCaloriesSmallWidget
import com.dalrivo.technologies.Draleto.refactor.ui.widgets.caloriesConsumed.CaloriesConsumedCaloriesWidgetAndroid
import com.dalrivo.technologies.Draleto.refactor.ui.widgets.caloriesConsumed.NextMealWidget
import com.dalrivo.technologies.Draleto.refactor.ui.widgets.caloriesConsumed.NextMealWidgetSmall
import com.dalrivo.technologies.Draleto.refactor.ui.widgets.caloriesConsumed.WeeklyCaloriesConsumedWidget
import com.dalrivo.technologies.Draleto.refactor.ui.widgets.streak.LogFoodsMediumInfoProvider
import com.dalrivo.technologies.Draleto.refactor.ui.widgets.streak.StreaksLoggedWidgetProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The home-screen widgets the app offers, each with a button that asks the launcher to pin it
 * (API 26 and later, where the launcher supports pinning). "ARGS_IS_FROM_DRALETO_COACH" tells
 * whether the coach opened it (the sheet looks the same either way).
 */
class WidgetsBottomSheet : BottomSheetDialogFragment() {

    /**
     * The buttons appear in this order. Each class becomes the ComponentName of its pin request,
     * so an entry here must be an app widget provider of this app.
     */
    private val widgets = listOf(
        ArcDashboardWidgetAndroid::class.java,
        CaloriesConsumedCaloriesWidgetAndroid::class.java,
        CaloriesConsumedCaloriesSmallWidget::class.java,
        CaloriesConsumedCaloriesRemainingWidget::class.java,
        WeeklyCaloriesConsumedWidget::class.java,
        NextMealWidget::class.java,
        NextMealWidgetSmall::class.java,
        StreaksLoggedWidgetProvider::class.java,
        LogFoodsMediumInfoProvider::class.java,
    )

    /**
     * Missing arguments and a missing key both give false; onCreateView does not read this value.
     */
    val isFromDraletoCoach: Boolean
        get() = arguments?.getBoolean("ARGS_IS_FROM_DRALETO_COACH", false) ?: false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The same padding goes on all four sides of the list.
        val padding = ViewUtils.dpToPx(16)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        root.addView(TextView(context).apply {
            setText(R.string.widgets_section)
            textSize = 18f
        })
        val manager = AppWidgetManager.getInstance(context)
        // The version test comes first and short-circuits, so isRequestPinAppWidgetSupported,
        // which exists only from API 26, is never called on older systems.
        val canPin = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.isRequestPinAppWidgetSupported
        widgets.forEach { widget ->
            root.addView(Button(context).apply {
                // The label is the provider's simple class name, not a localized title.
                text = widget.simpleName
                isEnabled = canPin
                setOnClickListener {
                    // requestPinAppWidget also exists only from API 26, so the call keeps its own
                    // version check. It passes no extras and no success callback, so the sheet
                    // never learns whether the user placed the widget.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        manager.requestPinAppWidget(ComponentName(context, widget), null, null)
                    }
                    // The sheet closes on every tap, whether or not a pin request was made or
                    // accepted.
                    dismiss()
                }
            })
        }
        return root
    }
}

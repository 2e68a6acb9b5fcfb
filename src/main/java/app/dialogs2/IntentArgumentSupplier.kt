/*
 * Reads a serialized argument from the intent of the given sheet's hosting activity. Kind 0 yields
 * the selected meal, and any other kind yields the current daily record; each picks its read path
 * by SDK level.
 */
package app.dialogs2

import android.os.Build
import com.google.android.recaptcha.internal.a_2
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dialog.PelneTecBottomSheet

class IntentArgumentSupplier(
	private val sheet: PelneTecBottomSheet,
	private val kind: Int,
) : Function0<Any?> {
	override fun invoke(): Any {
		when (kind) {
			0 -> {
                val activity = sheet.activity
                val intent = activity?.intent
                val meal = if (activity != null && intent != null) {
                    // On API 33 and above a separate call reads the extra; below that, the
                    // deprecated getSerializableExtra is used, where a wrong type gives null
                    // through as?.
                    if (Build.VERSION.SDK_INT >= 33) {
                        a_2.B(intent) as Meal?
                    } else {
                        @Suppress("DEPRECATION") intent.getSerializableExtra("ARGS_SELECTED_MEAL") as? Meal
                    }
                } else null
                // When there is no activity, no intent or no matching extra, meal is null and !!
                // throws, so a call returns a non-null Meal or fails.
                return meal!!
            }

			else -> {
                val activity = sheet.activity
                val intent = activity?.intent
                val record = if (activity != null && intent != null) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        a_2.D(intent) as DailyRecord?
                    } else {
                        @Suppress("DEPRECATION") intent.getSerializableExtra("ARGS_CURRENT_DAILY_RECORD") as? DailyRecord
                    }
                } else null
                return record!!
            }
		}
	}
}

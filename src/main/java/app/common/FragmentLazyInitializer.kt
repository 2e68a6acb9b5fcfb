package app.common

import androidx.fragment.app.Fragment
import app.meal.suggestions.MealSuggestionsSheet
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * The lazy values of the screens built on first use; [kind] selects the value. Kind 11: the
 * ComposeParams of the meal suggestions sheet (the sheet, the activity's HomeViewModel and the
 * suggestions view model).
 */
class FragmentLazyInitializer(private val owner: Fragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        11 -> {
            val sheet = owner as MealSuggestionsSheet
            ComposeParams(
                fragment = sheet,
                menuSharedViewModel = sheet.menuViewModelLazy.value,
                rechangeViewModel = sheet.getMealSuggestionsViewModel(),
            )
        }
        else -> throw IllegalArgumentException("No lazy value of kind $kind")
    }
}

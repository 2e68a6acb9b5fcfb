/*
 * Returns the Recipe passed in the dialog's arguments for code 0. Any other code reconfigures the
 * dialog's bottom sheet instead and returns Unit, because invoke must return Any.
 */
package app.recipe

import android.os.Build
import app.recipe.FoodNameDialog
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

/**
 * Depending on [eventType], reads the recipe passed in the dialog's arguments
 * or expands the dialog's bottom sheet.
 */
class RecipeArgumentProvider(
    private val fragment: FoodNameDialog,
    private val eventType: Int,
) : () -> Any {
    override fun invoke(): Any {
        val f = fragment
        return when (eventType) {
            0 -> {
                // A missing arguments bundle, or a value that isn't a Recipe, reaches the final
                // non-null cast and throws there instead of returning null.
                val arguments = f.arguments
                (
                    if (arguments != null) {
                        // API 33 and later use the typed getSerializable overload; older versions
                        // use the untyped one with a safe cast.
                        if (Build.VERSION.SDK_INT >= 33) {
                            arguments.getSerializable("ARGS_RECIPE_IMRPOVE", Recipe::class.java)
                        } else {
                            arguments.getSerializable("ARGS_RECIPE_IMRPOVE") as? Recipe
                        }
                    } else {
                        null
                    }
                ) as Recipe
            }

            else -> {
                // The sheet is made hideable and draggable before its state is set, and
                // isDismissed is cleared last.
                f.mBottomSheetBehavior.isHideable = true
                f.mBottomSheetBehavior.isDraggable = true
                f.mBottomSheetBehavior.state = 3
                f.isDismissed = false
                Unit
            }
        }
    }
}

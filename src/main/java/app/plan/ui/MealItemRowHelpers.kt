package app.plan.ui

import android.animation.ObjectAnimator
import android.view.View
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterHeaderMeal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.HeaderMeal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealItemAdapter
import plan.ui.models.PlanItemList
import units.UnitConverter
import kotlin.math.roundToInt

// Helpers of the plan list's meal item rows (MealItemViewHolder2), under the names the rows use.

/** VISIBLE when isVisible, otherwise GONE. */
fun View.visible(isVisible: Boolean) = ViewUtils.setVisible(this, isVisible)

/**
 * Shakes the row sideways (the item was just changed elsewhere): shakes back-and-forth moves of
 * 8 px over durationMillis, ending where it started.
 */
fun View.animateShake(durationMillis: Int, shakes: Int) {
    val offsets = FloatArray(shakes * 2 + 1) { index ->
        when {
            index == shakes * 2 -> 0f
            index % 2 == 0 -> SHAKE_PX
            else -> -SHAKE_PX
        }
    }
    ObjectAnimator.ofFloat(this, View.TRANSLATION_X, *offsets).apply {
        duration = durationMillis.toLong()
        start()
    }
}

private const val SHAKE_PX = 8f

/**
 * The header of the meal that mealItem belongs to: the header row of the item's meal type (the last
 * character of its meal uid is the meal type id, as the plan list reads it). Every item row sits
 * under its meal's header, so a list without it is inconsistent.
 */
fun PlanItemList.findHeaderMealFromMealItemMealItem(mealItem: MealItem): HeaderMeal {
    val mealTypeId = mealItem.mealUID.lastOrNull()?.toString()
    return items.filterIsInstance<PlanAdapterHeaderMeal>()
        .firstOrNull { it.headerMeal.meal.mealTypeModel.id.toString() == mealTypeId }
        ?.headerMeal
        ?: throw IllegalStateException("No meal header for the item of meal ${mealItem.mealUID}")
}

/** Kilocalories to kilojoules. */
fun convertCaloriesToKilojoules(kcal: Double): Double = UnitConverter.kcalToKj(kcal)

/** The energy as the rows show it: a whole number. */
fun Double.normalizeCalories(): Int = roundToInt()

/** Loads the bundled drawable resourceId into this image (through Glide, as the row's other images). */
fun android.widget.ImageView.loadImageInto(resourceId: Int) {
    com.bumptech.glide.Glide.with(context).load(resourceId).into(this)
}

/** A tap on a meal item row: the plan page opens the item (onMealItemClicked). */
fun actions.ActionListener.onMealItemClick(mealItem: MealItem) = onMealItemClicked(mealItem)

/** The item of meal was checked or unchecked as eaten: the plan page saves it (onMealItemEatenChanged). */
fun actions.ActionListener.onCheckChanged(item: MealItemAdapter, meal: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal) =
    onMealItemEatenChanged(item, meal)

/**
 * The bundled drawable name made from text the way food icons are named (lowercase, accents
 * dropped, any other character run as "_"; see RegularItem.generateIconFoodName). defaultsMask and
 * flag are the compiled call's default-argument mask and flag; they change nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun normalizeText(text: String, defaultsMask: Int, flag: Boolean): String =
    com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.iconResourceName(text)

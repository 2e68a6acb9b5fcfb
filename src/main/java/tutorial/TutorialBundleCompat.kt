package tutorial

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/**
 * The serializable values of a plan change result bundle (the count-calories tutorial's and the
 * plan's "CALLBACK_*" results), read with BundleCompat.getSerializable (API 33 and later); the keys
 * are the ones the older API levels read directly.
 */
object TutorialBundleCompat {
    /** The updated day, under "CALLBACK_DAILY_RECORD_UPDATED". */
    @JvmStatic
    fun getDailyRecord(bundle: Bundle): DailyRecord? =
        BundleCompat.getSerializable(bundle, "CALLBACK_DAILY_RECORD_UPDATED", DailyRecord::class.java)

    /** The inserted, removed or updated meal item, under "CALLBACK_MEAL_ITEM_INSERT". */
    @JvmStatic
    fun getMealItem(bundle: Bundle): MealItem? =
        BundleCompat.getSerializable(bundle, "CALLBACK_MEAL_ITEM_INSERT", MealItem::class.java)

    /** The meal the item belongs to, under "CALLBACK_MEAL". */
    @JvmStatic
    fun getMeal(bundle: Bundle): Meal? =
        BundleCompat.getSerializable(bundle, "CALLBACK_MEAL", Meal::class.java)
}

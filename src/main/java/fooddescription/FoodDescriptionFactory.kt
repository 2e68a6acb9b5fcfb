package fooddescription

import android.os.Bundle
import app.food.viewmodel.FoodDescriptionSheet
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import java.util.Date

/**
 * Builds the food description sheet for a food the barcode scanner found, with the arguments
 * FoodDescriptionSheet reads (as SharedHelpers.createFoodFragment writes them) and the scanner's
 * own: the barcode read, the id of the scan and where the scanner was opened from.
 */
object FoodDescriptionFactory {

    fun newInstance(
        food: Food,
        meal_tiime: Int?,
        isfromplanner: Boolean,
        showQuantity: Boolean,
        fromtabbeta: Boolean,
        fromMix: Boolean,
        animationDate: Date,
        showServingPicker: Boolean,
        barcode: String?,
        scannedId: String?,
        isFromFavorites: Boolean,
        isFromMixBottomSheet: Boolean,
    ): FoodDescriptionSheet {
        val fragment = FoodDescriptionSheet()
        fragment.arguments = Bundle().apply {
            putSerializable("MEAL_ITEM", food)
            meal_tiime?.let { putInt("MEAL_ID_TO_ADD_IN_PLAN", it) }
            putBoolean("IS_PLANNER_FOOD", isfromplanner)
            putBoolean("actualizarAlimento", false)
            putBoolean("ARGS_SHOW_QUANTITY", showQuantity)
            putBoolean("ARGS_IS_FROM_TAB_BETA", fromtabbeta)
            putBoolean("ARGS_IS_FROM_MIX", fromMix)
            putSerializable("DATE_TO_ADD_IN_PLAN", animationDate)
            putBoolean("ARGS_SHOW_SERVING_PICKER", showServingPicker)
            barcode?.let { putString("ARGS_BARCODE_AFTER_SCAN", it) }
            scannedId?.let { putString("ARGS_SCANNED_ID", it) }
            putBoolean("ARGS_IS_FROM_FAVORITES", isFromFavorites)
            putBoolean("ARGS_IS_FROM_MIX_BOTTOM_SHEET", isFromMixBottomSheet)
        }
        return fragment
    }
}

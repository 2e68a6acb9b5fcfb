package app.repository

import android.content.Intent
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ScanFoodNutritionLabelWithImage
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.ScanFoodFrontPackageWithImage

/**
 * Typed reads (API 33 and later) of the extras the scan and food screens return; each is null when
 * the extra is absent or of another type. Below API 33 the callers read the untyped extra.
 */
object IntentExtras {

    /** The foods a barcode scan found (ARGS_FOOD). */
    @JvmStatic
    fun getFoodList(intent: Intent): ArrayList<*>? =
        intent.getSerializableExtra("ARGS_FOOD", ArrayList::class.java)

    /** The food a scan or the create-food screen returned (ARGS_FOOD). */
    @JvmStatic
    fun getFoodFromIntent(intent: Intent): Food? =
        intent.getSerializableExtra("ARGS_FOOD", Food::class.java)

    /** The scan of a package's front (SCAN_FOOD_PACKAGE). */
    @JvmStatic
    fun getScanFoodPackage(intent: Intent): ScanFoodFrontPackageWithImage? =
        intent.getSerializableExtra("SCAN_FOOD_PACKAGE", ScanFoodFrontPackageWithImage::class.java)

    /** The scan of a nutrition label (SCAN_FOOD_NUTRITIONAL_LABEL). */
    @JvmStatic
    fun getScanNutritionalLabel(intent: Intent): ScanFoodNutritionLabelWithImage? =
        intent.getSerializableExtra("SCAN_FOOD_NUTRITIONAL_LABEL", ScanFoodNutritionLabelWithImage::class.java)
}

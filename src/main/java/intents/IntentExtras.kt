package intents

import android.content.Intent
import android.os.Build
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ScanFoodNutritionLabelWithImage
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.ScanFoodFrontPackageWithImage
import java.io.Serializable

/**
 * Typed reads of the extras the scan screens hand back (the API 33 form of getSerializableExtra);
 * a missing extra, or one of another type, gives null.
 */
private fun <T : Serializable> Intent.serializableExtra(key: String, type: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(key, type)
    } else {
        @Suppress("DEPRECATION")
        getSerializableExtra(key)?.let { if (type.isInstance(it)) type.cast(it) else null }
    }

/** The package photo scan ("SCAN_FOOD_PACKAGE") of the create-food scanner. */
fun Intent.getScanFoodPackage(): ScanFoodFrontPackageWithImage? =
    serializableExtra("SCAN_FOOD_PACKAGE", ScanFoodFrontPackageWithImage::class.java)

/** The nutrition label scan ("SCAN_FOOD_NUTRITIONAL_LABEL") of the create-food scanner. */
fun Intent.getScanNutritionalLabel(): ScanFoodNutritionLabelWithImage? =
    serializableExtra("SCAN_FOOD_NUTRITIONAL_LABEL", ScanFoodNutritionLabelWithImage::class.java)

/** The foods found for a scanned barcode ("ARGS_FOOD"), as the barcode scanner returns them. */
fun Intent.getFoodList(): ArrayList<*>? =
    serializableExtra("ARGS_FOOD", ArrayList::class.java)

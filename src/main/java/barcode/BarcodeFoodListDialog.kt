package barcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food

/**
 * The foods found for one scanned barcode when there are several (BarcodeFragment opens it): one
 * row per food, its name and brand. The food tapped goes back to the scanner as the
 * "LIST_FOOD_TO_ADD" result (ARGS_FOOD, a one-food list, with the barcode and where the scanner
 * was opened from), which the scanner hands on as its activity result. Its views are built in code.
 *
 * Arguments: MEALITEM_DATA (ArrayList of Food), ARGS_IS_FROM_LOG_ITEM, ARGS_BARCODE_SCANNED,
 * IS_FROM_FAVORITES.
 */
class BarcodeFoodListDialog : DialogFragment() {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    val foods: List<Food> by lazy {
        (arguments?.getSerializable("MEALITEM_DATA") as? ArrayList<Food>).orEmpty()
    }
    val isFromLogItem by lazy { arguments?.getBoolean("ARGS_IS_FROM_LOG_ITEM", false) ?: false }
    val barcode by lazy { arguments?.getString("ARGS_BARCODE_SCANNED").orEmpty() }
    val isFromFavorites by lazy { arguments?.getBoolean("IS_FROM_FAVORITES", false) ?: false }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val rows = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        foods.forEach { food ->
            rows.addView(TextView(context).apply {
                text = if (food.brand.isBlank()) food.name else "${food.name} (${food.brand})"
                setPadding(0, padding / 2, 0, padding / 2)
                setOnClickListener { onFoodSelected(food) }
            })
        }
        return ScrollView(context).apply { addView(rows) }
    }

    fun onFoodSelected(food: Food) {
        setFragmentResult(
            "LIST_FOOD_TO_ADD",
            bundleOf(
                "ARGS_FOOD" to arrayListOf(food),
                "ARGS_BARCODE" to barcode,
                "ARGS_IS_FROM_LOG_ITEM" to isFromLogItem,
                "ARGS_IS_FROM_FAVORITES" to isFromFavorites,
            ),
        )
        dismiss()
    }
}

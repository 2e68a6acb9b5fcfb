package app.animation2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import adapter.MultiViewAdapter
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.cameraBarcode.dataclass.MealItemViewHolder
import listitems.ViewHolderItem
import com.dalrivo.technologies.Draleto.refactor.core.bases.Hilt_BaseBottomSheet
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment
import helpers.SharedHelpers

/**
 * The picker the database tab opens when a scanned barcode matches several foods
 * (DatabaseFragmentCallbacks): it lists the foods of MEALITEM_DATA by name and brand, and the food
 * tapped is opened as the database tab opens a single match (DatabaseFragment.openFood: its
 * description sheet, or back to the compare screen while foods are compared).
 * Arguments: MEALITEM_DATA (the foods), ARGS_IS_FROM_LOG_ITEM, ARGS_BARCODE_SCANNED, IS_FROM_FAVORITES.
 */
class DatabaseBottomSheetFragment : Hilt_BaseBottomSheet() {

    /** The foods the barcode matched, in the order the scan gave them. */
    val mealItems: List<MealItem> by lazy {
        (arguments?.getSerializable(ARGS_MEAL_ITEMS) as? ArrayList<*>)?.filterIsInstance<MealItem>().orEmpty()
    }

    /** The barcode that was scanned. */
    val barcodeScanned: String?
        get() = arguments?.getString("ARGS_BARCODE_SCANNED")

    val isFromLogItem: Boolean
        get() = arguments?.getBoolean("ARGS_IS_FROM_LOG_ITEM", false) ?: false

    val isFromFavorites: Boolean
        get() = arguments?.getBoolean("IS_FROM_FAVORITES", false) ?: false

    private var listLayout: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val title = TextView(context).apply {
            textSize = 18f
            text = barcodeScanned.orEmpty()
        }
        column.addView(title)
        val rows = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        column.addView(rows)
        listLayout = rows
        return column
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    /**
     * One row per food (MultiViewAdapter's meal-item rows: name, brand, category and icon); a tap on
     * a row opens its food ([selectMealItem]).
     */
    override fun setupViews() {
        val rows = listLayout ?: return
        val user = mUserViewModel ?: return
        val adapter = MultiViewAdapter(requireContext(), user, this)
        rows.adapter = adapter
        @Suppress("UNCHECKED_CAST")
        (adapter.items as AsyncListDiffer<ViewHolderItem>).submitList(mealItems.map { MealItemViewHolder(it) })
    }

    override fun setupListeners() {
        // The rows carry their own click listeners (setupViews).
    }

    override fun setupObservers() {
        // The list comes from the arguments.
    }

    /**
     * Opens [item] the way the database tab opens a single barcode match, then closes the picker.
     */
    fun selectMealItem(item: MealItem) {
        val food = item as? Food ?: return
        val databaseFragment = parentFragmentManager.fragments.filterIsInstance<DatabaseFragment>().firstOrNull()
        if (databaseFragment != null) {
            databaseFragment.openFood(food, false, barcodeScanned, true)
        } else {
            SharedHelpers.createFoodFragment(
                mealItem = food,
                fromLogItem = isFromLogItem,
                barcodeAfterScan = barcodeScanned,
                isFromDatabaseFragment = true,
                barcodeMultipleItems = true,
                afterScanSpecialCases = true,
            ).show(parentFragmentManager, "FOOD_DESCRIPTION")
        }
        dismiss()
    }

    override fun onDestroyView() {
        listLayout = null
        super.onDestroyView()
    }

    companion object {
        /** The foods to choose from (an ArrayList of meal items). */
        const val ARGS_MEAL_ITEMS = "MEALITEM_DATA"
    }
}

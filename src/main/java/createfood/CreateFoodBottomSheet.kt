package createfood

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import app.database.DatabaseViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.Hilt_BaseBottomSheet
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ScanFoodNutritionLabelWithImage
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.ScanFoodFrontPackageWithImage
import java.util.Date
import java.util.Locale
import java.util.UUID
import units.UnitConverter.KJ_PER_KCAL

/** The recipes tab opens the create-food sheet under this name. */
typealias CreateFoodLauncher = CreateFoodBottomSheet

/**
 * The sheet where the user creates a food of their own: name, brand, one serving and what that
 * serving holds (energy, proteins, carbohydrates, fats). Opened empty from the coach and the
 * recipes tab, or filled from the photos of a package's front and its nutrition label
 * (ScanResultCallback) with the barcode read before. Saving stores the food through
 * DatabaseViewModel.saveFood as created by the user.
 */
class CreateFoodBottomSheet : Hilt_BaseBottomSheet() {

    private val databaseViewModel: DatabaseViewModel by activityViewModels()

    /** The front of the package read from a photo, when the sheet was opened after a scan. */
    val scanFoodPackage: ScanFoodFrontPackageWithImage?
        get() = arguments?.getSerializable(ARGS_SCAN_FOOD_PACKAGE) as? ScanFoodFrontPackageWithImage

    /** The nutrition label read from a photo, when the sheet was opened after a scan. */
    val scanNutritionLabel: ScanFoodNutritionLabelWithImage?
        get() = arguments?.getSerializable(ARGS_SCAN_NUTRITIONAL_LABEL) as? ScanFoodNutritionLabelWithImage

    val barcode: String?
        get() = arguments?.getString(ARGS_BARCODE)

    val isFromRecipes: Boolean
        get() = arguments?.getBoolean(ARGS_FROM_RECIPES, false) ?: false

    val isFromExercise: Boolean
        get() = arguments?.getBoolean(ARGS_FROM_EXERCISE, false) ?: false

    private var nameInput: EditText? = null
    private var brandInput: EditText? = null
    private var servingNameInput: EditText? = null
    private var servingGramsInput: EditText? = null
    private var caloriesInput: EditText? = null
    private var proteinsInput: EditText? = null
    private var carbsInput: EditText? = null
    private var fatsInput: EditText? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        fun field(hint: String, numeric: Boolean): EditText = EditText(context).apply {
            this.hint = hint
            inputType = if (numeric) InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            else InputType.TYPE_CLASS_TEXT
            column.addView(this)
        }
        nameInput = field("Name", false)
        brandInput = field("Brand", false)
        servingNameInput = field("Serving", false)
        servingGramsInput = field("Serving size (g)", true)
        caloriesInput = field("Calories (kcal)", true)
        proteinsInput = field("Proteins (g)", true)
        carbsInput = field("Carbohydrates (g)", true)
        fatsInput = field("Fats (g)", true)
        column.addView(Button(context).apply {
            text = context.getString(android.R.string.ok)
            setOnClickListener { saveFood() }
        })
        return ScrollView(context).apply { addView(column) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    /** Fills the fields from the scans the sheet was opened with. */
    override fun setupViews() {
        scanFoodPackage?.data?.let { front ->
            nameInput?.setText(front.name)
            front.brand?.let { brandInput?.setText(it) }
        }
        scanNutritionLabel?.data?.let { label ->
            label.servingName?.let { servingNameInput?.setText(it) }
            label.servingSize?.let { size ->
                // Kilograms and litres as printed are brought to grams (millilitres).
                val grams = if (label.servingUnit == "Kg" || label.servingUnit == "L") size * 1000 else size
                servingGramsInput?.setText(format(grams))
            }
            label.energy?.let { energy ->
                val kcal = if (label.energyUnit.equals("kJ", ignoreCase = true)) energy / KJ_PER_KCAL else energy
                caloriesInput?.setText(format(kcal))
            }
            label.protein?.let { proteinsInput?.setText(format(it)) }
            label.carbs?.let { carbsInput?.setText(format(it)) }
            label.fat?.let { fatsInput?.setText(format(it)) }
        }
    }

    override fun setupListeners() {
        nameInput?.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) nameInput?.error = null }
    }

    override fun setupObservers() {
    }

    /** Builds the food from the fields; without a name nothing is saved. */
    fun saveFood() {
        val name = nameInput?.text?.toString()?.trim().orEmpty()
        if (name.isEmpty()) {
            nameInput?.error = "Name"
            return
        }
        val food = buildFood(name)
        databaseViewModel.saveFood(food, if (isFromRecipes) "recipes" else "createFood")
        Toast.makeText(requireContext(), name, Toast.LENGTH_SHORT).show()
        dismiss()
    }

    /**
     * A food created by the user: the typed serving (grams) selected, beside the base 100 g
     * serving; the label holds the values of the typed serving.
     */
    fun buildFood(name: String): Food {
        val user = mUserViewModel
        val servingGrams = number(servingGramsInput)?.takeIf { it > 0 } ?: 100.0
        val servingName = servingNameInput?.text?.toString()?.trim().orEmpty().ifEmpty { "${format(servingGrams)} g" }
        val base = Serving("100 g", 100.0, "g", Serving.DEFAULT_TYPE, false)
        val typed = Serving(servingName, servingGrams, "g", Serving.DEFAULT_TYPE, true)
        val label = NutritionLabel(
            calories = number(caloriesInput) ?: 0.0,
            proteins = number(proteinsInput) ?: 0.0,
            fats = number(fatsInput) ?: 0.0,
            carbs = number(carbsInput) ?: 0.0,
        )
        val id = UUID.randomUUID().toString()
        return Food(
            uid = 0,
            uniqueID = id,
            mealUID = "",
            name = name,
            registrationDate = Date(),
            isEaten = false,
            order = 0,
            category = scanFoodPackage?.data?.category ?: "",
            country = user?.country ?: "",
            firestoreId = null,
            isCreatedByUser = true,
            isFavorite = false,
            objectId = id,
            selectedNumberOfServingsRaw = "1",
            servingUnit = "g",
            totalServingName = servingName,
            totalServingSize = servingGrams,
            servingsCustom = emptyList(),
            servings = listOf(typed, base),
            nutritionLabel = label,
            selectedNumberOfServingType = "number",
            language = user?.databaseLanguage ?: "",
            isGeneratedByAI = false,
            pictureUrl = scanFoodPackage?.url,
            macroType = null,
            barCodes = listOfNotNull(barcode?.takeIf { it.isNotBlank() }),
            brand = brandInput?.text?.toString()?.trim().orEmpty(),
            cookingState = null,
            isPurchased = false,
            isVerified = false,
            selectedCokkingState = "",
            shoppingCategory = scanFoodPackage?.data?.category ?: "",
            sizeConversionFactor = 1.0,
            recipeUID = null,
            tropicalizedName = null,
            selectedSize = servingGrams,
            energyUnit = "kcal",
            isGeneric = false,
            repetitiveRegularItemUID = null,
            source = "user",
            parentObjectID = null
        )
    }

    private fun number(input: EditText?): Double? =
        input?.text?.toString()?.trim()?.replace(',', '.')?.toDoubleOrNull()

    private fun format(value: Double): String =
        if (value == Math.floor(value)) value.toLong().toString() else String.format(Locale.US, "%.1f", value)

    override fun onDestroyView() {
        nameInput = null
        brandInput = null
        servingNameInput = null
        servingGramsInput = null
        caloriesInput = null
        proteinsInput = null
        carbsInput = null
        fatsInput = null
        super.onDestroyView()
    }

    companion object {
        const val ARGS_SCAN_FOOD_PACKAGE = "SCAN_FOOD_PACKAGE"
        const val ARGS_SCAN_NUTRITIONAL_LABEL = "SCAN_FOOD_NUTRITIONAL_LABEL"
        const val ARGS_BARCODE = "SCANNED_BARCODE"
        const val ARGS_FROM_RECIPES = "ARGS_FROM_RECIPES"
        const val ARGS_FROM_EXERCISE = "ARGS_FROM_EXERCISE"
        const val ARGS_STEP = "ARGS_STEP"

        /** An empty sheet. */
        @JvmStatic
        fun newInstance(): CreateFoodBottomSheet = CreateFoodBottomSheet().apply { arguments = Bundle() }

        /** An empty sheet opened from the recipes tab or the exercise screen. */
        @JvmStatic
        fun newInstance(fromRecipes: Boolean, fromExercise: Boolean): CreateFoodBottomSheet =
            CreateFoodBottomSheet().apply {
                arguments = Bundle().apply {
                    putBoolean(ARGS_FROM_RECIPES, fromRecipes)
                    putBoolean(ARGS_FROM_EXERCISE, fromExercise)
                }
            }

        /**
         * A sheet filled from the scans of a package (either may be null) and its barcode;
         * [step] is the step of the scan flow the sheet was opened from.
         */
        @JvmStatic
        fun newInstance(
            scanFoodPackage: ScanFoodFrontPackageWithImage?,
            scanNutritionLabel: ScanFoodNutritionLabelWithImage?,
            barcode: String?,
            step: Int,
        ): CreateFoodBottomSheet =
            CreateFoodBottomSheet().apply {
                arguments = Bundle().apply {
                    scanFoodPackage?.let { putSerializable(ARGS_SCAN_FOOD_PACKAGE, it) }
                    scanNutritionLabel?.let { putSerializable(ARGS_SCAN_NUTRITIONAL_LABEL, it) }
                    barcode?.let { putString(ARGS_BARCODE, it) }
                    putInt(ARGS_STEP, step)
                }
            }
    }
}

package app.categories

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import app.animation2.SheetDialog
import app.database.DatabaseViewModel
import app.ui.actions2.setVisible
import barcode.BarcodeViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.google.android.material.textfield.TextInputLayout
import java.util.Date
import java.util.Locale

/**
 * The sheet where the user describes a scanned product the database doesn't know (opened over the
 * barcode scanner): its name, brand, portion size and name, category and nutrients per portion.
 * The name and the brand suggest the foods and brands the app already has (the scanned answer and
 * the user's repeated foods); the amount fields keep their unit after the number, and each nutrient
 * hint names the portion. Send hands the product to BarcodeViewModel.uploadProduct.
 *
 * Its dialog is SheetDialog kind 5 (expanded, draggable, full height). Its views are built in code
 * ([FoodScanBinding]).
 */
class FoodScanFragment : BaseBottomSheet() {

    /** A nutrient field's layout and its hint without the portion. */
    class NutrientInput(val txtInputLayout: TextInputLayout, val rootHint: String)

    lateinit var binding: FoodScanBinding

    val barcodeViewModel: BarcodeViewModel by activityViewModels()
    val databaseViewModel: DatabaseViewModel by activityViewModels()

    /** Something was typed since the sheet opened (or since the last send). */
    var hasUnsavedChanges = false

    /** The suggestions list under the brand is open. */
    var isSuggestionsExpanded = false

    /** The next brand change (a suggestion picked) starts no suggestion search. */
    var skipSuggestionSearch = false

    /** Brand suggestions are searched while typing (off once the user picked one). */
    var isSuggestionSearchEnabled = true

    /** When the brand was last typed, for the debounced suggestion search. */
    var lastTypingTime = 0L

    /** The next category pick keeps the category search text. */
    var ignoreNextSelection = false

    val suggestionHandler = Handler(Looper.getMainLooper())
    val suggestionRunnable = Runnable { showBrandSuggestions() }

    /** The nutrient fields whose hints name the portion. */
    var inputLayouts: List<NutrientInput> = emptyList()
        private set

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        SheetDialog(this, requireContext(), theme, 5)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FoodScanBinding.inflate(inflater.context)
        inputLayouts = binding.nutrientInputs.map { (layout, _) -> NutrientInput(layout, layout.hint?.toString().orEmpty()) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun setupViews() {
        databaseViewModel.initialize()
        barcodeViewModel.lastBarcode?.let { binding.queryInput.hint = it }
        showCategories()
    }

    override fun setupListeners() {
        binding.queryInput.addTextChangedListener(SearchTextWatcher(this))
        binding.queryInput.onFocusChangeListener = SwitchingFocusListener(this, 2)
        binding.suggestionInput.addTextChangedListener(DatabaseInputWatcher(this, 1))
        binding.suggestionInput.onFocusChangeListener = SwitchingFocusListener(this, 0)
        binding.portionInput.addTextChangedListener(DatabaseInputWatcher(this, 0))
        binding.portionInput.addTextChangedListener(SearchTextWatcher(binding.portionInput, this, binding.portionInput))
        binding.portionInput.onFocusChangeListener = SwitchingFocusListener(this, 1)
        binding.portionNameInput.onFocusChangeListener = SwitchingFocusListener(this, 3)
        binding.nutrientInputs.forEach { (_, edit) ->
            edit.addTextChangedListener(SearchTextWatcher(edit, this, edit))
            edit.onFocusChangeListener = SwitchingFocusListener(this, 4)
        }
        binding.categorySpinner.onItemSelectedListener = ItemSelectListener(this, 0)
        binding.submitButton.setOnClickListener { sendProduct() }
    }

    override fun setupObservers() {
        databaseViewModel.repetitiveRegularItems.observe(viewLifecycleOwner) { showCategories() }
        barcodeViewModel.productResult.observe(viewLifecycleOwner) { showCategories() }
    }

    /** A field took focus: the bubbles close and the suggestions fold. */
    fun onInputFocused() {
        setVisible(binding.bubbleNombreAlimento, false)
        setVisible(binding.textBubbleNameAlimento, false)
        if (!binding.suggestionInput.isFocused) {
            isSuggestionsExpanded = false
            updateSuggestionsSection(binding.suggestionsContainer, isSuggestionsExpanded)
        }
    }

    /** Shows the suggestions list in [container] when [expanded] and there is something to suggest. */
    fun updateSuggestionsSection(container: View, expanded: Boolean) {
        val hasRows = binding.suggestionsList.childCount > 0
        setVisible(binding.suggestionsList, expanded && hasRows)
        setVisible(container, expanded && hasRows)
    }

    /** The sodium field is shown in the user's alternative (imperial) unit. */
    fun usesAlternativeUnit(): Boolean = isImperialVolumeMass

    /** The energy unit the user reads (kcal or kJ). */
    fun getSecondaryUnitLabel(): String = kcalToShow

    /** The portion's weight unit: ounces for imperial users, else grams. */
    fun getPortionWeightUnit(): String = if (isImperialVolumeMass) "oz" else "g"

    /** The name changed: the known foods whose name holds it are offered (picking one fills name and brand). */
    fun refreshSearch() {
        val query = binding.queryInput.text?.toString()?.trim().orEmpty()
        if (query.length < 2) {
            showSuggestions(emptyList()) { }
            return
        }
        val matches = knownFoods().filter { it.name.contains(query, ignoreCase = true) }.distinctBy { it.name to it.brand }
        showSuggestions(matches.map { if (it.brand.isBlank()) it.name else "${it.name} (${it.brand})" }) { index ->
            val food = matches[index]
            binding.queryInput.setText(food.name)
            skipSuggestionSearch = true
            binding.suggestionInput.setText(food.brand)
        }
    }

    /** The brand changed: the known brands holding the typed text are offered. */
    private fun showBrandSuggestions() {
        val typed = binding.suggestionInput.text?.toString()?.trim().orEmpty()
        val brands = knownFoods().map { it.brand }.filter { it.isNotBlank() && it.contains(typed, ignoreCase = true) }.distinct()
        showSuggestions(brands) { index ->
            skipSuggestionSearch = true
            binding.suggestionInput.setText(brands[index])
        }
    }

    private fun showSuggestions(rows: List<String>, onPick: (Int) -> Unit) {
        val list = binding.suggestionsList
        list.removeAllViews()
        val padding = (8 * resources.displayMetrics.density).toInt()
        rows.take(MAX_SUGGESTIONS).forEachIndexed { index, text ->
            list.addView(TextView(list.context).apply {
                this.text = text
                setPadding(padding, padding, padding, padding)
                setOnClickListener {
                    onPick(index)
                    isSuggestionsExpanded = false
                    updateSuggestionsSection(binding.suggestionsContainer, false)
                }
            })
        }
        isSuggestionsExpanded = rows.isNotEmpty()
        updateSuggestionsSection(binding.suggestionsContainer, isSuggestionsExpanded)
        binding.scrollView.isVerticalScrollBarEnabled = !isSuggestionsExpanded
    }

    /** The foods the app has at hand: the scanned code's answer and the user's repeated foods. */
    private fun knownFoods(): List<Food> {
        val scanned = barcodeViewModel.productResult.value?.food.orEmpty()
        val repeated = databaseViewModel.repetitiveRegularItems.value.orEmpty().mapNotNull { it.regularItem as? Food }
        return scanned + repeated
    }

    /** The categories of the known foods, for the category picker (hidden when there are none). */
    private fun showCategories() {
        val categories = knownFoods().map { it.category }.filter { it.isNotBlank() }.distinct().sorted()
        ignoreNextSelection = true
        binding.categorySpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, categories)
        setVisible(binding.categorySpinner, categories.isNotEmpty())
    }

    /** Sends the product when the name and portion are written; the sheet closes once it is stored. */
    fun sendProduct() {
        val name = binding.queryInput.text?.toString()?.trim().orEmpty()
        val portion = binding.portionInput.text?.toString()?.trim().orEmpty()
        if (name.isEmpty() || portion.isEmpty()) {
            Toast.makeText(requireContext(), R.string.food_scan_missing_fields, Toast.LENGTH_SHORT).show()
            return
        }
        val nutrients = HashMap<String, Any>()
        binding.nutrientInputs.forEachIndexed { index, (_, edit) ->
            val value = edit.text?.toString()?.trim().orEmpty()
            if (value.isNotEmpty()) nutrients[NUTRIENT_KEYS[index]] = value
        }
        val product = HashMap<String, Any>().apply {
            put("nombre", name)
            put("marca", binding.suggestionInput.text?.toString()?.trim().orEmpty())
            put("porcion", portion)
            put("nombrePorcion", binding.portionNameInput.text?.toString()?.trim().orEmpty())
            (binding.categorySpinner.selectedItem as? String)?.let { put("categoria", it) }
            put("nutrientes", nutrients)
            put("userID", mUserViewModel?.userID ?: "")
            put("pais", Locale.getDefault().country)
            put("fecha", Date())
        }
        binding.submitButton.isEnabled = false
        barcodeViewModel.uploadProduct(product).observe(viewLifecycleOwner) { response ->
            binding.submitButton.isEnabled = true
            if (response is Response.Success && response.data) {
                hasUnsavedChanges = false
                Toast.makeText(requireContext(), R.string.food_scan_sent, Toast.LENGTH_SHORT).show()
                dismiss()
            } else {
                Toast.makeText(requireContext(), R.string.food_scan_send_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroyView() {
        suggestionHandler.removeCallbacks(suggestionRunnable)
        super.onDestroyView()
    }

    companion object {
        private const val MAX_SUGGESTIONS = 6

        /** The keys the nutrients are sent under, in FoodScanBinding.NUTRIENT_LABELS order. */
        private val NUTRIENT_KEYS = listOf("energia", "proteinas", "carbohidratos", "grasas", "sodio")
    }
}

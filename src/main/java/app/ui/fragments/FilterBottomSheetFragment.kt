package app.ui.fragments

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.database.DatabaseViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Hilt_BaseBottomSheet
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The "create with AI" sheet: the user describes a food or a recipe in words and the app's
 * `createWithAi` function builds it. While it works, the loading row fades in and out (about every
 * 3.5 s, [AppCountDownTimer]) showing another example category each time ([AnimatorEndListener]);
 * once the item is back, the row fades out and the food or recipe sheet opens for it
 * ([ResponseAnimationListener]), and this sheet closes.
 *
 * Arguments: ARGS_REGULARITEMS (what the database search held), IS_BUTTON_FAVORITE_STATE_ACTIVE
 * (handed on to the recipe sheet), ARGS_CREATE_WITH_AI_SOURCE (the source the events report) and
 * ADD_FOOD_TO_RECIPE (opened from a recipe being created).
 */
class FilterBottomSheetFragment : Hilt_BaseBottomSheet() {

    var binding: FilterBottomSheetBinding? = null

    private val databaseViewModel: DatabaseViewModel by createViewModelLazy(
        DatabaseViewModel::class,
        { ActivityViewModelAccessor(0, this).invoke() as ViewModelStore },
        { ActivityViewModelAccessor(1, this).invoke() as CreationExtras },
        { ActivityViewModelAccessor(2, this).invoke() as ViewModelProvider.Factory },
    )

    private val searchQueryArg = lazy(FragmentArgsSupplier(0, this))
    private val favoriteArg = lazy(FragmentArgsSupplier(1, this))
    private val sourceArg = lazy(FragmentArgsSupplier(2, this))
    private val addFoodToRecipeArg = lazy(FragmentArgsSupplier(3, this))

    /** Whether the item's favourite button starts active (handed on to the recipe sheet). */
    val M0: MutableState<Boolean> = mutableStateOf(false)

    /** The sheet's variant as remote config gives it under [VARIANT_KEY]; the events report it. */
    val N0: MutableState<Int> = mutableStateOf(0)

    /** What the user typed. */
    val L0: MutableState<String> = mutableStateOf("")

    private var loadingTimer: AppCountDownTimer? = null

    val source: String get() = sourceArg.value as String

    val isAddFoodToRecipe: Boolean get() = addFoodToRecipeArg.value as Boolean

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = FilterBottomSheetBinding.create(requireContext())
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        M0.value = favoriteArg.value as Boolean
        N0.value = FirebaseRemoteConfig.getInstance().getLong(VARIANT_KEY).toInt()
        L0.value = searchQueryArg.value as String
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun setupViews() {
        val binding = binding ?: return
        binding.title.text = getString(R.string.create_with_ai_title)
        binding.input.setText(L0.value)
        binding.createButton.text = getString(android.R.string.ok)
        val categories = resources.getStringArray(R.array.search_categories)
        if (categories.isNotEmpty()) binding.textView.text = categories.random()
    }

    override fun setupListeners() {
        val binding = binding ?: return
        binding.input.doAfterTextChanged { L0.value = it?.toString().orEmpty() }
        binding.createButton.setOnClickListener { createWithAI() }
    }

    override fun setupObservers() {
    }

    /** Sends what the user typed to the AI; nothing happens while the field is empty. */
    fun createWithAI() {
        val binding = binding ?: return
        val query = L0.value.trim()
        if (query.isEmpty()) {
            binding.input.error = getString(R.string.create_with_ai_title)
            return
        }
        lifecycleScope.launch { sendDraletoAnalytics(source) }
        showLoading(true)
        loadingTimer?.cancel()
        loadingTimer = AppCountDownTimer(this).also { it.start() }
        lifecycleScope.launch {
            val response = withContext(Dispatchers.IO) { requestItem(query) }
            loadingTimer?.cancel()
            loadingTimer = null
            val row = this@FilterBottomSheetFragment.binding?.quantityText ?: return@launch
            if (response is Response.Error) {
                showLoading(false)
                Toast.makeText(requireContext(), getString(R.string.error_text_generic), Toast.LENGTH_SHORT).show()
                return@launch
            }
            ObjectAnimator.ofFloat(row, "alpha", row.alpha, 0f).apply {
                duration = 300
                addListener(ResponseAnimationListener(response, this@FilterBottomSheetFragment))
                start()
            }
        }
    }

    /**
     * Asks the app's `createWithAi` function for the item the user described. Its answer holds the
     * item's fields; an answer with ingredients (or of type "recipe") is a recipe, any other a food.
     * The pair's second value is the tag the food sheet is opened with (the license for a recipe).
     */
    suspend fun requestItem(query: String): Response<Pair<RegularItem, String>> {
        val user = mUserViewModel ?: return Response.Error(IllegalStateException("No user"))
        val data = hashMapOf<String, Any>(
            "query" to query,
            "country" to user.country,
            "language" to user.language,
            "databaseLanguage" to user.databaseLanguage,
            "isPremium" to user.isPremium,
            "isRecipeIngredient" to isAddFoodToRecipe,
            "source" to source,
        )
        return when (val answer = databaseViewModel.regularItemsFacade.mealsServices.createRegularItemWithIA(data)) {
            is Response.Success -> try {
                Response.Success(parseItem(answer.data))
            } catch (e: Exception) {
                Response.Error(e)
            }
            is Response.Error -> answer
        }
    }

    private fun parseItem(fields: Map<*, *>): Pair<RegularItem, String> {
        val item = (fields["item"] as? Map<*, *>) ?: fields
        val gson = Gson()
        val tree = gson.toJsonTree(item)
        val isRecipe = fields["type"] == "recipe" || item.containsKey("ingredients")
        return if (isRecipe) {
            val recipe = gson.fromJson(tree, Recipe::class.java)
            recipe to (fields["license"] as? String ?: "")
        } else {
            val food = gson.fromJson(tree, Food::class.java)
            food.isGeneratedByAI = true
            food to TAG_CREATE_WITH_AI
        }
    }

    private fun showLoading(loading: Boolean) {
        val binding = binding ?: return
        binding.createButton.isEnabled = !loading
        binding.input.isEnabled = !loading
        binding.quantityText.alpha = 1f
        binding.quantityText.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        loadingTimer?.cancel()
        loadingTimer = null
        binding = null
        super.onDestroyView()
    }

    companion object {
        /** Remote config key of the sheet's variant. */
        const val VARIANT_KEY = "createWithAIVariant"

        /** The tag the food sheet gets for a food made here. */
        const val TAG_CREATE_WITH_AI = "createWithAI"

        fun newInstance(
            searchQuery: String,
            source: String,
            isFavoriteActive: Boolean = false,
            addFoodToRecipe: Boolean = false,
        ): FilterBottomSheetFragment = FilterBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putString("ARGS_REGULARITEMS", searchQuery)
                putBoolean("IS_BUTTON_FAVORITE_STATE_ACTIVE", isFavoriteActive)
                putString("ARGS_CREATE_WITH_AI_SOURCE", source)
                putBoolean("ADD_FOOD_TO_RECIPE", addFoodToRecipe)
            }
        }
    }
}

package app.recipes

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.di.FragmentComponent
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Hilt_BaseBottomSheet
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import kotlinx.coroutines.launch
import java.util.Date
import java.util.UUID

/**
 * The recipe editor, opened from the recipes tab ("create a recipe") and the database tab's create
 * button with the recipe to edit under RECIPE_CUSTOM_ITEM (null: a new recipe). It edits the
 * recipe's name and the number of servings the recipe makes, lists its ingredients, and saves the
 * recipe among the user's saved items (the "favoritos" collection that the database tab reads back
 * as recipes: a document with a "foods" list is a recipe).
 */
class CustomRecipeFragment : Hilt_BaseBottomSheet() {

    /** The recipe being edited; null while a new recipe is written. */
    val recipe: Recipe? by lazy { arguments?.getSerializable(ARGS_RECIPE) as? Recipe }

    /**
     * The items of a plan's meal saved as a new recipe (the meal menu's "save as recipe" passes them
     * under MEAL_ITEMS_FROM_PLANNER): they become the new recipe's ingredients; null otherwise.
     */
    val plannerItems: ArrayList<*>? by lazy { arguments?.getSerializable(ARGS_PLANNER_ITEMS) as? ArrayList<*> }

    private var nameEdit: EditText? = null
    private var servingsEdit: EditText? = null
    private var ingredientsText: TextView? = null
    private var saveButton: Button? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val title = TextView(context).apply { textSize = 20f }
        val name = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        }
        val servings = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
        val ingredients = TextView(context).apply { setPadding(0, padding / 2, 0, padding / 2) }
        val save = Button(context)
        title.text = if (recipe == null) context.getString(R.string.refactor_create_a_new_recipe) else recipe!!.name
        column.addView(title)
        column.addView(name)
        column.addView(servings)
        column.addView(ingredients)
        column.addView(save)
        nameEdit = name
        servingsEdit = servings
        ingredientsText = ingredients
        saveButton = save
        return ScrollView(context).apply { addView(column) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    /** Fills the fields from the recipe being edited (a new recipe makes one serving). */
    override fun setupViews() {
        val edited = recipe
        nameEdit?.setText(edited?.name.orEmpty())
        servingsEdit?.setText(formatServings(edited?.servingsPerRecipe ?: 1.0))
        ingredientsText?.text = edited?.foods?.joinToString("\n") { food ->
            "${food.selectedNumberOfServingsRaw} ${food.name}".trim()
        } ?: plannerItems?.filterIsInstance<MealItem>()?.joinToString("\n") { item ->
            "${item.selectedNumberOfServingsRaw} ${item.name}".trim()
        }.orEmpty()
        saveButton?.text = requireContext().getString(android.R.string.ok)
    }

    override fun setupListeners() {
        saveButton?.setOnClickListener { save() }
    }

    override fun setupObservers() {
        // Everything the editor shows comes from its arguments.
    }

    /** Checks the fields and writes the recipe; the sheet closes once it is stored. */
    fun save() {
        val name = nameEdit?.text?.toString()?.trim().orEmpty()
        val servings = servingsEdit?.text?.toString()?.replace(',', '.')?.toDoubleOrNull()
        if (name.isEmpty()) {
            nameEdit?.requestFocus()
            return
        }
        if (servings == null || servings <= 0.0) {
            servingsEdit?.requestFocus()
            return
        }
        val userId = mUserViewModel?.userID ?: return
        val services = (generatedComponent() as FragmentComponent).appComponent.createMealsServices()
        val edited = recipe
        saveButton?.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            val response = if (edited != null && !edited.firestoreId.isNullOrEmpty()) {
                val changes = hashMapOf<String, Any>("name" to name, "servingsPerRecipe" to servings)
                services.updateRecipeInFavoritesHashmap(userId, edited.firestoreId!!, changes)
            } else {
                services.saveMealItemInFavorites(userId, newRecipeFields(name, servings, edited))
            }
            saveButton?.isEnabled = true
            when (response) {
                is Response.Success<*> -> {
                    if (edited != null) {
                        Toast.makeText(requireContext(), R.string.refactor_successfully_updated_recipe, Toast.LENGTH_SHORT).show()
                    }
                    dismiss()
                }
                is Response.Error -> Log.e("CustomRecipeFragment", "save failed", response.failure)
            }
        }
    }

    /** The fields of a new saved recipe: a copy of [base]'s ingredients when it had any. */
    private fun newRecipeFields(name: String, servings: Double, base: Recipe?): HashMap<String, Any> {
        val now = Date()
        return hashMapOf(
            "name" to name,
            "servingsPerRecipe" to servings,
            "foods" to (base?.foods ?: plannerItems ?: ArrayList<Any>()),
            "objectId" to (base?.objectId ?: UUID.randomUUID().toString()),
            "uniqueID" to UUID.randomUUID().toString(),
            // Read back as a Recipe: a meal uid, a category (its icon's name in food lists), one
            // portion, an empty label (its foods give the recipe's) and no servings of its own yet.
            "mealUID" to "",
            "category" to (base?.category ?: ""),
            "nutritionLabel" to com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel(),
            "selectedNumberOfServingsRaw" to "1",
            "servings" to ArrayList<Any>(),
            "servingsCustom" to ArrayList<Any>(),
            "isCreatedByUser" to true,
            // The recipes tab lists as "my recipes" those whose author is the signed-in user.
            "author" to hashMapOf("authorUid" to mUserViewModel?.userID, "authorName" to mUserViewModel?.name),
            "country" to (mUserViewModel?.country ?: ""),
            "registrationDate" to now,
            "creationDate" to now,
        )
    }

    private fun formatServings(value: Double): String =
        if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()

    override fun onDestroyView() {
        nameEdit = null
        servingsEdit = null
        ingredientsText = null
        saveButton = null
        super.onDestroyView()
    }

    companion object {
        /** The recipe to edit (a Recipe), or null for a new one. */
        const val ARGS_RECIPE = "RECIPE_CUSTOM_ITEM"

        /** The plan meal's items to save as a new recipe (an ArrayList of MealItem). */
        const val ARGS_PLANNER_ITEMS = "MEAL_ITEMS_FROM_PLANNER"
    }
}

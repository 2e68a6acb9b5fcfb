package app.meal.suggestions

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import kotlin.math.roundToInt

/**
 * A page of the recipe swap carousel: the recipe's picture, name, energy and preparation time, and
 * its add to the sheet's meal. A dummy page (a recipe still loading) shows the placeholder picture
 * and no texts.
 */
class RechangeRecipePageFragment : Fragment() {

    private val recipe: Recipe by lazy { requireArguments().getSerializable(ARG_RECIPE) as Recipe }
    private val isDummy: Boolean by lazy { requireArguments().getBoolean(ARG_IS_DUMMY) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val density = context.resources.displayMetrics.density
        val page = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = (16 * density).roundToInt()
            setPadding(padding, padding, padding, padding)
        }
        val picture = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        page.addView(picture, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (200 * density).roundToInt()))
        if (isDummy) {
            picture.setImageResource(R.drawable.icono_comida_generica)
            return page
        }
        Glide.with(this).load(recipe.pictureUrl).placeholder(R.drawable.icono_comida_generica).centerCrop().into(picture)
        val name = TextView(context).apply {
            text = recipe.name
            textSize = 18f
            setPadding(0, (12 * density).roundToInt(), 0, 0)
        }
        page.addView(name)
        val calories = recipe.fetchNutritionLabelCalculated(
            recipe.updatingFoodValuesByRecipeServingAndNumberOfServings()
        ).calories.roundToInt()
        val details = TextView(context).apply {
            text = "$calories kcal · ${recipe.preparationTime} min"
            textSize = 14f
        }
        page.addView(details)
        val sheet = requireParentFragment() as RechangeFragment
        val add = android.widget.Button(context).apply {
            text = getString(R.string.add_to_s_meal, sheet.meal.mealTypeModel.fetchMealNameWithSelectedLanguage(context, sheet.mUserViewModel!!))
            setOnClickListener { addToMeal(sheet) }
        }
        page.addView(add)
        return page
    }

    /**
     * The add of a suggested recipe (as the saved recipe card's, RecipeClickHandler kind 0): a free
     * user gets the paywall; else the add sheet opens on the recipe, which puts it in the meal on
     * the days picked.
     */
    private fun addToMeal(sheet: RechangeFragment) {
        if (sheet.mUserViewModel?.isPremium != true) {
            safeintent("RECIPE_RECPLACEMENT")
            return
        }
        MealSuggestionBottomSheet.newInstance(listOf(recipe), isFromRecipeRechange = true, isFromPlanFragment = !sheet.isBuildMealMode)
            .show(parentFragmentManager, "InsertRechangeWithCalendarBottomSheet")
    }

    companion object {
        const val ARG_RECIPE = "recipe"
        const val ARG_IS_DUMMY = "isDummy"

        fun newInstance(recipe: Recipe, isDummy: Boolean): RechangeRecipePageFragment =
            RechangeRecipePageFragment().apply {
                arguments = bundleOf(ARG_RECIPE to recipe, ARG_IS_DUMMY to isDummy)
            }
    }
}

/**
 * The last page of a swap carousel, shown when there is nothing more to suggest: the empty
 * picture of the mode (the phone for foods, the empty box for recipes) and a short message.
 */
class RechangeEmptyPageFragment : Fragment() {

    private val isRecipe: Boolean by lazy { requireArguments().getBoolean(ARG_IS_RECIPE) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val density = context.resources.displayMetrics.density
        val page = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        val picture = ImageView(context).apply {
            setImageResource(if (isRecipe) R.drawable.woman_empty_box else R.drawable.refactor_phone)
        }
        page.addView(picture, LinearLayout.LayoutParams((160 * density).roundToInt(), (160 * density).roundToInt()))
        val message = TextView(context).apply {
            text = context.getString(R.string.rechange_no_more_suggestions)
            gravity = Gravity.CENTER
            textSize = 15f
        }
        page.addView(message)
        return page
    }

    companion object {
        const val ARG_IS_RECIPE = "isRecipe"

        fun newInstance(isRecipe: Boolean): RechangeEmptyPageFragment =
            RechangeEmptyPageFragment().apply { arguments = bundleOf(ARG_IS_RECIPE to isRecipe) }
    }
}

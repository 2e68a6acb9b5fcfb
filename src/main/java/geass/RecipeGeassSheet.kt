package geass

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

/**
 * The sheet of a Geass recipe (Recipe.isGeassRecipe) opened from a meal of the plan
 * ("TAG_GEASS_BOTTOMSHEET"): the recipe's picture and name. The arguments keep where it was opened
 * from (plan, fridge, profile log), the meal it belongs to and whether the favourite button shows.
 */
class RecipeGeassSheet : BaseBottomSheet() {

    val recipe: Recipe by lazy {
        val args = requireArguments()
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            args.getSerializable(ARGS_RECIPE, Recipe::class.java)
        else
            args.getSerializable(ARGS_RECIPE) as? Recipe)!!
    }
    val showFavoriteButton: Boolean get() = arguments?.getBoolean(ARGS_SHOW_FAVORITE_BUTTON, false) ?: false
    val isPlannerFragment: Boolean get() = arguments?.getBoolean(ARGS_IS_PLANNER_FRAGMENT, false) ?: false
    /** The meal (position in the day) the recipe belongs to; -1 when none was given. */
    val mealID: Int get() = arguments?.getInt(ARGS_MEAL_ID, -1) ?: -1
    val isFridgeFragment: Boolean get() = arguments?.getBoolean(ARGS_IS_FRIDGE_FRAGMENT, false) ?: false
    val isProfileLogFragment: Boolean get() = arguments?.getBoolean(ARGS_IS_PROFILE_LOG_FRAGMENT, false) ?: false

    private var picture: ImageView? = null
    private var title: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val name = TextView(context)
        root.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(name, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        picture = image
        title = name
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        picture = null
        title = null
    }

    override fun setupViews() {
        title?.text = recipe.name
        val url = recipe.pictureUrl
        val image = picture ?: return
        if (url.isNullOrEmpty()) {
            image.visibility = View.GONE
        } else {
            Glide.with(this).load(url).into(image)
        }
    }

    override fun setupListeners() {}

    override fun setupObservers() {}

    companion object {
        const val ARGS_RECIPE = "ARGS_RECIPE"
        const val ARGS_SHOW_FAVORITE_BUTTON = "ARGS_SHOW_FAVORITE_BUTTON"
        const val ARGS_IS_PLANNER_FRAGMENT = "ARGS_IS_PLANNER_FRAGMENT"
        const val ARGS_MEAL_ID = "ARGS_MEAL_ID"
        const val ARGS_IS_FRIDGE_FRAGMENT = "ARGS_IS_FRIDGE_FRAGMENT"
        const val ARGS_IS_PROFILE_LOG_FRAGMENT = "ARGS_IS_PROFILE_LOG_FRAGMENT"

        /**
         * The sheet as the plan opens it from a link: [meal] is the meal the recipe would go to
         * (null: none chosen), [isFromPlanner] whether the planner opened it.
         */
        fun newInstance(
            recipe: Recipe,
            showFavoriteButton: Boolean,
            meal: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal?,
            isFromPlanner: Boolean,
        ): RecipeGeassSheet = newInstance(recipe, showFavoriteButton, isFromPlanner, meal?.id, false, false)

        /** [recipeObjectId] is the recipe itself (the plan passes its meal item). */
        fun newInstance(
            recipeObjectId: Recipe,
            showFavoriteButton: Boolean,
            isPlannerFragment: Boolean,
            mealID: Int?,
            isFridgeFragment: Boolean,
            isProfileLogFragment: Boolean,
        ): RecipeGeassSheet = RecipeGeassSheet().apply {
            arguments = Bundle().apply {
                putSerializable(ARGS_RECIPE, recipeObjectId)
                putBoolean(ARGS_SHOW_FAVORITE_BUTTON, showFavoriteButton)
                putBoolean(ARGS_IS_PLANNER_FRAGMENT, isPlannerFragment)
                mealID?.let { putInt(ARGS_MEAL_ID, it) }
                putBoolean(ARGS_IS_FRIDGE_FRAGMENT, isFridgeFragment)
                putBoolean(ARGS_IS_PROFILE_LOG_FRAGMENT, isProfileLogFragment)
            }
        }
    }
}

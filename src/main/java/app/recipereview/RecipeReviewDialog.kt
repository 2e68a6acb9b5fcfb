package app.recipereview

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import app.callbacks.CallbackDispatcher
import androidx.lifecycle.viewModelScope
import app.recipe.RecipeListViewModel
import app.recipe.submitAndLoadRecipe
import app.usecase.InsertRegularItemData
import com.dalrivo.technologies.Draleto.refactor.core.bases.Hilt_BaseBottomSheet
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import kotlinx.coroutines.launch

/**
 * The review of a recipe (ARGS_RECIPE), opened from the recipe sheet's menu: the user gives it one
 * to five stars and may write a review; sending it goes through the recipe list's view model
 * (submitAndLoadRecipe), which then reloads the recipe's rating for the open recipe sheet. The form
 * scrolls: while the keyboard is up CallbackDispatcher kind 23 scrolls it to its end, and once the
 * keyboard is gone the review field loses focus.
 */
class RecipeReviewDialog : Hilt_BaseBottomSheet() {

    /** The recipe reviewed. */
    val recipe: Recipe? by lazy { arguments?.getSerializable(ARGS_RECIPE) as? Recipe }

    val recipeListViewModel: RecipeListViewModel by activityViewModels()

    /** The sheet's views the insets callback reaches: the root, the scrolling form and the review field. */
    class Binding(val root: LinearLayout, val scrollView: NestedScrollView, val searchInput: EditText)

    var binding: Binding? = null

    private var ratingBar: RatingBar? = null
    private var reviewEdit: EditText? = null
    private var sendButton: Button? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val title = TextView(context).apply {
            textSize = 20f
            text = recipe?.name.orEmpty()
        }
        val stars = RatingBar(context).apply {
            numStars = 5
            stepSize = 1f
        }
        val review = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or
                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            minLines = 3
        }
        val send = Button(context).apply { text = context.getString(android.R.string.ok) }
        ratingBar = stars
        reviewEdit = review
        sendButton = send
        val form = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(title)
            addView(stars, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(review)
            addView(send)
        }
        val scrollView = NestedScrollView(context).apply { addView(form) }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(scrollView)
        }
        binding = Binding(root, scrollView, review)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun setupViews() {
        sendButton?.isEnabled = false
        binding?.let { ViewCompat.setOnApplyWindowInsetsListener(it.root, CallbackDispatcher(this, 23)) }
    }

    override fun setupListeners() {
        ratingBar?.setOnRatingBarChangeListener { _, rating, _ -> sendButton?.isEnabled = rating >= 1f }
        sendButton?.setOnClickListener { send() }
    }

    override fun setupObservers() {
        // The sheet shows only what the user enters.
    }

    /** Sends the stars and the review of the recipe, then closes. */
    private fun send() {
        val objectId = recipe?.objectId ?: return
        val stars = ratingBar?.rating?.toInt() ?: 0
        if (stars < 1) return
        val review = reviewEdit?.text?.toString()?.trim()
        val viewModel = recipeListViewModel
        viewModel.viewModelScope.launch {
            submitAndLoadRecipe(viewModel, InsertRegularItemData(objectId, stars, review))
        }
        dismiss()
    }

    override fun onDestroyView() {
        ratingBar = null
        reviewEdit = null
        sendButton = null
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val ARGS_RECIPE = "ARGS_RECIPE"
    }
}

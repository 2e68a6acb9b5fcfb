package app.recipes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import app.callbacks.CallbackDispatcher
import app.ui.actions2.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The recipe review sheet as CallbackDispatcher kind 23 handles its insets: the content stays above
 * the navigation bar, the scroll view is scrolled to its end while the keyboard is up (TaskRunner
 * kind 21) and the search field loses focus once the keyboard is gone. No file tells its content:
 * it shows the recipe name it was given (ARGS_RECIPE_NAME) over the search field.
 */
class RecipeReview : BottomSheetDialogFragment() {

    /** The sheet's views, built in code. */
    class Binding(val root: LinearLayout, val scrollView: NestedScrollView, val title: TextView, val searchInput: EditText)

    var binding: Binding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = ViewUtils.dpToPx(20)
        val title = TextView(context).apply { textSize = 20f }
        val searchInput = EditText(context)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(title)
            addView(searchInput)
        }
        val scrollView = NestedScrollView(context).apply { addView(content) }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(scrollView)
        }
        binding = Binding(root, scrollView, title, searchInput)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = binding ?: return
        views.title.text = arguments?.getString(ARGS_RECIPE_NAME).orEmpty()
        ViewCompat.setOnApplyWindowInsetsListener(views.root, CallbackDispatcher(this, 23))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val ARGS_RECIPE_NAME = "ARGS_RECIPE_NAME"
    }
}

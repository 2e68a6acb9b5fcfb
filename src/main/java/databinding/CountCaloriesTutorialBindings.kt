package databinding

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutBinding

/**
 * The tutorial screen's binding built as CountCaloriesTutorialFragment builds it: the frame root,
 * the continue button, the content layout, the plan list and the toolbar bound by
 * LayoutBinding.bindToolbar (its primary slot the Toolbar, its secondary one the navigation icon).
 */
fun CountCaloriesTutorialBinding(
    rootView: ViewGroup,
    button: View,
    contentLayout: View,
    recyclerView: RecyclerView,
    toolbar: LayoutBinding
): CountCaloriesTutorialBinding = CountCaloriesTutorialBinding(
    rootView,
    contentLayout,
    button,
    CountCaloriesTutorialToolbarBinding(toolbar.primary as ViewGroup, toolbar.secondary as View),
    recyclerView
)

/*
 * Shows question five as three tappable options. Tapping one highlights it, clears the highlight
 * on the previous choice, and moves to the next question. onCreateView builds the binding by hand,
 * checking each required child in turn and failing with the first missing view's name.
 * onViewCreated then wires each option to a QuestionFivePhysicalClickListener with index 0, 1 or
 * 2, and fills optionViews. onOptionClicked uses optionViews together with selectedOptionId to
 * find the view whose background must be reset.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay

import Ag.MealPlanFragment
import app.actions.QuickRecordViewModel
import app.actions.QuestionFivePhysicalClickListener
import app.binding.QuestionFivePhysicalBinding as CategoriesBinding
import Kd.BackgroundBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.dalrivo.technologies.Draleto.R
import ic.HeaderQuestionBinding
import java.util.ArrayList
import unnamed.LogFormatter

class QuestionFivePhysicalFragment : MealPlanFragment() {
    /**
     * Exposed as the Lazy delegate itself rather than the model, so readers call .value to get the
     * activity-scoped QuickRecordViewModel.
     */
    val quickRecordViewModel: Lazy<QuickRecordViewModel> = activityViewModels()

    private val optionViews = ArrayList<AppCompatTextView>()
    /**
     * -1 means nothing is selected yet; it matches no view id, so the first click has no
     * background to reset.
     */
    private var selectedOptionId: Int = -1
    private var binding: CategoriesBinding? = null


    /**
     * Background updates rely on optionViews being filled in onViewCreated first. If the list is
     * empty, the old selection keeps its highlight.
     */
    fun onOptionClicked(view: View) {
        // Reset the background of the previously selected option
        optionViews.find { it.id == selectedOptionId }?.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.button_not_select_bg)

        // Set the clicked option as the selected option
        selectedOptionId = view.id
        view.background = ContextCompat.getDrawable(requireContext(), R.drawable.button_select_bg)
        LogFormatter.navigate(R.id.nextQuestionFive, findNavController())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewCategories = inflater.inflate(R.layout.fragment_question_five_physical, container, false)
        // missingId is moved forward before each lookup, so a failure reports the first absent
        // view. For example, if optionQuestionFiveTwo is missing, the loop stops with missingId
        // equal to that id.
        var missingId = R.id.optionQuestionFiveOne
        val optionOne = ViewBindings.findChildViewById<AppCompatTextView>(viewCategories, R.id.optionQuestionFiveOne)
        if (optionOne != null) {
            missingId = R.id.optionQuestionFiveTwo
            val optionTwo = ViewBindings.findChildViewById<AppCompatTextView>(viewCategories, R.id.optionQuestionFiveTwo)
            if (optionTwo != null) {
                missingId = R.id.optionQuestionFiveThree
                val optionThree = ViewBindings.findChildViewById<AppCompatTextView>(viewCategories, R.id.optionQuestionFiveThree)
                if (optionThree != null) {
                    missingId = R.id.headerQuestion
                    val headerView = ViewBindings.findChildViewById<View>(viewCategories, R.id.headerQuestion)
                    if (headerView != null) {
                        val headerQuestion = HeaderQuestionBinding.bind(headerView)
                        missingId = R.id.animationBackground
                        val backgroundView = ViewBindings.findChildViewById<View>(viewCategories, R.id.animationBackground)
                        if (backgroundView != null) {
                            val animationBackground = BackgroundBinding.bind(backgroundView)
                            missingId = R.id.titleQuestionFive
                            if (ViewBindings.findChildViewById<TextView>(viewCategories, R.id.titleQuestionFive) != null) {
                                // Reached only when all six required views exist; the root must
                                // also be a FrameLayout or the cast throws.
                                val root = viewCategories as FrameLayout
                                binding = CategoriesBinding(
                                    root,
                                    optionOne,
                                    optionTwo,
                                    optionThree,
                                    headerQuestion,
                                    animationBackground
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Every failed check ends here, because the nested ifs only return when all required views
        // are found.
        val resourceName = viewCategories.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.optionQuestionFiveTwo as AppCompatTextView).setOnClickListener {
            // A new listener is built on each click and carries the option's index; option one
            // maps to 0, two to 1 and three to 2.
            QuestionFivePhysicalClickListener(this, 1).onClick(it)
        }

        (binding!!.optionQuestionFiveOne as AppCompatTextView).setOnClickListener {
            QuestionFivePhysicalClickListener(this, 0).onClick(it)
        }

        (binding!!.optionQuestionFiveThree as AppCompatTextView).setOnClickListener {
            QuestionFivePhysicalClickListener(this, 2).onClick(it)
        }

        ((binding!!.headerQuestion as HeaderQuestionBinding).backToQuestionFour as LinearLayout).setOnClickListener {
            // Returns to the previous destination on the back stack, question four.
            findNavController().popBackStack()
        }

        ((binding!!.animationBackground as BackgroundBinding).backgroundView as View).setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.categories_animation_background_color
            )
        )

        // Cleared first so that recreating the view does not leave stale or duplicated views from
        // the earlier binding.
        optionViews.clear()
        optionViews.addAll(
            arrayListOf(
                binding!!.optionQuestionFiveOne as AppCompatTextView,
                binding!!.optionQuestionFiveTwo as AppCompatTextView,
                binding!!.optionQuestionFiveThree as AppCompatTextView
            )
        )
    }
}

package com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.actions.QuickRecordViewModel
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment

/**
 * The common screen of the quick-record questions (QuickRecordDayActivity's graph: protein, fruits
 * and vegetables, beverages, processed food, physical activity, amount of food). Each question shows
 * a header (back arrow, step title, info button), the question, its options and a continue button;
 * a chosen option is kept in [QuickRecordViewModel] as (question key, option index, score), where the
 * key ("Q1" to "Q7") is what AtomLoadingFragment picks the day's tips by and the score (0 to 4) what
 * it weighs into the day's score. When the screen opens, a hint shows in [popupWindow]; every way off
 * the screen dismisses it first (the question's click listeners and FragmentActionHandler).
 *
 * The views are built in code: only the option rows and buttons are looked up by the screens.
 */
abstract class QuickRecordQuestionFragment : BaseFragment() {

    /** The activity's quick-record view model, shared by every question and the result screen. */
    abstract val quickRecordViewModel: QuickRecordViewModel

    /** The hint shown under the question when the screen opens; null once dismissed or never shown. */
    var popupWindow: PopupWindow? = null

    /** The question's step title (for example "1/6"). */
    abstract val stepTitle: String

    /** The question itself. */
    abstract val questionText: Int

    /** The hint that [popupWindow] shows. */
    abstract val hintText: Int

    var rootView: LinearLayout? = null
    var headerBack: TextView? = null
    var headerInfo: TextView? = null
    var questionView: TextView? = null
    var optionsLayout: LinearLayout? = null
    var continueButton: AppCompatButton? = null

    /** The option rows, in the order of their option index. */
    val optionViews = ArrayList<AppCompatTextView>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = ViewUtils.dpToPx(16)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val header = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        val back = TextView(context).apply {
            text = "\u2039"
            textSize = 28f
            setPadding(0, 0, padding, 0)
        }
        val title = TextView(context).apply {
            text = stepTitle
            textSize = 16f
            gravity = Gravity.CENTER
        }
        val info = TextView(context).apply {
            text = "?"
            textSize = 20f
            setPadding(padding, 0, 0, 0)
        }
        header.addView(back)
        header.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        header.addView(info)
        root.addView(header)

        val question = TextView(context).apply {
            setText(questionText)
            textSize = 22f
            setPadding(0, padding, 0, padding)
        }
        root.addView(question)

        val options = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val scroll = ScrollView(context)
        scroll.addView(options)
        root.addView(scroll, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))

        val button = AppCompatButton(context).apply {
            setText(R.string.quick_record_continue)
            isEnabled = false
        }
        root.addView(button)

        rootView = root
        headerBack = back
        headerInfo = info
        questionView = question
        optionsLayout = options
        continueButton = button
        return root
    }

    /** Adds an option row to [optionsLayout] (or to [parent]) and to [optionViews]. */
    fun addOption(text: CharSequence, parent: LinearLayout? = optionsLayout): AppCompatTextView {
        val context = requireContext()
        val padding = ViewUtils.dpToPx(14)
        val view = AppCompatTextView(context).apply {
            id = View.generateViewId()
            this.text = text
            textSize = 16f
            setPadding(padding, padding, padding, padding)
            background = ContextCompat.getDrawable(context, R.drawable.button_not_select_bg)
        }
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.topMargin = ViewUtils.dpToPx(8)
        parent?.addView(view, params)
        optionViews.add(view)
        return view
    }

    /** Draws [view] as selected or not. */
    fun markSelected(view: View, selected: Boolean) {
        view.background = ContextCompat.getDrawable(
            requireContext(),
            if (selected) R.drawable.button_select_bg else R.drawable.button_not_select_bg
        )
        view.isSelected = selected
    }

    /** Highlights the one chosen row of [rows] and enables the continue button. */
    fun selectSingle(rows: List<View>, chosen: View) {
        rows.forEach { markSelected(it, it === chosen) }
        continueButton?.isEnabled = true
    }

    /** Shows the question's hint under the question text once the view is laid out. */
    fun showHint() {
        val anchor = questionView ?: return
        anchor.post {
            if (!isAdded || view == null) return@post
            val hint = TextView(requireContext()).apply {
                setText(hintText)
                val padding = ViewUtils.dpToPx(12)
                setPadding(padding, padding, padding, padding)
                background = ContextCompat.getDrawable(requireContext(), R.drawable.button_not_select_bg)
            }
            val popup = PopupWindow(hint, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
            popup.isOutsideTouchable = true
            popup.animationStyle = R.style.pop_up_animation_questions
            popup.setOnDismissListener { if (popupWindow === popup) popupWindow = null }
            popupWindow = popup
            try {
                popup.showAsDropDown(anchor)
            } catch (e: RuntimeException) {
                // No window to show it in (the activity is going away): the screen goes on without the hint.
                popupWindow = null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
        showHint()
    }

    override fun setupObservers() {
        // The questions observe nothing: they write their answer into the view model.
    }

    override fun onDestroyView() {
        popupWindow?.dismiss()
        popupWindow = null
        optionViews.clear()
        rootView = null
        headerBack = null
        headerInfo = null
        questionView = null
        optionsLayout = null
        continueButton = null
        super.onDestroyView()
    }
}

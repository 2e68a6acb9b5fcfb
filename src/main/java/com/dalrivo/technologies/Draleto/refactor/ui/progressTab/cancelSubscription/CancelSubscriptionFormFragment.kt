/*
 * Builds the cancellation-reason form at runtime. The four source reasons are shuffled into a new
 * order on each build, a fixed closing entry is appended, and each entry becomes a tinted
 * RadioButton added to optionsContainer. Entries whose text equals the less- or more-portion
 * strings also get an inflated input chip with its own hint and an exclusive check listener; the
 * others get a RadioCheckListener. Four layout views all lead to the same
 * cancelAutomaticPaypalRenewal call.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.cancelSubscription

import resources.ContextResources
import Ib.CrashReportManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import com.dalrivo.technologies.Draleto.R
import app.reasonitem.ReasonItemBinding as MultiHandler
import app.ui.actions2.StringResources
import app.ui.actions2.ViewUtils
import app.cancelform.ui.CheckInFragment
import app.cancelform.ui.RadioCheckListener
import app.cancelform.ui.RadioExclusiveCheckListener

class CancelSubscriptionFormFragment : CheckInFragment() {

    lateinit var binding: CrashReportManager
    /**
     * Filled by setupViews in the order the buttons appear on screen.
     */
    val radioButtons = mutableListOf<RadioButton>()
    private val inputLayouts = mutableListOf<FrameLayout>()
    private val shuffledOptions = mutableListOf<String>()
    private val optionsSource: List<String> by lazy { arrayListOf(
        getString(R.string.didnt_find_the_right_recipe),
        getString(R.string.difficult_to_achieve_daily_goals),
        getString(R.string.lack_of_updates),
        getString(R.string.other)
    ) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return CrashReportManager.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        with(binding!!) {
            backToCancel.setOnClickListener {
                cancelAutomaticPaypalRenewal()
            }
            skipForm.setOnClickListener {
                cancelAutomaticPaypalRenewal()
            }
            finish.setOnClickListener {
                cancelAutomaticPaypalRenewal()
            }
            buttonRoot.setOnClickListener {
                cancelAutomaticPaypalRenewal()
            }
        }
    }

    override fun setupObservers() {

    }

    override fun setupViews() {
        // The lists are emptied so that running setupViews again does not keep entries from an
        // earlier run.
        radioButtons.clear()
        inputLayouts.clear()
        shuffledOptions.clear()

        val shuffled = optionsSource.toMutableList()
        // Only the four source options are shuffled. The cancel_other_subtitle entry is added
        // afterwards, so it is always last.
        java.util.Collections.shuffle(shuffled)
        shuffledOptions.addAll(shuffled)
        shuffledOptions.add(getString(R.string.cancel_other_subtitle))

        // A ColorStateList uses the first state set that matches, so the unchecked entry comes
        // first and the checked state gets the green.
        val normalStates = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        val normalThumbColors = intArrayOf(
            Color.BLACK,
            ContextResources.getColor(requireContext(), R.color.green_primary_1)
        )
        val normalStatesStringTime =
            ColorStateList(normalStates, normalThumbColors)

        val replyTagStates = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        val thumbColors = intArrayOf(
            Color.WHITE,
            ContextResources.getColor(requireContext(), R.color.green_primary_1)
        )
        val replyTagStateList = ColorStateList(replyTagStates, thumbColors)

        shuffledOptions.forEach { option ->
            val rb = RadioButton(requireContext()).apply {
                // Tags of the form "rb" plus the option text, and "et" plus the text for the chip
                // input, tie each view to its option.
                tag = "rb$option"
                layoutParams = (LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ) as LinearLayout.LayoutParams).apply {
                    // setMargins takes raw pixels, so every option except the last gets an 11 px
                    // bottom gap that does not scale with screen density.
                    setMargins(0, 0, 0, if (option != getString(R.string.cancel_other_subtitle)) 11 else 0)
                }
                this.buttonTintList =
                    if (ViewUtils.isNightModeActive(this@CancelSubscriptionFormFragment))
                        replyTagStateList else normalStatesStringTime
                text = option
            }

            // A chip is inflated and bound for every option, but it is only added to the container
            // in the portion branch.
            val customLayout = LayoutInflater.from(requireContext())
                .inflate(R.layout.custom_input_chip, null, false)
            var i = MultiHandler.bind(customLayout)
            i.etv.tag = "et$option"

            // Matching is by displayed text, so this branch is taken only when an option string
            // equals the less_portion or more_portion resource exactly.
            if (option == StringResources.getString(R.string.less_portion, requireContext()) ||
                option == StringResources.getString(R.string.more_portion, requireContext())) {
                i.etv.hint = if (StringResources.getString(R.string.less_portion, requireContext()) == option) {
                    getString(R.string.less_portion_hint)
                } else {
                    getString(R.string.more_portion_hint)
                }
                rb.setOnCheckedChangeListener(
                    RadioExclusiveCheckListener(this, rb, i)
                )
                binding!!.optionsContainer.addView(rb)
                // The chip is added right after its radio button, so the input sits directly under
                // that option.
                binding!!.optionsContainer.addView(customLayout)
            } else if (option == getString(R.string.cancel_other_subtitle)) {
                rb.setOnCheckedChangeListener(
                    RadioCheckListener(this, rb, 0)
                )
                binding!!.optionsContainer.addView(rb)
            }
            else {
                rb.setOnCheckedChangeListener(
                    RadioCheckListener(this, rb, 1)
                )
                binding!!.optionsContainer.addView(rb)
            }
            radioButtons.add(rb)
        }
    }

    override fun setupListeners() {
    }
}

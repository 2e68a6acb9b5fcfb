/*
 * Presents three meal-variety levels (high, moderate and low) as tappable views and highlights the
 * chosen one by swapping backgrounds. Two fragment arguments are read lazily: a serialized User
 * and a bottomSheetFragment flag. The flag picks the sheet theme, strips the layout backgrounds
 * and shows the notch. onViewCreated returns early when isCoreDataAvailable is false; otherwise
 * setupViews marks the level stored on the current diet and setupListeners wires each view to
 * updateSelectedLevel, through which every highlight change passes.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import profilesettings.BaseBottomSheetFragment
import sheetlayouts.CustomTypeCalculationMacroBinding
import app.ui.actions2.setDebouncedClickListener
import app.ui.actions2.setVisible

class SettingsMealPlanVarietyFragment : BaseBottomSheetFragment() {

    private var binding: CustomTypeCalculationMacroBinding? = null

    private val userLazy = lazy { arguments?.getSerializable("user") as? User }
    private val user by userLazy

    /**
     * Evaluated on first access, which is in onCreate; a missing argument or arguments bundle
     * gives false.
     */
    private val bottomSheetFlagLazy = lazy { arguments?.getBoolean("bottomSheetFragment") ?: false }
    private val isBottomSheetMode by bottomSheetFlagLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isBottomSheetMode) {
            setStyle(STYLE_NORMAL, 2132084031)
        }
    }

    /**
     * Once the dialog is shown, the Material sheet container opens fully expanded. skipCollapsed
     * makes a downward drag hide it rather than stop at a collapsed height. Its background becomes
     * transparent so only the inflated layout's own background shows.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener { _ ->
            val bottomSheet = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                behavior.isDraggable = true
                behavior.isHideable = true
                it.setBackgroundColor(Color.TRANSPARENT)
            }
        }
        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CustomTypeCalculationMacroBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no core data, neither views nor listeners are set up, so the levels keep their
        // layout backgrounds and taps do nothing.
        if (!isCoreDataAvailable()) {
            return
        }
        setupViews()
        setupListeners()
    }

    override fun setupViews() {
        binding!!.indicator.backgroundGradient.setVisible(false)
        // Bottom sheet mode clears the root and inner backgrounds and shows the notch; otherwise
        // the notch is hidden and the backgrounds stay.
        if (isBottomSheetMode) {
            binding!!.root.background = null
            binding!!.indicator.layoutBackgroundCustomDailyMacros.background = null
            binding!!.indicator.includeIndicator.notch.setVisible(true)
        } else {
            binding!!.indicator.includeIndicator.notch.setVisible(false)
        }
        // With no diet, nothing changes. A stored level is passed to updateSelectedLevel, and a
        // null level puts all three views in the default look.
        getMUserViewModel()?.diet?.let { diet ->
            diet.getMealVarietyValidated()?.let {
                updateSelectedLevel(it)
            } ?: run {
                val defaultBackground = ContextCompat.getDrawable(
                    requireContext(), R.drawable.custom_border_less_degradated_reverse_55
                )
                binding!!.indicator.typeCalculationMacroVariety.background = defaultBackground
                binding!!.indicator.typeCalculationMacroVarietyInitials.background = defaultBackground
                binding!!.indicator.typeCalculationMacroVarietySatisfaction.background = defaultBackground
            }
        }
    }

    override fun setupListeners() {
        val levelViews = listOf(
            binding!!.indicator.typeCalculationMacroVariety,
            binding!!.indicator.typeCalculationMacroVarietyInitials,
            binding!!.indicator.typeCalculationMacroVarietySatisfaction,
        )

        // Each tap passes a fixed level: the variety view means high, initials means moderate and
        // satisfaction means low. Within this class, a tap only changes backgrounds.
        setDebouncedClickListener(500L, binding!!.indicator.typeCalculationMacroVariety, this) {
            updateSelectedLevel("high")
        }
        setDebouncedClickListener(500L, binding!!.indicator.typeCalculationMacroVarietyInitials, this) {
            updateSelectedLevel("moderate")
        }
        setDebouncedClickListener(500L, binding!!.indicator.typeCalculationMacroVarietySatisfaction, this) {
            updateSelectedLevel("low")
        }
    }

    override fun setupObservers() {

    }

    /**
     * Loads both drawables on every call and gives the selected one to exactly one view. For
     * example, moderate gives the initials view the selected drawable and the variety and
     * satisfaction views the default one. Any other string matches no branch, so all three keep
     * their current backgrounds.
     */
    private fun updateSelectedLevel(level: String) {
        val selectedBackground = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.custom_border_less_degradated
        )
        val defaultBackground = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.custom_border_less_degradated_reverse_55
        )

        when (level) {
            "high" -> {
                binding!!.indicator.apply {
                    typeCalculationMacroVariety.background = selectedBackground
                    typeCalculationMacroVarietyInitials.background = defaultBackground
                    typeCalculationMacroVarietySatisfaction.background = defaultBackground
                }
            }
            "moderate" -> {
                binding!!.indicator.apply {
                    typeCalculationMacroVariety.background = defaultBackground
                    typeCalculationMacroVarietyInitials.background = selectedBackground
                    typeCalculationMacroVarietySatisfaction.background = defaultBackground
                }
            }
            "low" -> {
                binding!!.indicator.apply {
                    typeCalculationMacroVariety.background = defaultBackground
                    typeCalculationMacroVarietyInitials.background = defaultBackground
                    typeCalculationMacroVarietySatisfaction.background = selectedBackground
                }
            }
        }
    }
}

/*
 * Bottom sheet where the user picks a nutrient or calories and enters a size for the food
 * comparison. onCreate sets the theme, onCreateDialog builds the inset dialog and onCreateView
 * inflates the binding. onViewCreated then runs setupViews and setupListeners, but only when the
 * base class's user view model is set. setupViews fills sizeOptions with label-and-tag pairs in
 * the same order as the spinner entries, so CompareDialogClickListener can map the selected
 * position back to a tag.
 */
package app.ui.meals

import android.app.Dialog
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.dispatch5.CheckYourEmailBinding
import app.ui.actions2.applyDynamicFontSize
import app.ui.actions2.customizeSpinner
import checkin.InsetBottomSheetDialog
import com.dalrivo.technologies.Draleto.R
import app.locale.AppConfig

class CalculateSizeBottomSheet : BaseBottomSheet() {
    /**
     * Set in onCreateView; reading binding before that throws.
     */
    private var _binding: CheckYourEmailBinding? = null
    val binding get() = _binding!!

    /**
     * Pairs of display label and tag; index i matches spinner item i.
     */
    val sizeOptions = mutableListOf<Pair<String, String>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is kept in the base-class field mBottomSheetDialog before being returned.
        mBottomSheetDialog = InsetBottomSheetDialog(this, requireContext(), getTheme(), 16)
        return mBottomSheetDialog!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = CheckYourEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mUserViewModel != null) {
            setInsetsKeyboard(binding.root)
            setupViews()
            setupListeners()
        }
    }

    override fun setupViews() {
        // Cleared first so a repeated setupViews call does not duplicate entries.
        sizeOptions.clear()
        val list = buildList {
            add(getString(R.string.enum_protein) to "TAG_PROTEINS")
            add(getString(R.string.enum_carb) to "TAG_CARBS")
            add(getString(R.string.enum_fat) to "TAG_FATS")
            // The sodium label depends on the user's country
            add(
                if ((mUserViewModel!!.country in AppConfig.COUNTRY_LIST)) {
                    getString(R.string.enum_sodium_mg) to "TAG_SODIUM"
                } else {
                    getString(R.string.enum_salt_sodium) to "TAG_SODIUM"
                }
            )
            add(getString(R.string.enum_fiber) to "TAG_FIBER")
            add(getString(R.string.enum_sugar) to "TAG_SUGAR")
            add(getString(R.string.enum_saturated_fat) to "TAG_SATFAT")
            add(getString(R.string.enum_trans_fat) to "TAG_TRANSFAT")
        }
        // Calories go first, so the nine pairs map spinner position 0 to TAG_CALORIES, 1 to
        // TAG_PROTEINS and 4 to TAG_SODIUM.
        sizeOptions.addAll(
            listOf(getKcalToShow() to "TAG_CALORIES", *list.toTypedArray())
        )
        val itemsList = sizeOptions.map { it.first }.toTypedArray()
        binding.spinner.customizeSpinner(itemsList, requireContext())
        applyDynamicFontSize(14f, binding.spinner, {
            binding.spinner.performClick()
        }, {})

        // A default of 100 is prefilled, so the calculate button's empty-input check passes unless
        // the user clears the field.
        binding.sizeInput.setText("100")
        binding.sizeInput.setOnFocusChangeListener { _, _ -> }
    }

    override fun setupObservers() {

    }

    override fun setupListeners() {
        binding.spinnerLabel.setOnClickListener(CompareDialogClickListener(this, 0))
        binding.calculateButton.setOnClickListener(CompareDialogClickListener(this, 1))
    }

}

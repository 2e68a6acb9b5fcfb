package app.onboarding.weight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ui.helpers2.acceptSheetLayout
import com.dalrivo.technologies.Draleto.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sex picker sheet of the profile's settings (ProfileSettingsAction 1, UserDataClickListener 2):
 * man or woman, starting at ARGS_SEX_SELECTED ("Hombre"/"Mujer", the stored values). Accept sends
 * the picked value as the result [REQUEST_KEY] ([RESULT_SEX]) and closes; "isFromMenuActivity"
 * picks the menu's light sheet style, as the age picker does.
 */
class GenderPickerBottomSheet : BottomSheetDialogFragment() {

    private var selectedSex: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedSex = arguments?.getString("ARGS_SEX_SELECTED")
        val fromMenu = arguments?.getBoolean("isFromMenuActivity", false) ?: false
        setStyle(
            STYLE_NORMAL,
            if (fromMenu) R.style.ThemeBottomSheetDialogFragment else R.style.ThemeBottomSheetDialogFragmentBlack,
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val group = RadioGroup(context)
        val man = RadioButton(context).apply { id = View.generateViewId(); text = getString(R.string.Man) }
        val woman = RadioButton(context).apply { id = View.generateViewId(); text = getString(R.string.Woman) }
        group.addView(man)
        group.addView(woman)
        when (selectedSex) {
            MAN -> man.isChecked = true
            WOMAN -> woman.isChecked = true
        }
        group.setOnCheckedChangeListener { _, checkedId -> selectedSex = if (checkedId == man.id) MAN else WOMAN }
        return acceptSheetLayout(context, group) {
            setFragmentResult(REQUEST_KEY, bundleOf(RESULT_SEX to selectedSex))
            dismiss()
        }
    }

    companion object {
        const val REQUEST_KEY = "GENDER_PICKER_RESULT"
        const val RESULT_SEX = "RESULT_SEX"
        private const val MAN = "Hombre"
        private const val WOMAN = "Mujer"
    }
}

package fragments

import android.view.View
import androidx.core.os.bundleOf
import app.locale.DateFormatProvider
import app.locale.EnergyUnit
import app.locale.ExpirationDate
import app.locale.MassVolumeUnit
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.languageUnits.LanguageUnitsFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import selection.SelectionItem

/**
 * Clicks of the language and units screen: 0 is the header's back, which leaves the screen; 1 to 5
 * are the rows (plan language, database language, mass, length and energy units). A row opens the
 * option picker with that setting's choices; the picked one goes back to the screen as the generic
 * picker answers ("ARGS_CALLBACK_GENERIC_PICKER", a SelectionItem list under "ARGS_VALUE"), which
 * the screen stores (DispatchLambda 17). The picker's kinds: 0 app language, 1 mass/volume,
 * 2 length, 3 energy, 4 database language.
 */
class LanguageUnitsClickListener(
    private val fragment: LanguageUnitsFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            1 -> pick(0, DateFormatProvider.entries.map { fragment.getString(it.labelRes) })
            2 -> pick(4, DateFormatProvider.entries.map { fragment.getString(it.labelRes) })
            3 -> pick(1, MassVolumeUnit.entries.map { it.displayName })
            4 -> pick(2, ExpirationDate.entries.map { it.displayName })
            5 -> pick(3, EnergyUnit.entries.map { it.displayName })
            else -> throw IllegalArgumentException("LanguageUnitsClickListener kind $kind")
        }
    }

    private fun pick(pickerKind: Int, labels: List<String>) {
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setItems(labels.toTypedArray()) { _, index ->
                fragment.parentFragmentManager.setFragmentResult(
                    "ARGS_CALLBACK_GENERIC_PICKER",
                    bundleOf("ARGS_VALUE" to arrayListOf(SelectionItem(pickerKind, index, labels[index]))),
                )
            }
            .show()
    }
}

package ji

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.dalrivo.technologies.Draleto.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shown the first time the recipe filter's food list opens: the count of available recipes beside
 * the foods is an estimate that follows the foods ticked. One button closes it.
 */
class EstimatedAddedFoodsDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.estimated_added_foods_title)
            .setMessage(R.string.estimated_added_foods_message)
            .setPositiveButton(R.string.accept) { _, _ -> dismiss() }
            .create()
}

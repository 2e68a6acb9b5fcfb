package app.repetitive

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.database.DatabaseViewModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

/**
 * Asks how a repeated item of the plan is deleted: option 1 only this day, option 2 this and the
 * following days; the answer goes to the database view model's pending repetitive action, which the
 * recipe sheet that opened it reads.
 */
class DeleteRepetitiveRegularItemDialogFragment : DialogFragment() {

    private val databaseViewModel: DatabaseViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val name = (arguments?.getSerializable(ARGS_RECIPE) as? Recipe)?.name ?: ""
        return AlertDialog.Builder(requireContext())
            .setTitle(name)
            .setItems(arrayOf("1", "2")) { _, which -> databaseViewModel.setRepetitiveDeleteOption(which + 1) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        const val ARGS_RECIPE = "ARGS_RECIPE"

        fun newInstance(recipe: Recipe) = DeleteRepetitiveRegularItemDialogFragment().apply {
            arguments = bundleOf(ARGS_RECIPE to recipe)
        }
    }
}

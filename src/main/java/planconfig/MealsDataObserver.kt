package planconfig

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.ui.actions2.ViewUtils
import app.ui.actions2.setVisible
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.NumberOfMealsFragment

/**
 * The loads of the meals-per-day sheet, by [kind]. 0: the week's daily records arrived, so the
 * loading indicator goes and the sheet is set up. 1: the proportions were saved; on success the
 * sheet leaves as after a valid close (fasting tells the fasting screen, editing dismisses the
 * sheet, otherwise the back stack is popped), on failure the indicator goes and the sheet stays.
 */
class MealsDataObserver(
    private val fragment: NumberOfMealsFragment,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val binding = fragment.binding ?: return
        binding.loadingLayout.setVisible(false)
        when (kind) {
            0 -> {
                fragment.setupViews()
                fragment.setupListeners()
                fragment.setupObservers()
            }
            else -> {
                val saved = value == true || value is Response.Success<*>
                if (!saved || !ViewUtils.canNavigate(fragment)) return
                when {
                    fragment.isFromFastingDialog -> fragment.fastingViewModel.mealsConfigured.postValue(true)
                    !fragment.isEditing -> fragment.findNavController().popBackStack()
                    else -> fragment.dismiss()
                }
            }
        }
    }
}

/*
 * Supplies the fruits fragment's host-activity ViewModelStore (0), default creation extras (1) or
 * default factory (any other caseIndex), giving an activity-scoped, shared ViewModel.
 */
package app.actions

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.QuestionTwoFruitsFragment

class QuestionTwoViewModelSource(
    private val fragment: QuestionTwoFruitsFragment,
    private val caseIndex: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}

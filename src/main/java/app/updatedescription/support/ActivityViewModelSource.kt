package app.updatedescription.support

import com.dalrivo.technologies.Draleto.refactor.ui.activities.updateDescription.UpdateDescriptionFragment
import kotlin.jvm.internal.Lambda

// Supplies the host activity's view model store, creation extras or factory, depending on kind.
class ActivityViewModelSource(
    private val fragment: UpdateDescriptionFragment,
    private val kind: Int,
) : Lambda<Any>(0), () -> Any {
    /**
     * requireActivity throws if the fragment is detached. Kind 0 gives the store, kind 1 the
     * extras, and any other kind the factory.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
}

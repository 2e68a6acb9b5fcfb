/*
 * Gives the images fragment's host activity view model store for kind 0, its default creation
 * extras for kind 1, and its default view model factory for any other kind.
 */
package ixrefen

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.checkin.IxreFenImagesFragment

class IxreFenImagesActivityStoreProvider(
    private val fragment: IxreFenImagesFragment,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any =
        when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
}

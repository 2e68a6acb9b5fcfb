/*
 * Returns one of three members of the fragment's host activity, chosen by caseIndex each time
 * invoke runs, so that a ViewModel lookup can read the store, creation extras and factory lazily.
 * The activity is fetched again on every call rather than held. requireActivity throws
 * IllegalStateException if the fragment is not attached at that moment. The cases do not follow a
 * strict repeat of three.
 */
package branelio

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.ChangeProviderFragment

/**
 * Supplies the host activity's ViewModel store, creation extras or factory, selected by caseIndex.
 */
class ActivityViewModelSource(private val fragment: ChangeProviderFragment, private val caseIndex: Int) : () -> Any {
    /**
     * Mapping by index: the store for 0, 3, 6, 9, 10, 13, 16, 21 and 24; the extras for 1, 4, 7,
     * 11, 14, 17, 19, 22 and 25; the factory for 2, 5, 8, 12, 15, 18, 20 and 23, and for every
     * index outside 0 to 25, negative ones included.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> {
            val owner = fragment.requireActivity()
            owner.viewModelStore
        }
        1 -> {
            val owner = fragment.requireActivity()
            owner.defaultViewModelCreationExtras
        }
        2 -> {
            val owner = fragment.requireActivity()
            owner.defaultViewModelProviderFactory
        }
        3 -> {
            val owner = fragment.requireActivity()
            owner.viewModelStore
        }
        4 -> {
            val owner = fragment.requireActivity()
            owner.defaultViewModelCreationExtras
        }
        5 -> {
            val owner = fragment.requireActivity()
            owner.defaultViewModelProviderFactory
        }
        6 -> {
            val owner = fragment.requireActivity()
            owner.viewModelStore
        }
        7 -> {
            val owner = fragment.requireActivity()
            owner.defaultViewModelCreationExtras
        }
        8 -> {
            val owner = fragment.requireActivity()
            owner.defaultViewModelProviderFactory
        }
        9 -> {
            val owner = fragment.requireActivity()
            owner.viewModelStore
        }
        // Index 10 gives the store again, which breaks the store, extras, factory order that holds
        // from 0 to 9. From here on, index mod 3 does not predict the result: 10 mod 3 is 1, yet
        // this case returns the store, not the extras.
        10 -> {
            val owner = fragment.requireActivity()
            owner.viewModelStore
        }
        11 -> {
            val owner = fragment.requireActivity()
            owner.defaultViewModelCreationExtras
        }
        12 -> {
            val owner = fragment.requireActivity()
            owner.defaultViewModelProviderFactory
        }
        13 -> {
            val owner = fragment.requireActivity()
            owner.viewModelStore
        }
        14 -> {
            val owner = fragment.requireActivity()
            owner.defaultViewModelCreationExtras
        }
        15 -> {
            val owner = fragment.requireActivity()
            owner.defaultViewModelProviderFactory
        }
        16 -> {
            val owner = fragment.requireActivity()
            owner.viewModelStore
        }
        17 -> {
            val owner = fragment.requireActivity()
            owner.defaultViewModelCreationExtras
        }
        18 -> {
            val owner = fragment.requireActivity()
            owner.defaultViewModelProviderFactory
        }
        // Index 19 gives the creation extras right after 18 gave the factory, and the store,
        // extras, factory order resumes at 21.
        19 -> {
            val owner = fragment.requireActivity()
            owner.defaultViewModelCreationExtras
        }
        20 -> {
            val owner = fragment.requireActivity()
            owner.defaultViewModelProviderFactory
        }
        21 -> {
            val owner = fragment.requireActivity()
            owner.viewModelStore
        }
        22 -> {
            val owner = fragment.requireActivity()
            owner.defaultViewModelCreationExtras
        }
        23 -> {
            val owner = fragment.requireActivity()
            owner.defaultViewModelProviderFactory
        }
        24 -> {
            val owner = fragment.requireActivity()
            owner.viewModelStore
        }
        25 -> {
            val owner = fragment.requireActivity()
            owner.defaultViewModelCreationExtras
        }
        else -> {
            val owner = fragment.requireActivity()
            owner.defaultViewModelProviderFactory
        }
    }
}

/*
 * Resolves an activity-scoped view-model input on each call through requireActivity, so it must
 * only be invoked while the fragment is attached to its host activity.
 */
package shoppinglist

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.ShoppingListFragment

/**
 * Supplies the host activity's view-model store, creation extras or view-model factory,
 * selected by [index].
 */
internal class ActivityStateProvider(
  private val fragment: ShoppingListFragment,
  private val index: Int,
) : () -> Any {

  /**
   * The choice repeats every three indices: 0, 3 and 6 give the store, 1, 4 and 7 give the extras,
   * and 2, 5 or any other value gives the factory.
   */
  override fun invoke(): Any = when (index) {
    0 -> fragment.requireActivity().viewModelStore
    1 -> fragment.requireActivity().defaultViewModelCreationExtras
    2 -> fragment.requireActivity().defaultViewModelProviderFactory
    3 -> fragment.requireActivity().viewModelStore
    4 -> fragment.requireActivity().defaultViewModelCreationExtras
    5 -> fragment.requireActivity().defaultViewModelProviderFactory
    6 -> fragment.requireActivity().viewModelStore
    7 -> fragment.requireActivity().defaultViewModelCreationExtras
    else -> fragment.requireActivity().defaultViewModelProviderFactory
  }
}

/*
 * Returns the host activity's ViewModelStore for type 0, its default creation extras for 1, else
 * its default ViewModel factory.
 */
package checkin

class ActivityViewModelProvider( val fragment: CheckInFragment , val type: Int ) : Function0<Any> {

    override fun invoke(): Any = when (type) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }

}

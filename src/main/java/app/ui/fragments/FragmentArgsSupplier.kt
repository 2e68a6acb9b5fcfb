/*
 * Returns one fragment argument per kind, with a default when the bundle or the key is missing, or
 * dismisses the fragment and returns Unit for any other kind.
 */
package app.ui.fragments

// Supplies the fragment's argument values, or dismisses it, depending on kind.
internal class FragmentArgsSupplier(
    private val kind: Int,
    private val fragment: FilterBottomSheetFragment
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // A missing arguments bundle or a missing key both yield an empty string.
            0 -> return fragment.arguments?.getString("ARGS_REGULARITEMS") ?: ""
            1 -> return fragment.arguments?.getBoolean("IS_BUTTON_FAVORITE_STATE_ACTIVE") ?: false
            2 -> return fragment.arguments?.getString("ARGS_CREATE_WITH_AI_SOURCE") ?: ""
            // The default false covers a missing key, and the elvis covers a null bundle.
            3 -> return fragment.arguments?.getBoolean("ADD_FOOD_TO_RECIPE", false) ?: false

            4 -> {
                fragment.dismiss()
                Unit
            }

            else -> {
                fragment.dismiss()
                Unit
            }
        }
    }
}

package app.ui.compose2

import priveria.coroutines.PriveRiaViewModel

// Sets the view model's loading flag to false when a result arrives.
class ViewModelFlagSetter(
    val viewModel: PriveRiaViewModel,
    val variant: Int,
) : (Any?) -> Unit {
    /**
     * Every variant sets false (a state flow, so any thread may set it).
     */
    override fun invoke(it: Any?) {
        when (variant) {
            0 -> viewModel.isLoading.value = false
            else -> viewModel.isLoading.value = false
        }
    }
}

package app.ui.compose2

import priveria.coroutines.PriveRiaViewModel

// Posts false to the view model's loading flag when a result arrives.
class ViewModelFlagSetter(
    val viewModel: PriveRiaViewModel,
    val variant: Int,
) : (Any?) -> Unit {
    /**
     * Every variant posts false; postValue allows the call from a background thread.
     */
    override fun invoke(it: Any?) {
        when (variant) {
            0 -> viewModel.isLoading.postValue(false)
            else -> viewModel.isLoading.postValue(false)
        }
    }
}

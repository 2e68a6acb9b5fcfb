package progress

import app.progress.ProgressTrackerViewModel

/**
 * The progress sheet's search field callbacks: kind 5 keeps the typed text as the progress search
 * (ProgressTrackerViewModel.search), kind 6 clears it.
 */
class ViewModelCallback(private val viewModel: ProgressTrackerViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            5 -> viewModel.search(value?.toString() ?: "")
            else -> viewModel.search("")
        }
    }
}

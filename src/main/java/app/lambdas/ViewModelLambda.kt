package app.lambdas

import app.blog.BlogViewModel

/**
 * A view model's lambda, by kind. Kind 8: the search's debounce time for a query, the view model's
 * debounceMs (SearchLoadCoroutine).
 */
class ViewModelLambda(private val viewModel: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        8 -> (viewModel as BlogViewModel).debounceMs.value
        else -> throw IllegalArgumentException("ViewModelLambda kind $kind")
    }
}

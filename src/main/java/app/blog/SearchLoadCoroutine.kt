package app.blog

import app.lambdas.ViewModelLambda
import kotlinx.coroutines.CoroutineScope

class SearchLoadCoroutine(val viewModel: BlogViewModel) : suspend (CoroutineScope) -> Unit {
    /** The compiled form BlogViewModel builds it in (its continuation slot, always null). */
    constructor(viewModel: BlogViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    // Collects the search query flow and hands each request to SearchRequestHandler.
    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 of FlowCollectorWrapper routes every request through ProgressFlowMapper with 4
        // before SearchRequestHandler receives it.
        zl.s_2.k(
            FlowCollectorWrapper(zl.s_2.m(
                zl.r_2(
                    ViewModelLambda(viewModel, 8), viewModel.searchQuery, null
                ).let { Al.w_2(it, 0) }
            ), 0).let {
                zl.y_2(
                    it,
                    ErrorLogger(3, null, 0)
                )
            },
            SearchRequestHandler(viewModel)
        )
    }
}

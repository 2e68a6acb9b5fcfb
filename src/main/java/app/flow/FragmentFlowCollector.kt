package app.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * A screen's collector of one of its view model's flows, by [kind] (19: the multiple-days sheet's
 * multipleDaysState). No file tells what a screen does with those values, so each is received and
 * nothing more is done (the sheet's own confirm button posts its result).
 */
class FragmentFlowCollector(val fragment: Any?, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}

/*
 * Implements one Flow class whose collect behavior is picked by kind. Kinds 0 through 3 feed the
 * upstream flow into a kind-specific collector that wraps the downstream one. Kind 4 prefixes a
 * state flow with a start action. Kind 5 and any other value pass an array of flows, the
 * downstream collector and a transform to Al.c_2.a. The two untyped fields are reinterpreted per
 * kind, so a wrapper only works when its constructor arguments match the kind.
 */
package app.animation2

import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import combining.CombineTransformLambda
import forwarding.ForwardingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import owners.CombineOwner
import targets.CollectTarget

class FlowCollectorWrapper : Flow<Any?> {
    private val kind: Int
    private val `$this_distinctUntilChanged`: Any?
    private val captured: Any?

    constructor(`$this_distinctUntilChanged`: Any?, captured: Any?, kind: Int) {
        // With kind 4 the roles flip: the first argument must be the start action and captured
        // must be the state flow.
        this.kind = kind
        this.`$this_distinctUntilChanged` = `$this_distinctUntilChanged`
        this.captured = captured
    }

    constructor(flows: Array<Flow<*>>, transform: Function5<Any?, Any?, Any?, Any?, Any?, Any?>) {
        kind = 5
        `$this_distinctUntilChanged` = flows
        captured = transform
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (`$this_distinctUntilChanged` as StateFlow<Boolean>).collect(
                FilteredFlowCollector(collector, captured as BarcodeScanFragment, 0),
            )
            1 -> (`$this_distinctUntilChanged` as StateFlow<*>).collect(
                ForwardingCollector(collector, captured as LogItemBottomSheet, 10),
            )
            2 -> (`$this_distinctUntilChanged` as Flow<*>).collect(
                CapturingCollector(collector, captured as OnBoardingActivity, 9),
            )
            3 -> (`$this_distinctUntilChanged` as Flow<*>).collect(
                CapturingCollector(collector, captured as CollectTarget, 13),
            )
            // Runs the start action before collecting the state flow
            4 -> (captured as StateFlow<Any?>)
                .onStart(`$this_distinctUntilChanged` as suspend FlowCollector<Any?>.() -> Unit)
                .collect(collector)
            // The array constructor always yields kind 5 with a Function5 transform. Any kind not
            // listed, such as 6, needs captured to be a CombineOwner instead.
            5 -> Al.c_2.a(
                zl.Y_2(null, captured as Function5<Any?, Any?, Any?, Any?, Any?, Any?>),
                collector,
                `$this_distinctUntilChanged` as Array<Flow<*>>,
            )
            else -> Al.c_2.a(
                CombineTransformLambda(6, null, captured as CombineOwner),
                collector,
                `$this_distinctUntilChanged` as Array<Flow<*>>,
            )
        }
    }
}

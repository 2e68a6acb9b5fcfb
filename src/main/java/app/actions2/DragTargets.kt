package app.actions2

/** Takes the delta of a drag along its axis (DispatchLambda kind 0, target kind 0). */
fun interface DeltaListener {
    fun onDelta(delta: Float)
}

/**
 * Where a drag's delta goes (DispatchLambda kind 0): [kind] tells what [receiver] is: 0 a
 * [DeltaListener], 1 a slider's value mapper, another kind a delta callback.
 */
class DragTarget(val kind: Int, val receiver: Any)

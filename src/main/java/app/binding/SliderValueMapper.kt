package app.binding

/**
 * A slider's value as a drag moves it (DispatchLambda kind 0, target kind 1): [valueFor] turns a
 * drag delta into the slider's new value, which goes into [state].
 */
class SliderValueMapper(val state: SliderValueState, private val mapDelta: (current: Float, delta: Float) -> Float) {
    fun valueFor(delta: Float): Float = mapDelta(state.value, delta)
}

/** The slider's current value. */
class SliderValueState(var value: Float) {
    companion object {
        /** Writes [value] into [state]. */
        @JvmStatic
        fun update(state: SliderValueState, value: Float) {
            state.value = value
        }
    }
}

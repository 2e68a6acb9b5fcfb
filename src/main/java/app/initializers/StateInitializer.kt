package app.initializers

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The initial value of a state the week's meal list saves with rememberSaveable: kinds 23 (the item
 * is shown; its effect turns it on once the item enters the composition, so it animates in),
 * 24 (highlighted) and 25 (removed by a swipe) all start false.
 */
class StateInitializer(private val kind: Int) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = when (kind) {
        23, 24, 25 -> mutableStateOf(false)
        else -> throw IllegalArgumentException("No state initializer $kind")
    }
}

package app.ui.compose

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState

/**
 * FoodUiState's copy in the compiled default-argument form ComposeCallback kind 25 calls it in (the
 * state, a value for each field of the build the code was taken from, three masks and a marker): a
 * clear mask bit gives that field. The only field that caller gives is position 37, the quantity
 * field's focus; any other given position is refused.
 */
@Suppress("FunctionName")
fun FoodUiState.Companion.`copy$default`(state: FoodUiState, vararg args: Any?): FoodUiState {
    val fieldCount = args.size - 4
    val masks = intArrayOf(args[fieldCount] as Int, args[fieldCount + 1] as Int, args[fieldCount + 2] as Int)
    var result = state
    for (position in 0 until fieldCount) {
        val given = (masks[position / 32] and (1 shl (position % 32))) == 0
        if (!given) continue
        result = when (position) {
            37 -> result.copy(isQuantityFocused = args[position] as Boolean)
            else -> throw IllegalArgumentException("FoodUiState copy: field $position")
        }
    }
    return result
}

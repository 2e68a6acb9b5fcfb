package fontstate

import androidx.compose.runtime.MutableState
import androidx.emoji2.text.EmojiCompat
import app.delegate.DelegateHolder

/**
 * Compose's emoji font-load callback (EmojiCompatStatus): when EmojiCompat finishes loading, the
 * state turns true and the holder keeps a fixed true state from then on; when loading fails, the
 * holder keeps a fixed false state (the state itself stays false).
 */
class FontLoadedCallback(
    private val state: MutableState<Boolean>,
    private val holder: DelegateHolder,
) : EmojiCompat.InitCallback() {
    override fun onInitialized() {
        state.value = true
        holder.delegate = FixedBoolState(true)
    }

    override fun onFailed(throwable: Throwable?) {
        holder.delegate = FixedBoolState(false)
    }
}

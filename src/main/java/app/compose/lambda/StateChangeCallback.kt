package app.compose.lambda

import T0.b0_2
import androidx.compose.ui.text.input.TextFieldValue as w_2
import app.chat.ui.extractDigits
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import java.util.Date

/**
 * Reads the state only when invoked and hands its current value to onValue. The two constructors
 * differ only in argument order.
 */
class StateChangeCallback : Function0<Unit> {
    private val kind: Int
    private val state: b0_2
    private val onValue: (Any?) -> Unit

    constructor(state: b0_2, onValue: (Any?) -> Unit, kind: Int) {
        this.kind = kind
        this.state = state
        this.onValue = onValue
    }

    constructor(onValue: (Any?) -> Unit, state: b0_2, kind: Int) {
        this.kind = kind
        this.onValue = onValue
        this.state = state
    }

    /** A section header's click (ComposeSectionRenderer branch 2, tags 0 and 1): runs [action]. */
    private var headerAction: (() -> Unit)? = null

    /**
     * The section header form: [action] runs on the click; [provider] (the section's owner) is
     * kept by the caller's remember key only and not read here (a reading: no file builds branch 2).
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(action: () -> Unit, provider: h.d_2, kind: Int) {
        this.kind = kind
        this.state = androidx.compose.runtime.mutableStateOf(null)
        this.onValue = {}
        this.headerAction = action
    }

    override fun invoke() {
        headerAction?.let { it(); return }
        // Kinds 0 to 4 pass a null value through; kind 5 and the fallback skip the call on null.
        when (kind) {
            0 -> onValue(state.value as Int?)
            1 -> {
                // Also skips when the nested text is absent, and passes only its digits.
                val text = (state.value as w_2?)?.annotatedString?.text ?: return
                onValue(text.extractDigits())
            }
            2 -> onValue(state.value as WeightImmutable?)
            3 -> onValue(state.value as String?)
            4 -> onValue(state.value as String?)
            5 -> (state.value as Date?)?.let { onValue(it) }
            else -> (state.value as String?)?.let { onValue(it) }
        }
    }
}

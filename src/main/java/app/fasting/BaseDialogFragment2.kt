package app.fasting

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticActivity

/**
 * The launch flags the fasting screen reads lazily from its intent: kind 0 whether it was opened
 * from the settings (IS_FROM_SETTINGS), kind 1 whether the coach opened it (FITI_COACH), which
 * goes straight to the running fast. A missing extra reads as false.
 */
class BaseDialogFragment2(val activity: FasticActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.intent?.getBooleanExtra("IS_FROM_SETTINGS", false) ?: false
        else -> activity.intent?.getBooleanExtra("FITI_COACH", false) ?: false
    }
}

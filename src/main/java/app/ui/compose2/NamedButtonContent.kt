package app.ui.compose2

import androidx.compose.runtime.Composer

class NamedButtonContent(
    private val name: String,
    private val iconRes: Int,
    private val isPremiumOnly: Boolean,
    private val showBadge: Boolean,
    private val showDivider: Boolean,
    private val isEnabled: Boolean,
    private val onClickListener: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Sets bit 0 on the stored changed flags. The changed argument passed in by the caller is
        // not used.
        // Every argument is given, so defaultFlags leaves nothing to its default.
        app.compose.compiled.runComposable(composer, changedFlags or 1) {
            profileMenuItem(name, iconRes, isPremiumOnly, showBadge, showDivider,
                isEnabled, onClickListener)
        }
    }
}

package Pe

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet

/**
 * The sheet whose content ComposeScreenLambda kind 1 draws (Re.S0_2.b): besides the shared view models
 * of [BaseBottomSheet] it holds two view models of its own ([K0], [L0], obtained by viewModels()) and
 * the support e-mail address ([M0]); [showExitAlert] asks before the sheet is left (Pe.X kind 1).
 */
abstract class a0_2 : BaseBottomSheet() {
    abstract val K0: Lazy<Any?>
    abstract val L0: Lazy<Any?>
    abstract val M0: Lazy<Any?>

    abstract fun showExitAlert()
}

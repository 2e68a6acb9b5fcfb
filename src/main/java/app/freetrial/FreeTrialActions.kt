package app.freetrial

import androidx.fragment.app.Fragment

/**
 * What the free-trial paywall's compose buttons act on: the fragment that shows them
 * (PayWallFreeTrialFragment). The buttons' actions (app.priveria.ui.FreeTrialActionLambda) leave
 * the screen through its navigation controller or reach its PaywallViewModel.
 */
class FreeTrialActions(val fragment: Fragment)

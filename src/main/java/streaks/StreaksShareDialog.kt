package streaks

import androidx.fragment.app.DialogFragment

/** The weekly streak's share dialog (app.actions2.ActionLambda kind 11 opens it; no file tells its content). */
class StreaksShareDialog : DialogFragment()

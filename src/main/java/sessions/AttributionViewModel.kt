package sessions

import androidx.lifecycle.ViewModel

/**
 * The onboarding activity's view model of the self-reported attribution ("how did you hear of
 * us"), which the sign-up's password step asks for; no screen reads a member of it.
 */
class AttributionViewModel : ViewModel()

package badges

import androidx.lifecycle.ViewModel

/**
 * The activity-scoped view model the plan tab asks for next to its other shared view models. The
 * plan tab only obtains it (sharing one instance with the other screens of the host activity); no
 * caller reads a member of it, so it holds no state of its own.
 */
class BadgeStateStore : ViewModel()

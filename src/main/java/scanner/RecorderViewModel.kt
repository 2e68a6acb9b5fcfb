package scanner

import androidx.lifecycle.ViewModel

/**
 * The activity-scoped view model of the log-items sheet's scanner (camera) tab. The sheet only
 * obtains it, so the scanner screen and the sheet share one instance; no member of it is used yet.
 */
class RecorderViewModel : ViewModel()

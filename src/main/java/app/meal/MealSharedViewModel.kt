package app.meal

import androidx.lifecycle.ViewModel

/**
 * The meal state the scanner (BarcodeScanFragment) shares through the activity. The scanner only
 * takes it (by activityViewModels) and reads no member of it, so it has none yet.
 */
class MealSharedViewModel : ViewModel()

package app.foods

import androidx.lifecycle.ViewModel

/**
 * The compare-foods screen's own view model (CompareFoodActivity's compareViewModelLazy, handed to
 * its content by ComposeContentLambda2 kind 22). No caller reads a member of it: the screen's data
 * is in the activity's DatabaseViewModel.
 */
class CompareFoodViewModel : ViewModel()

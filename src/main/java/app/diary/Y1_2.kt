package app.diary

/** The other view model the sheet of ComposeScreenLambda kind 1 holds (Pe.a0_2.L0, by viewModels()). */
typealias Y1_2 = androidx.lifecycle.ViewModel

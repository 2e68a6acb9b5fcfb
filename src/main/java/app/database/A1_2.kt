package app.database

/** A view model the sheet of ComposeScreenLambda kind 1 holds (Pe.a0_2.K0, by viewModels()). */
typealias A1_2 = androidx.lifecycle.ViewModel

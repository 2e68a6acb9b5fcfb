package app.importData

/**
 * The import screens' view model under the name the minifier left (ScreenContentLambda kind 22
 * hands it to the sources screen's Health Connect action, tf.j_2 kind 8): ImportDataViewModel.
 */
typealias B_2 = ImportDataViewModel

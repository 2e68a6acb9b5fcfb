package app.ui.loading

/** The loading dialog shown while a request runs: the app's spinner dialog. */
typealias DraletoLoadingDialog = app.dialogs2.SpinnerFragment

package app.dialog

/** The compose bottom sheet, under the package its sheet callbacks import it from: [app.dialogs2.ComposeFragment]. */
typealias ComposeFragment = app.dialogs2.ComposeFragment

package Be

/** The bottom-sheet dialog of the app's sheets, under the name the minifier left (Be.u_2). */
typealias u_2 = app.animation2.SheetDialog

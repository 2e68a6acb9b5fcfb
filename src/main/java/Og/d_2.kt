package Og

/** The share-as-template screen's callback under the minified name the dispatchers cast to. */
typealias d_2 = app.dialog.ShareDialogCallback

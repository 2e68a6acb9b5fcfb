package app.bottomsheet

/**
 * Hears how far a list has got: the number of rows whose images finished loading, which the
 * products sheet compares with its list's size to hide its progress.
 */
typealias ListUpdateHandler = (Int) -> Unit

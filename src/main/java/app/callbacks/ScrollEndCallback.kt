package app.callbacks

/** Called once a scrolling view has come to rest (after its scrolling flag is cleared). */
typealias ScrollEndCallback = () -> Unit

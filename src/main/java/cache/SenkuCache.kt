package cache

/**
 * What the Tallaria (Senku) logging flow keeps between its screens while the log-items sheet is
 * open: the last text sent and the last result it gave. The sheet clears both when it closes.
 */
object SenkuCache {
    @JvmStatic
    var lastInput: String? = null

    @JvmStatic
    var lastResult: Any? = null
}

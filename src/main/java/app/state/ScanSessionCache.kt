package app.state

/**
 * What the barcode and photo scanner keeps in memory for one scan session: the two entries of the
 * session (a scanned product or photo result, whichever the scan produced). The scanner clears
 * both whenever its view is created, so nothing from an earlier session carries over.
 */
object ScanSessionCache {
    @JvmStatic
    var primaryEntry: Any? = null

    @JvmStatic
    var secondaryEntry: Any? = null
}

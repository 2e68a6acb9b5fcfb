package barcode

import java.io.Serializable

/**
 * The arguments of a barcode scan that matched several items: the scanned codes, handed to the
 * food sheet under ARGS_MULTIPLE_BARCODE_ARGS so it can show the matches of each.
 */
data class ImageSource(
    val barcodes: List<String>,
) : Serializable

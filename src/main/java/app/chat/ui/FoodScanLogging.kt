package app.chat.ui

import app.sync.DraletoEventLogger

/**
 * Logs a barcode scan of the database tab: whether the barcode was [found], the [barcode], whether
 * the user is a freelancer (a food reviewer) and the user's [country].
 */
fun logFoodScanFreelancer(
    logger: DraletoEventLogger,
    found: Boolean,
    barcode: String,
    isFreelancer: Boolean,
    country: String,
) {
    logger.logFoodScan(barcode, country, found, isFreelancer)
}

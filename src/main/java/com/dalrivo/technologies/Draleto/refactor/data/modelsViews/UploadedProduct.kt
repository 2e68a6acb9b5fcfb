package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import java.io.Serializable
import java.util.Date

/**
 * A product the user sent in (a new food from its package, or a report of a food in the database):
 * who sent it, the report it belongs to, the barcode, the notes, the photos of the package and of
 * the nutrition label, the reported food, and the review's answer: status (0 shipped, 1 accepted, 2
 * rejected), its message, the favourite the accepted product became, and when it was sent.
 */
data class UploadedProduct(
    var userID: String = "",
    var reportID: String = "",
    var barcode: String? = "",
    var notes: String = "",
    var packagePictureURL: String? = null,
    var nutritionLabelPictureURL: String? = null,
    var foodReported: Food? = null,
    var favoriteID: String = "",
    var status: Int = 0,
    var messageResponse: String = "",
    var uploadedDate: Date? = null,
) : Serializable {
    /** The file names the package and label photos are stored under (UploadProductSheet.createImageFileName). */
    var packagePictureID: String? = null
    var nutritionLabelPictureID: String? = null

    /** The photos' bytes as read from the camera or gallery, until they are uploaded. */
    var packagePictureData: ByteArray? = null
    var nutritionLabelPictureData: ByteArray? = null

    /** A freelancer chose to send a barcode that is already in the database. */
    var forceUploading: Boolean = false

    /** The accepted product is also saved among the user's favourites. */
    var saveInFavorite: Boolean = false

    /** The food an accepted product became in the food database (alimentosFirebase), when it isn't a favourite. */
    var objectID: String = ""

    /** The sheet was opened to send a new product (ARGS_UPLOADING) rather than to report a food. */
    var uploading: Boolean = false

    /**
     * A product started in the upload sheet: sent at [date], for the barcode [barcoded], reporting
     * the food [report] when there is one.
     */
    constructor(date: Date, uploading: Boolean, barcoded: String, report: Food?) :
        this(barcode = barcoded, foodReported = report, uploadedDate = date) {
        this.uploading = uploading
    }
}

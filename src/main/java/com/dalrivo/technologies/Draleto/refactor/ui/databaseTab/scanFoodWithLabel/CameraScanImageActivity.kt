package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.scanFoodWithLabel

/**
 * The result extras of the scan camera (CameraDefaultActivity opened for a package or a
 * nutrition-label photo): the captured image, the text read from it and how it was taken.
 */
class CameraScanImageActivity private constructor() {
    companion object {
        /** String: the captured image's URI (the key the camera answers under). */
        const val RESULT_IMAGE_URI = "ARGS_URI"
        /** String: text read on the package's front, if any. */
        const val RESULT_FRONT_PACKAGE_TEXT = "RESULT_FRONT_PACKAGE_TEXT"
        /** String: text read on the nutrition label, if any. */
        const val RESULT_NUTRITIONAL_LABEL_TEXT = "RESULT_NUTRITIONAL_LABEL_TEXT"
        /** String: the camera's scan mode (MESSAGE_PACKAGE or MESSAGE_NUTRITIONAL_LABE). */
        const val RESULT_SCAN_MODE = "RESULT_SCAN_MODE"
        /** Boolean: a package front was detected in the frame. */
        const val RESULT_WAS_FRONT_PACKAGE_DETECTED = "RESULT_WAS_FRONT_PACKAGE_DETECTED"
        /** Boolean: a nutrition label was detected in the frame. */
        const val RESULT_WAS_NUTRITIONAL_LABEL_DETECTED = "RESULT_WAS_NUTRITIONAL_LABEL_DETECTED"
        /** Boolean: the photo was taken as a still image rather than from the live analysis. */
        const val RESULT_WAS_STILL_IMAGE_FLOW_USED = "RESULT_WAS_STILL_IMAGE_FLOW_USED"
        /** String: what the photo shows (package or label). */
        const val RESULT_PHOTO_TYPE = "RESULT_PHOTO_TYPE"
    }
}

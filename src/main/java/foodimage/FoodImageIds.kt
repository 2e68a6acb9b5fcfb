package foodimage

import app.compat.TypefaceMealHelper

/**
 * The bundled picture of a food by its Firestore id (TypefaceMealHelper.findIdByName), for foods
 * whose id may be unknown: null when there is no id or no bundled picture.
 */
object FoodImageIds {
    @JvmStatic
    fun findIdByName(firestoreId: String?): Int? =
        firestoreId?.let { TypefaceMealHelper.findIdByName(it) }
}

/*
 * Packs a review entry into a map for storage; the review key is present only for non-empty text,
 * while objectId is always set.
 */
package app.usecase

import com.facebook.appevents.g_2

data class InsertRegularItemData(
    val objectId: String,
    val rating: Int,
    val review: String?
) {
    fun toMap(): HashMap<String, Any?> {
        val map = hashMapOf<String, Any?>(
            "rating" to g_2.C(rating, 0, 5)
        )
        if (!review.isNullOrEmpty()) {
            map["review"] = review
        }
        map["objectId"] = objectId
        return map
    }
}

package app.sync

import com.dalrivo.technologies.Draleto.refactor.data.remote.models.RepetitiveRegularItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.RegularItemPlanItem
import com.google.gson.Gson
import java.util.Date

/**
 * The Firestore form of a repetitive item (one document per item in the user's repetitiveItems):
 * its ids, days and meals as fields, and the planned item as JSON with the name of its class
 * (regularItem, regularItemType), since the plan item is one of several classes. savedAt is the
 * day the user saved the repetition.
 */
object RepetitiveItemDocuments {

    private val gson = Gson()

    fun toMap(item: RepetitiveRegularItem, savedAt: Date): Map<String, Any?> = hashMapOf(
        "uid" to item.uid,
        "objectID" to item.objectID,
        "firestoreID" to item.firestoreID,
        "dates" to item.dates,
        "mealIds" to item.mealIds,
        "regularItemType" to item.regularItem.javaClass.name,
        "regularItem" to gson.toJson(item.regularItem),
        "savedAt" to savedAt
    )

    /** The item a document holds; null for a document that lacks a field or names an unknown class. */
    fun fromMap(map: Map<String, Any?>): RepetitiveRegularItem? {
        val uid = map["uid"] as? String ?: return null
        val type = map["regularItemType"] as? String ?: return null
        val json = map["regularItem"] as? String ?: return null
        val regularItem = try {
            val cls = Class.forName(type, false, RegularItemPlanItem::class.java.classLoader)
            if (RegularItemPlanItem::class.java.isAssignableFrom(cls)) gson.fromJson(json, cls) as? RegularItemPlanItem else null
        } catch (e: Exception) {
            null
        } ?: return null
        val dates = (map["dates"] as? List<*>).orEmpty().mapNotNull { toDate(it) }
        val mealIds = (map["mealIds"] as? List<*>).orEmpty().mapNotNull { (it as? Number)?.toInt() }
        return RepetitiveRegularItem(
            uid,
            map["objectID"] as? String ?: "",
            map["firestoreID"] as? String ?: "",
            dates,
            mealIds,
            regularItem
        )
    }

    /** A stored day: a Date, a Firestore Timestamp (toDate) or milliseconds. */
    private fun toDate(value: Any?): Date? = when (value) {
        is Date -> value
        is Number -> Date(value.toLong())
        null -> null
        else -> try {
            value.javaClass.getMethod("toDate").invoke(value) as? Date
        } catch (e: ReflectiveOperationException) {
            null
        }
    }
}

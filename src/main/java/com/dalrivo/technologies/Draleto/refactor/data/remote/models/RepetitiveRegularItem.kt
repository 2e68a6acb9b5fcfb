package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.RegularItemPlanItem
import java.io.Serializable
import java.util.Date

/**
 * One food or recipe the user placed on several days at once ("add to multiple days"). [uid] is
 * also written into the planned item (repetitiveRegularItemUID), which links the two; [objectID]
 * and [firestoreID] name the catalog item, [dates] the chosen days (stored as UTC dates) and
 * [mealIds] the meals of those days it goes into.
 */
@Keep
data class RepetitiveRegularItem(
    val uid: String,
    val objectID: String,
    val firestoreID: String,
    val dates: List<Date>,
    val mealIds: List<*>,
    val regularItem: RegularItemPlanItem
) : Serializable {

    /** The chosen days as stored: UTC dates (the screens convert them to local time). */
    val datesUTC: List<Date> get() = dates
}

/** The item of this list whose uid is [uid]; null for a null list, a null uid or no match. */
@JvmName("selectedIn")
fun List<RepetitiveRegularItem>?.fetchRepetitiveRegularItemSelected(uid: String?): RepetitiveRegularItem? =
    if (uid == null) null else this?.firstOrNull { it.uid == uid }

/** The same lookup with the list as first argument. */
fun fetchRepetitiveRegularItemSelected(items: List<RepetitiveRegularItem>?, uid: String?): RepetitiveRegularItem? =
    items.fetchRepetitiveRegularItemSelected(uid)

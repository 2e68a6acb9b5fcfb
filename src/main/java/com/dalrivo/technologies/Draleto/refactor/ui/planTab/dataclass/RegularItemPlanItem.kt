package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

import java.io.Serializable

/**
 * What the plan items of a food, a planner food and a recipe share: the catalog ids they come
 * from, their own id in the plan and the repetitive item (if any) that places them on several
 * days.
 */
interface RegularItemPlanItem : Serializable {
    val objectID: String?
    val firestoreId: String?
    var uniqueID: String
    var repetitiveRegularItemUID: String?
}

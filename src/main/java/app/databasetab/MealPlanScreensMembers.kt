package app.databasetab

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem

/**
 * The repeated item a database item belongs to: foods and recipes carry its uid; other items
 * (quick items) belong to none.
 */
val RegularItem.repetitiveRegularItemUID: String?
    get() = when (this) {
        is Food -> repetitiveRegularItemUID
        is Recipe -> repetitiveRegularItemUID
        else -> null
    }

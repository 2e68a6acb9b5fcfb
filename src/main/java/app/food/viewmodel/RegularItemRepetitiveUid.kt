package app.food.viewmodel

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem

/**
 * The repetitive item a selected food or recipe was logged from (ItemDialogClickListener): both
 * kinds keep it; any other item has none.
 */
val RegularItem.repetitiveRegularItemUID: String?
    get() = when (this) {
        is Food -> repetitiveRegularItemUID
        is Recipe -> repetitiveRegularItemUID
        else -> null
    }

package state

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass.FoodConsumeData

/** A row of the phase summary's most eaten foods (TalroTraData.consumedFoods). */
typealias PhaseListItem = FoodConsumeData

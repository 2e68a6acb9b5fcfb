package menu

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.CountryMenuItem

/** What a row of the country menu of the database tab does when chosen; it gets the chosen row. */
typealias MenuItemClickListener = (CountryMenuItem) -> Unit

package app.usersync

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment

/** Makes the food database screen for the places that open it as a sheet; they set its arguments. */
class DatabaseFragmentFactory {
    companion object {
        @JvmStatic
        fun create(): DatabaseFragment = DatabaseFragment()
    }
}

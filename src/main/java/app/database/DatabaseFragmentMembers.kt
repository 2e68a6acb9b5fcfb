package app.database

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment

/**
 * The database tab's view model under the name DatabaseFragmentLambda (kind 11, the share flag)
 * reads it by: the fragment's one view model of the database tab, [DatabaseFragment.searchViewModel].
 */
val DatabaseFragment.productViewModel: DatabaseViewModel
    get() = searchViewModel

package app.database

import app.sync.RegularItemsFacade
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.CustomServing
import kotlinx.coroutines.flow.MutableStateFlow

// Names the database view model's blocks reach its parts by (UpdateFavoritesHashMapBlock,
// CustomServingRemovalCoroutine): the one facade behind the tab's repositories, as the view
// model's own aliases (favoritesRepository, customServingRepository, ...) already are.

/** The facade, under the name the favorites update reaches it by. */
val DatabaseViewModel.favoritesWrapper: RegularItemsFacade
    get() = regularItemsFacade

/** The facade, under the name the custom-serving removal reaches it by. */
val DatabaseViewModel.servingRepository: RegularItemsFacade
    get() = regularItemsFacade

/** The facade itself as the serving store. */
val RegularItemsFacade.store: RegularItemsFacade
    get() = this

/** The user's custom servings as the tab keeps them (customServings; reading: one list). */
val DatabaseViewModel.savedCustomServings: MutableStateFlow<ArrayList<CustomServing>>
    get() = customServings

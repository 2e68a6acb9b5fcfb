package app.food.viewmodel

import com.dalrivo.technologies.Draleto.refactor.data.remote.models.RepetitiveRegularItem

/**
 * A row of the recurring items list (ItemInputFragment): one repetitive item of the user, and
 * whether it is being removed.
 */
data class RegularItemStatus(
    val regularItem: RepetitiveRegularItem?,
    var isRemoving: Boolean = false,
)

/** The repetitive item's uid, under the name the list's remove button deletes it by. */
val RepetitiveRegularItem.regularItemsUID: String
    get() = uid

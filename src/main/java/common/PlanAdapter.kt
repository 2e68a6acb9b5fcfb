package common

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ShareMenuFunctionalities

/**
 * The share-button listener an alert gets when its screen shares nothing (kind 12, the
 * AlertDialogObject default `{}`): the dashboard's "discard the running fast?" alert shows no
 * share button, so a tap on it does nothing.
 */
class PlanAdapter(@Suppress("unused") private val kind: Int) : (ShareMenuFunctionalities) -> Unit {
    override fun invoke(share: ShareMenuFunctionalities) {
    }
}

package plan.ui.models

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMain

/** The rows of a day's plan list, in display order; the adapter edits it in place. */
data class PlanItemList(val items: ArrayList<PlanAdapterMain>) {
    /** The rows ([items]), as the rows' holders read them. */
    val list: ArrayList<PlanAdapterMain> get() = items
}

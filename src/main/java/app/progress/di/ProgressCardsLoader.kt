/*
 * Builds the list of progress widgets from the stored user. It reads the user's saved card order,
 * or falls back to a default order that it also persists. It then turns every ChartConfig entry
 * into a ProgressTrackerWidgetUi subtype, visible only when its id appears in that order. The list
 * is sorted by positions in the order, with "addMore" placed right after the ordered cards. A
 * missing user or any failure in a stage yields an empty list rather than an error.
 */
package app.progress.di

import app.chart.ChartConfig
import app.data.LocalDataSources
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi

class ProgressCardsLoader(private val dataSource: LocalDataSources) {

    /** The widgets as the user ordered them (getProgressCards), under the name ListLoader calls. */
    suspend fun fetch(): List<ProgressTrackerWidgetUi> = getProgressCards()

    /**
     * Runs in three guarded stages: load the user, resolve the card order, then build and sort the
     * widgets. A failure in any stage ends in an empty list, so callers cannot tell an error from
     * a user with nothing stored.
     */
    suspend fun getProgressCards(): List<ProgressTrackerWidgetUi> {

        // Only the card order and premium flag are read below, so the conversion passes empty
        // lists and null for the rest. A thrown exception is printed and treated like a missing
        // user.
        val user: User? = runCatching {
            dataSource.getUserModel()?.toUser(arrayListOf(), null, arrayListOf(), arrayListOf())
        }.getOrElse {
            println(it.message.toString())
            null
        }

        if (user==null)
            return emptyList()

        // A stored order is used as is, even when empty; then no card is visible except addMore.
        val progressCardsOrder = runCatching {
            user.progressCardsOrder
                ?: (
                        if (user.isPremium) listOf(
                            "calories",
                            "weight",
                            "fatPercentage",
                            "photos",
                        )
                        else listOf(
                            "calories",
                            "weight",
                            "photos",
                        )
                        ).also {
                            // Only a defaulted order is saved, because also hangs on the fallback
                            // side of the elvis. Premium users get fatPercentage between weight
                            // and photos.
                            dataSource.saveProgressCardsOrder(it)
                        }
        }.getOrElse {
            // getOrElse is inline, so this return leaves getProgressCards, not just the lambda; a
            // failing save drops the whole list.
            return emptyList()
        }

        return runCatching {
            // The when below tests these ids first, so an id that also appears in zalreTecKeys or
            // macroKeys still becomes Weights.
            val progressGraphicsWidget = listOf(

                ChartConfig.TRUE_WEIGHT,
                ChartConfig.WEIGHT,

                )

            val progressGraphicsWidgetMeasures = ChartConfig.zalreTecKeys()
            val macros = ChartConfig.macroKeys()

            // Each ChartConfig entry yields exactly one widget, whatever the saved order holds.
            // The first matching branch picks its subtype.
            ChartConfig.entries.map { graphic ->
                    when {
                        progressGraphicsWidget.any { it.id == graphic.id } -> {
                            ProgressTrackerWidgetUi.Weights(
                                id = graphic.id,
                                title = graphic.title,
                                subtitle = graphic.subtitle,
                                icon = graphic.icon,
                                isVisible = progressCardsOrder.any { it == graphic.id },
                                typeIcon = graphic.typeIcon,
                                tag = graphic.tag,
                                tag2 = graphic.tag2
                            )
                        }

                        progressGraphicsWidgetMeasures.any { it.id == graphic.id } -> {
                            ProgressTrackerWidgetUi.ZalreTec(
                                id = graphic.id,
                                title = graphic.title,
                                subtitle = graphic.subtitle,
                                icon = graphic.icon,
                                isVisible = progressCardsOrder.any { it == graphic.id },
                                typeIcon = graphic.typeIcon,
                                tag = graphic.tag,
                                tag2 = graphic.tag2
                            )
                        }

                        macros.any { it.id == graphic.id } -> {
                            ProgressTrackerWidgetUi.Macros(
                                id = graphic.id,
                                title = graphic.title,
                                subtitle = graphic.subtitle,
                                icon = graphic.icon,
                                isVisible = progressCardsOrder.any { it == graphic.id },
                                typeIcon = graphic.typeIcon,
                                tag = graphic.tag,
                                tag2 = graphic.tag2
                            )
                        }

                        // photos, steps and sleep are matched by literal id, only after the key
                        // lists have been checked.
                        graphic.id == "photos" -> {
                            ProgressTrackerWidgetUi.Photo(
                                id = graphic.id,
                                title = graphic.title,
                                subtitle = graphic.subtitle,
                                icon = graphic.icon,
                                isVisible = progressCardsOrder.any { it == graphic.id },
                                typeIcon = graphic.typeIcon,
                                tag = graphic.tag,
                                tag2 = graphic.tag2
                            )
                        }

                        graphic.id == "steps" -> {
                            ProgressTrackerWidgetUi.Steps(
                                id = graphic.id,
                                title = graphic.title,
                                subtitle = graphic.subtitle,
                                icon = graphic.icon,
                                isVisible = progressCardsOrder.any { it == graphic.id },
                                typeIcon = graphic.typeIcon,
                                tag = graphic.tag,
                                tag2 = graphic.tag2
                            )
                        }

                        graphic.id == "sleep" -> {
                            ProgressTrackerWidgetUi.Sleep(
                                id = graphic.id,
                                title = graphic.title,
                                subtitle = graphic.subtitle,
                                icon = graphic.icon,
                                isVisible = progressCardsOrder.any { it == graphic.id },
                                typeIcon = graphic.typeIcon,
                                tag = graphic.tag,
                                tag2 = graphic.tag2
                            )
                        }

                        else -> {
                            // Any id no branch claims lands here; addMore is shown even when the
                            // saved order leaves it out.
                            ProgressTrackerWidgetUi.Unkown(
                                id = graphic.id,
                                title = graphic.title,
                                subtitle = graphic.subtitle,
                                icon = graphic.icon,
                                isVisible = progressCardsOrder.any { it == graphic.id } ||
                                        graphic.id == "addMore",
                                typeIcon = graphic.typeIcon,
                                tag = graphic.tag,
                                tag2 = graphic.tag2
                            )
                        }
                    }
                }
                .let { widgets ->
                    // Position of each card in the saved order; "addMore" goes right after them
                    val positions = progressCardsOrder.withIndex().associate { it.value to it.index }
                    // addMore takes the first index past the stored ids. Example: order calories,
                    // weight, photos gives 0, 1, 2 and addMore 3.
                    val positionsWithAddMore = positions + ("addMore" to positions.size)
                    widgets.sortedBy {
                        // Cards missing from the order get its size plus one, so they sort after
                        // addMore. sortedBy is stable, so those keep their ChartConfig order. With
                        // the non-premium default, fatPercentage gets 4 and trails addMore.
                        positionsWithAddMore[it.id] ?: (progressCardsOrder.size + 1)
                    }
                }
        }.getOrElse {
            // Any exception while building or sorting discards the whole list.
            emptyList()
        }
    }
}

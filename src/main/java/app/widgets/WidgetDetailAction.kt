package app.widgets

/** A progress widget card's drag move, as WidgetCardContent hands it to WidgetItem (its onDrag). */
typealias WidgetDetailAction = (com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi) -> Unit

package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi

// The callbacks WidgetCardContent hands WidgetItem, in its order: the drag's start, end and cancel
// (WidgetDetailAction, the drag's move, is in app.widgets where the file names it).

typealias WidgetRemoveAction = (ProgressTrackerWidgetUi) -> Unit

typealias WidgetEditAction = (ProgressTrackerWidgetUi) -> Unit

typealias WidgetDragAction = (ProgressTrackerWidgetUi) -> Unit

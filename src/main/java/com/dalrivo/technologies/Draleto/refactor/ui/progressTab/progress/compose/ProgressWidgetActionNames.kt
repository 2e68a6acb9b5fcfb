package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import app.ui.compose2.MultiActionHandler

/*
 * The progress widget body's handlers (ProgressWidgetContent) under the names it calls them by;
 * ReorderableWidgetItem2 builds them: the steps goal handler is DragStopCallback kind 1 and the
 * connect-device handler MultiActionHandler kind 4.
 */

/** Shows the steps goal dialog: DragStopCallback kind 1 flags the steps goal state. */
fun DragStopCallback.showStepsDialog() = invoke()

/** The "connect a device" action of an empty health widget: runs the handler it was built as. */
fun MultiActionHandler.openAccountSettings() = invoke()

package app.ui.dispatch.dialogs

import app.calendar.week.ShareTemplateMeal

/** A template of the share-as-template list, as the list's cards receive it. */
typealias SelectableItem = ShareTemplateMeal

/** Told which template card the user tapped. */
typealias ShareTemplateHandler = (ShareTemplateMeal) -> Unit

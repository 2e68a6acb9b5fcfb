package app.chat

import coachui.CoachMessage

/** The coach chat's entries as the first-commit renderer (app.meals.ui.MealItemRenderer) names them. */
typealias ChatItem = CoachMessage

/** A text answer of the coach. */
typealias TextItem = coachui.AssistantMessage

/** An action the coach proposes, run by its OK button. */
typealias ActionItem = coachui.GeminiAction

/** An insight card. */
typealias InfoItem = coachui.InsightMessage

/** A meal the coach suggests. */
typealias CardItem = coachui.MealSuggestionMessage

/** The footer ending the chat list: the space kept below the last answer. */
typealias LoadingSpacerItem = coachui.CoachClearEvent

/** A card of the chat that opens to show more ([isExpanded]) under its [label]. */
data class SectionItem(override val id: String, val label: String, val isExpanded: Boolean = false) : CoachMessage()

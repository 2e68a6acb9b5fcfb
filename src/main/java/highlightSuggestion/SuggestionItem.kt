package highlightSuggestion

/** An item of a SuggestionList, as the layout code names it. */
typealias SuggestionItem = Suggestion

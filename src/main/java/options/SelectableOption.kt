package options

/** One chip of a choice (ComposeContentLambda kind 6): its text and whether it is selected. */
data class SelectableOption(val label: String, val isSelected: Boolean)

package shareoptions

/**
 * The options of the share-plan sheet: a choice shows its [label] and is known by its [key]. Choosing
 * one stores a new option with the same label and key as the share view model's selected option
 * (ComposeCallback kinds 17 and 19); a template option picks the share template, a plan option
 * what of the plan is shared.
 */
data class TemplateShareOption(val label: String, val key: String)

/** See [TemplateShareOption]. */
data class PlanShareOption(val label: String, val key: String)

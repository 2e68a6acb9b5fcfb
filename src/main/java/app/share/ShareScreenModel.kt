package app.share

/** The share screen's model: the plan-sharing view model (its picked meals, text and image states). */
typealias ShareScreenModel = app.dialog.SharePlanViewModel

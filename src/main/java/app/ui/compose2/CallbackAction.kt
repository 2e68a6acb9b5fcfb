package app.ui.compose2

/** A screen's remembered click that runs its callback (ProgressContentLambda's back click is kind 14): [CallbackLambda]. */
typealias CallbackAction = CallbackLambda

package app.expiry

// The arguments of the two cards app.compose.lambda.ComposeActionLambda restarts as kinds 18 and 19 (kind 17 is
// the coach's options card, options.OptionViews). No caller reads a member of them.

/** What the notice (kind 18) shows. */
class ExpiryNotice

/** What the prompt (kind 19) shows. */
class ExpiryPrompt

/** The state the three cards share. */
class ExpiryConfig

package app.expiry

// The arguments of the three cards app.compose.lambda.ComposeActionLambda restarts (kinds 17 to 19). No caller
// reads a member of them.

/** What the expiry banner (kind 17) shows. */
class ExpiryContent

/** What the notice (kind 18) shows. */
class ExpiryNotice

/** What the prompt (kind 19) shows. */
class ExpiryPrompt

/** The state the three cards share. */
class ExpiryConfig

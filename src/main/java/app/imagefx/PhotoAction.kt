package app.imagefx

/** An action on a previewed photo (app.compose.lambda.ComposeActionLambda kind 14). No caller reads a member of it. */
class PhotoAction

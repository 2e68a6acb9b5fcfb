package app.metrics

/** An option of a dropdown menu (app.compose.lambda.ComposeSlotLambda kind 2): the text its item shows. */
class MenuOption(val title: String)

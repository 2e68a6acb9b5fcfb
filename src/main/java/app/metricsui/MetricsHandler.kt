package app.metricsui

/** The handler of the metrics section (app.compose.lambda.ComposeActionLambda kind 27). No caller reads a member of it. */
class MetricsHandler

package app.kit

/** The controller of the host app.dispatch2.ListUtils.AppNavHost draws (ComposeActionLambda kind 23). No caller reads a member of it. */
class HostController

package callbacks

/**
 * The value handed to the merged callback of case 10 of [draleto.lambdas.FunctionDispatcher], which only
 * checks its type: no caller reads a member of it.
 */
interface CallbackArgument

package dispatch

/**
 * The coroutine dispatchers handed to PaywallViewModel; kept, but the view model launches on Dispatchers.IO itself.
 */
class DispatcherProvider

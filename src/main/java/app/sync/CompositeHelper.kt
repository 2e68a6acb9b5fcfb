package app.sync

/**
 * ParameterUpdater's holder of the app's preferences: the per-user store AppComponent passes in
 * that place (createParameterFacade hands it the MessageRepository it builds).
 */
typealias CompositeHelper = repository.MessageRepository

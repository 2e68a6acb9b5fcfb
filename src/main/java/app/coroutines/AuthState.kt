package app.coroutines

/**
 * The sign-in state the plan screen watches (PlanFragmentCollector case 7): not known yet
 * (EmptyStateObject), signed in (Authenticated, with the Firebase user) or signed out
 * (EmptyStateObject2). Open to the Java singletons of the first two, so not sealed.
 */
abstract class AuthState

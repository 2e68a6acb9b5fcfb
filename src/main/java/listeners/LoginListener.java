package listeners;

/**
 * Entry point of the application component (AppComponent implements it). It declares no members,
 * so implementing it adds no behaviour.
 */
public interface LoginListener {
}

package pelnetec;

/**
 * Entry point of the activity component for PelneTecActivity (ActivityComponent implements it):
 * the activity casts its component to it before reading the app component to inject its fields.
 * It declares no members.
 */
public interface ActivityEntryPoint {
}

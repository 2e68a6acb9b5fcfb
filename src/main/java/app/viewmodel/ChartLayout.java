package app.viewmodel;

/**
 * Entry point through which an activity's view model factory reaches the activity component
 * (ActivityComponent implements it).
 */
public interface ChartLayout {
}

package app.viewmodel;

/**
 * Entry point of the view model component (DependencyGraph implements it).
 */
public interface ShareDayMealsContent {
}

package app.viewmodel;

/** Entry point used to reach the activity-level view model bindings. */
public interface ViewModelEntryPoint {}

package app.login.ui;

/**
 * Empty type under the name the login-options sheet's injector casts its generated component to
 * before injecting (FragmentComponent implements it).
 */
public interface MainDashboardFragment {}

package app.login.ui;

/**
 * Empty type. The login-email base fragment (InjectableFragment) casts its generated component to it before injecting (FragmentComponent
 * implements it).
 */
public interface ShareDayMealsContent {}

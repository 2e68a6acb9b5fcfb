package app.login.ui;

// Component type that InjectableFragmentPassword casts its generated component to.
public interface ComponentMarker {}

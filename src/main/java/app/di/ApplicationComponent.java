package app.di;

/**
 * Application-level component type. BaseApplication casts the object built by its component
 * manager to this type first, then to AppComponent, which implements it through AppModule.
 */
public interface ApplicationComponent {
}

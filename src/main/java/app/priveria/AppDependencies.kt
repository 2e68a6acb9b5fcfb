package app.priveria

/** The app's dependencies as the perfect-week check keeps them: the application component. */
typealias AppDependencies = app.di.AppComponent

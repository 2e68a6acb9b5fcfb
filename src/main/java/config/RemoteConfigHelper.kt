package config

/**
 * The app's Remote Config: the object the application component hands out under this name is the
 * FirebaseRemoteConfig of the "firebase" namespace (ServiceProvider case 29).
 */
typealias RemoteConfigHelper = com.google.firebase.remoteconfig.FirebaseRemoteConfig

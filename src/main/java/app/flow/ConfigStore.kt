package app.flow

/** The app's Remote Config as the Google sign-up prefetches its features (GoogleSignUpHandler). */
typealias ConfigStore = com.google.firebase.remoteconfig.FirebaseRemoteConfig

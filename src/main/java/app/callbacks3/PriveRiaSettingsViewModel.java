package app.callbacks3;

/**
 * LastDataUserFragmentBase.inject casts generatedComponent() to this type before reading its app component
 * (app.di.FragmentComponent implements it).
 */
public interface PriveRiaSettingsViewModel {
}

package com.dalrivo.technologies.Draleto.refactor.core.bases;

import app.data.preferences.AppPreferences;
import app.data.preferences.BackupPreferences;
import app.sync.DraletoEventLogger;

/**
 * Assigns the @Inject members of BaseActivity.
 */
public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    public static void injectAnalyiticManager(BaseActivity instance, DraletoEventLogger analyiticManager) {
        instance.analyiticManager = analyiticManager;
    }

    public static void injectSharedPreferences(BaseActivity instance, AppPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }

    public static void injectSharedPreferencesBackup(BaseActivity instance, BackupPreferences sharedPreferencesBackup) {
        instance.sharedPreferencesBackup = sharedPreferencesBackup;
    }
}

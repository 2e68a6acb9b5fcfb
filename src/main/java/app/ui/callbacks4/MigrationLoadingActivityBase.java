package app.ui.callbacks4;

import componentmanagers.HiltActivityBase;

/**
 * The Hilt base of MigrationLoadingActivity, which Hilt's Gradle plugin would make its superclass:
 * ActivityInjector injects it as case 12.
 */
public abstract class MigrationLoadingActivityBase extends HiltActivityBase {
    public MigrationLoadingActivityBase() {
        super(12);
    }
}

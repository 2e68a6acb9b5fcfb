package app.ui.callbacks4;

import componentmanagers.HiltActivityBase;

/**
 * The Hilt base of ProfilePlanActivity, which Hilt's Gradle plugin would make its superclass:
 * ActivityInjector injects it as case 14.
 */
public abstract class ProfilePlanActivityBase extends HiltActivityBase {
    public ProfilePlanActivityBase() {
        super(14);
    }
}

/*
 * Restart callback for the package photos sheet that calls PackagePhotosSheet with the kept view
 * model and the composer passed as the first argument. Both kinds take the same path, and flags
 * always come from ComposeUtils.changedFlags(9). The constructor's flags value is not kept.
 */
package app.progress.compose;

import app.progress.ProgressTrackerViewModel;

import app.state.ComposeUtils;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final
 class StepsFunctionAction implements Function2 {
    public final int kind;
    public final ProgressTrackerViewModel scope;

    @Override
    public final Object invoke(Object function, Object obj) {

        Unit unit;
        switch (this.kind) {
            case 0:
                unit = Unit.INSTANCE;
                PackagePhotosKt.PackagePhotosSheet(scope, (Composer) function, ComposeUtils.changedFlags(9));
                return unit;
            default:
                unit = Unit.INSTANCE;
                PackagePhotosKt.PackagePhotosSheet(scope, (Composer) function, ComposeUtils.changedFlags(9));
                return unit;
        }
    }

    public StepsFunctionAction(ProgressTrackerViewModel progressTrackerViewModel, int flags, int kind) {
        this.kind = kind;
        this.scope =
                progressTrackerViewModel;
    }
}

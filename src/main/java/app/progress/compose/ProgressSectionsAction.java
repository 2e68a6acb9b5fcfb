/*
 * Restart callback for the photo comparison section. It keeps every argument of one
 * PhotoComparisonSection call together with the changed and defaults masks, and when invoked with
 * a Composer it calls the section again with the same values. The second invoke argument is
 * ignored.
 */
package app.progress.compose;

import app.state.ComposeUtils;
import androidx.compose.runtime.Composer;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final
 class ProgressSectionsAction implements Function2 {
    /**
     * Changed mask from the original call; invoke sets its lowest bit before passing it through
     * ComposeUtils.changedFlags.
     */
    public final int changed;
    public final WeightImmutable weight;
    /**
     * Passed to the section unchanged on every call.
     */
    public final int defaults;
    public final ZalreTecImmutable zalreTec;
    public final WeightImmutable previousWeight;
    public final ZalreTecImmutable previousZalreTec;
    public final User user;
    public final boolean isMetric;
    public final boolean showCharts;
    public final boolean showPhoto;
    public final Function1 onAction;

    public ProgressSectionsAction(WeightImmutable weightImmutable, ZalreTecImmutable zalreTecImmutable, WeightImmutable weightImmutable2, ZalreTecImmutable zalreTecImmutable2, User user, boolean isMetric, boolean showCharts, boolean showPhoto, Function1 function1, int changed, int defaults) {
        this.weight = weightImmutable;
        this.zalreTec = zalreTecImmutable;
        this.previousWeight = weightImmutable2;
        this.previousZalreTec = zalreTecImmutable2;
        this.user = user;
        this.isMetric = isMetric;
        this.showCharts = showCharts;
        this.showPhoto = showPhoto;
        this.onAction = function1;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object function, Object obj) {
        Unit unit = Unit.INSTANCE;
        // The OR only sets bit 0: a changed of 6 becomes 7, and one of 7 stays 7, before the
        // conversion.
        int updatedFlags =
                ComposeUtils.changedFlags(changed | 1);
        // The first invoke argument is used as the Composer; the cast fails if anything else is
        // passed.
        ProgressComposables.PhotoComparisonSection(
                weight,
                zalreTec,
                previousWeight,
                previousZalreTec,
                user,
                isMetric,
                showCharts,
                showPhoto,
                onAction,
                (Composer) function,
                updatedFlags,
                defaults);
        return unit;
    }
}

/*
 * A composable lambda that replays a stored date, WeightImmutable, enabled flag and click callback
 * into WeightDetailScreen.showWeightDialog. Both branches of invoke make the identical call, so
 * index 0 and any other index behave alike.
 */
package app.calendar;

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.util.Date;
import androidx.compose.runtime.Composer;
import app.state.ComposeUtils;

public final class WeightSwitchLambda implements Function2 {

    public final int index;

    public final Date date;

    public final WeightImmutable weight;

    public final boolean enabled;

    public final Function0 onClick;

    /**
     * Caller-supplied flags; invoke ORs in bit 0 before use, so a stored 8 becomes 9.
     */
    public final int changed;

    public WeightSwitchLambda(Date date, WeightImmutable weight, boolean enabled, Function0 onClick, int changed, int index) {
        this.index = index;
        this.date = date;
        this.weight = weight;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (index) {
            case 0:
                // p1 must be a Composer; p2 must be a non-null Integer or the check throws, though
                // its value is unused.
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int theChanged = ComposeUtils.updateChangedFlags(this.changed | 1);
                boolean enabled = this.enabled;
                Function0 onClick = this.onClick;
                // The arguments go in the order date, weight, enabled, onClick, composer, flags.
                WeightDetailScreen.showWeightDialog(date, weight, enabled, onClick, composer, theChanged);
                return Unit.INSTANCE;

            default:
                Composer composer1 = (Composer) p1;
                ((Integer) p2).getClass();
                int changed1 = ComposeUtils.updateChangedFlags(this.changed | 1);
                boolean enablen = this.enabled;
                Function0 ona = this.onClick;
                WeightDetailScreen.showWeightDialog(this.date, this.weight, enablen, ona, composer1, changed1);
                return Unit.INSTANCE;
        }
    }
}

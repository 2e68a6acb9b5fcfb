/*
 * Keeps the values a streak card is built with and, each time it is invoked with a composer, draws
 * StreakCardKt.StreakCard from them, so the card can be passed around as a two-argument function
 * object. The card reads the premium and streak states while drawing and writes its measured pixel
 * width back into widthCardState.
 */
package app.calendar.week;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The streak card's body as ComposeViewFactory2 hosts it (a composable lambda of composer and
 * changed flags): the card (StreakCardKt.StreakCard) drawn with the values it was built with.
 */
public final class StreakCardContent implements Function2<Object, Object, Object> {
    /**
     * Width in dp that the card is laid out at.
     */
    private final float cardWidth;
    private final ProgressActions variant;
    private final MutableState<?> premiumState;
    private final MutableState<?> dataState;
    /**
     * Receives the card's drawn width in pixels after each size change.
     */
    private final MutableIntState widthCardState;
    private final MutableIntState loggedDayStreakState;
    private final Context context;
    private final ComposeParams params;
    private final Modifier modifier;

    public StreakCardContent(float cardWidth, int changed, ProgressActions variant, MutableState<?> premiumState, MutableState<?> dataState,
                             MutableIntState widthCardState, MutableIntState loggedDayStreakState, Context context, ComposeParams params, Modifier modifier) {
        this.cardWidth = cardWidth;
        this.variant = variant;
        this.premiumState = premiumState;
        this.dataState = dataState;
        this.widthCardState = widthCardState;
        this.loggedDayStreakState = loggedDayStreakState;
        this.context = context;
        this.params = params;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The composer comes in as Object and is cast here. The caller's changed argument is not
        // passed on: 0 goes in its place.
        StreakCardKt.StreakCard(cardWidth, premiumState, widthCardState, loggedDayStreakState, modifier, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

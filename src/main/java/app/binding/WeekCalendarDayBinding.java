package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of one day cell of the meal plan builder's week calendar (RecipeListAdapter's day
 * rows), built from the views the adapter finds by id: the cell container, the four shapes of the
 * selected range (its start, inner days, end, or a single day), the circle behind the day number,
 * the day number and weekday initial, and the day's progress marker. The constructor takes them in
 * the order the adapter finds them.
 */
public final class WeekCalendarDayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /** The cell; its width is a seventh of the screen and it takes the taps. */
    @NonNull
    public final ConstraintLayout dayContainer;

    @NonNull
    public final ConstraintLayout rangeEnd;

    @NonNull
    public final ConstraintLayout rangeMiddle;

    @NonNull
    public final ConstraintLayout rangeSingle;

    @NonNull
    public final ConstraintLayout rangeStart;

    /** The circle behind the selected day's number. */
    @NonNull
    public final FrameLayout dayBackground;

    @NonNull
    public final TextView dayText;

    @NonNull
    public final TextView weekdayText;

    /** The dot whose background shows how far the day's meals are logged. */
    @NonNull
    public final View statusIndicator;

    @NonNull
    public final View secondMarker;

    @NonNull
    public final View thirdMarker;

    @NonNull
    public final View fourthMarker;

    public WeekCalendarDayBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout dayContainer,
            @NonNull ConstraintLayout rangeEnd, @NonNull ConstraintLayout rangeMiddle,
            @NonNull ConstraintLayout rangeSingle, @NonNull ConstraintLayout rangeStart,
            @NonNull FrameLayout dayBackground, @NonNull TextView dayText, @NonNull TextView weekdayText,
            @NonNull View statusIndicator, @NonNull View secondMarker, @NonNull View thirdMarker,
            @NonNull View fourthMarker) {
        this.rootView = rootView;
        this.dayContainer = dayContainer;
        this.rangeEnd = rangeEnd;
        this.rangeMiddle = rangeMiddle;
        this.rangeSingle = rangeSingle;
        this.rangeStart = rangeStart;
        this.dayBackground = dayBackground;
        this.dayText = dayText;
        this.weekdayText = weekdayText;
        this.statusIndicator = statusIndicator;
        this.secondMarker = secondMarker;
        this.thirdMarker = thirdMarker;
        this.fourthMarker = fourthMarker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

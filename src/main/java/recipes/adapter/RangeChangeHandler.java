/*
 * Handles changes to the calorie range slider of the share content. When the two thumbs come
 * closer than 100, it pushes one of them apart and stores the new bounds. Otherwise it writes the
 * range label in the current energy unit, stores the range in the filter and refreshes the
 * content. The PageTransformer's minCalories and maxCalories mirror the thumbs between calls,
 * which lets the next call tell which thumb moved.
 */
package recipes.adapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalrivo.technologies.Draleto.refactor.core.utils.RangeSeekBar;

import units.UnitConverter;

public final class RangeChangeHandler {
    public final ShareDayMealsContent content;
    public final PageTransformer pageTransformer;

    public RangeChangeHandler(ShareDayMealsContent shareDayMealsContent, PageTransformer pageTransformer) {
        this.content = shareDayMealsContent;
        this.pageTransformer = pageTransformer;
    }

    /**
     * Both values must be Integer, because the casts below fail for any other Number type.
     */
    public final void onRangeChanged(Number minValue, Number maxValue) {
        String str;
        Integer num = (Integer) minValue;
        Integer num2 = (Integer) maxValue;
        // Keep the selected range at least 100 wide.
        if (num2.intValue() - num.intValue() < 100) {
            // For example, min 450 and max 500 give intValue 400 and intValue2 550.
            int intValue = num2.intValue() - 100;
            int intValue2 = num.intValue() + 100;
            // A max below 100 cannot keep a 100-wide gap above zero, so the range resets to 0-100.
            // For example, min 20 and max 80 give intValue -20.
            if (intValue < 0) {
                ((RangeSeekBar) this.content.binding.caloriesRangeSeekBar).setSelectedMinValue(0);
                ((RangeSeekBar) this.content.binding.caloriesRangeSeekBar).setSelectedMaxValue(100);
                // These stored values are what the next call compares against to decide which
                // thumb moved.
                this.pageTransformer.minCalories = 0;
                this.pageTransformer.maxCalories = 100;
                // Returning here skips the label and filter update for this call.
                return;
            } else if (intValue <= num.intValue() && this.pageTransformer.minCalories != num.intValue()) {
                ((RangeSeekBar) this.content.binding.caloriesRangeSeekBar).setSelectedMinValue(intValue);
                ((RangeSeekBar) this.content.binding.caloriesRangeSeekBar).setSelectedMaxValue(num2);
                // intValue is always at most num here because the gap is under 100, so this branch
                // runs whenever the stored min differs from the new min. For example, stored min
                // 300 and new min 450 with max 500 become 400-500.
                this.pageTransformer.minCalories = intValue;
                this.pageTransformer.maxCalories = num2;
                return;
            } else if (intValue2 >= num2.intValue() && this.pageTransformer.maxCalories != num2.intValue()) {
                ((RangeSeekBar) this.content.binding.caloriesRangeSeekBar).setSelectedMinValue(num);
                ((RangeSeekBar) this.content.binding.caloriesRangeSeekBar).setSelectedMaxValue(intValue2);
                // Reached when the stored min is unchanged but the stored max differs. For
                // example, min 450, max 480 and stored max 500 become 450-550. If both stored
                // values match, the narrow range falls through to the label update.
                this.pageTransformer.minCalories = num;
                this.pageTransformer.maxCalories = intValue2;
                return;
            }
        }
        PageTransformer.isKilojoules(this.pageTransformer);
        PageTransformer.isKilojoules(this.pageTransformer);
        PageTransformer.isKilojoules(this.pageTransformer);
        if (PageTransformer.isKilojoules(this.pageTransformer)) {
            ek.a_2.J(UnitConverter.toKilojoules(1000.0d));
        } else {
            ek.a_2.J(1000.0d);
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) this.content.binding.caloriesValue;
        // A "+" follows the max at the top of the scale, which is 4184 in kilojoule mode and 1000
        // otherwise. The "+" form also ends with a trailing space.
        if (PageTransformer.isKilojoules(this.pageTransformer)) {
            if (num2.intValue() >= 4184) {
                str = num + " - " + num2 + "+ " + ((String) this.pageTransformer.energyUnit.getValue()) + " ";
            } else {
                str = num + " - " + num2 + " " + ((String) this.pageTransformer.energyUnit.getValue());
            }
        } else if (num2.intValue() >= 1000) {
            // For example, min 200 and max 1000 outside kilojoule mode give "200 - 1000+ ", then
            // the unit, then a space.
            str = num + " - " + num2 + "+ " + ((String) this.pageTransformer.energyUnit.getValue()) + " ";
        } else {
            str = num + " - " + num2 + " " + ((String) this.pageTransformer.energyUnit.getValue());
        }
        appCompatTextView.setText(str);
        // In kilojoule mode each end is divided by UnitConverter.KJ_PER_KCAL and passed through
        // ek.a_2.J before being stored. Otherwise the raw Integers are stored.
        this.pageTransformer.filter.setRangeCalories(PageTransformer.isKilojoules(this.pageTransformer) ? new kotlin.Pair(Integer.valueOf(ek.a_2.J(num.doubleValue() / UnitConverter.KJ_PER_KCAL)), Integer.valueOf(ek.a_2.J(num2.doubleValue() / UnitConverter.KJ_PER_KCAL))) : new kotlin.Pair(num, num2));
        // The refresh runs last, after the label and the filter's range are both set.
        ShareDayMealsContent.refresh(this.content);
    }
}

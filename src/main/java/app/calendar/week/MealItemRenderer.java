/*
 * Item content lambda for a lazy list of meal items: for each index it looks up the MealItem,
 * works out whether it is the last one, and draws it with MealComposablesKt.AnimatedMealItems,
 * passing a MultiActionHandler built from the params, item and meal. It follows Compose's
 * changed-flags protocol, so the body can be skipped when neither the scope nor the index changed.
 */
package app.calendar.week;

import androidx.compose.foundation.lazy.LazyItemScope;
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams;
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal;
import kotlin.Unit;
import app.ui.compose2.MultiActionHandler;

import java.util.ArrayList;

public final class MealItemRenderer implements ck.p_2 {
    public final ArrayList $mealItemsKeys;
    public final ArrayList $archivedMealItems;
    public final Meal $meal;
    public final androidx.compose.foundation.lazy.LazyListState $state;
    public final int $index;
    public final f1.p_2 $onClick;
    public final ComposeParams $params;

    public MealItemRenderer(ArrayList itemsKeys, ArrayList items, androidx.compose.foundation.lazy.LazyListState state, ComposeParams params, Meal meal, int index, f1.p_2 onClick) {
        this.$mealItemsKeys = itemsKeys;
        this.$archivedMealItems = items;
        this.$state = state;
        this.$params = params;
        this.$meal = meal;
        this.$index = index;
        this.$onClick = onClick;
    }

    @Override
    public final Object f(Object o1, Object o2, Object o3, Object o4) {
        LazyItemScope scope = (LazyItemScope) o1;
        int index = ((Number) o2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o3;
        int changed = ((Number) o4).intValue();
        int dirty = changed;
        // The bits in 6 cover the scope: when the caller left them clear, the composer is asked
        // and 4 (changed) or 2 (same) is recorded.
        if (((changed & 6) == 0)) {
            dirty |= (((androidx.compose.runtime.ComposerImpl) composer).changed(scope) ? 4 : 2);
        }
        // The bits in 48 cover the index in the same way, recording 32 or 16.
        if (((changed & 48) == 0)) {
            dirty |= (((androidx.compose.runtime.ComposerImpl) composer).changed(index) ? 32 : 16);
        }
        androidx.compose.runtime.ComposerImpl c = (androidx.compose.runtime.ComposerImpl) composer;
        // Example: changed = 128 with scope and index unchanged gives dirty 128|2|16 = 146, so the
        // first argument is false and the group may be skipped. An index change gives 162, and 162
        // & 147 = 130, so the body runs.
        if (c.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            MealItem mealitem;
            androidx.compose.runtime.ComposerImpl composer2 = c;
            // The element is cast to MealItem, so $mealItemsKeys must hold MealItem objects and
            // have more than index entries.
            mealitem = (MealItem) this.$mealItemsKeys.get(index);
            c.startReplaceGroup(1457810285);
            // The last-item check uses $archivedMealItems, not the list the item came from.
            // Example: with 5 archived items only index 4 is last, and with none, size - 1 is -1
            // and no item is.
            boolean isLast = (index == this.$archivedMealItems.size() - 1);
            boolean stateFlag = this.$state.i.a();
            MultiActionHandler itemAction = new MultiActionHandler(this.$params, false, mealitem, this.$meal, 1);
            MealComposablesKt.AnimatedMealItems(scope,
                    this.$params, mealitem, this.$meal,
                    isLast, this.$index, this.$onClick,
                    itemAction, stateFlag, composer2, (dirty & 14) | 0xc01240);
            composer2.endReplaceGroup();
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

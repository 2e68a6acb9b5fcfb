/*
 * Orders many unrelated record types with a single Comparator whose behavior is fixed at
 * construction by kind. compare casts both arguments to the type its kind expects, reads one key
 * from each and hands the pair to the Kotlin compareValues function. compareValues treats null as
 * smaller than any value and treats two nulls as equal. Passing the pair as (first, second) sorts
 * ascending, and passing it as (second, first) sorts descending. A list must hold only the element
 * type its kind expects, or the cast throws ClassCastException.
 */
package app.sync;

import androidx.health.connect.client.records.BodyFatRecord;
import androidx.health.connect.client.records.WeightRecord;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;
import com.dalrivo.technologies.Draleto.refactor.data.local.models.fast.FastModel;
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem;
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.LocalizedPlannerFood;
import com.dalrivo.technologies.Draleto.refactor.data.local.models.relations.DailyRecordsWithRelations;
import com.dalrivo.technologies.Draleto.refactor.data.local.models.relations.MealsRelations;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Challenge;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Interest;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal;
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.SubscriptionPurchaseV2;
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.DailyRecordPlanItem;
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.PlannerFoodRecyclerItem;
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// The kind selects which key is compared and whether the order is ascending or descending.
public final class RecordSortComparator implements Comparator {
    /**
     * Set once in the constructor and never changed. Kinds 0 to 26 have their own branches, and
     * any other value takes the default branch.
     */
    public final int kind;
    public RecordSortComparator(int kind) {
        this.kind=kind;
    }

    /**
     * Returns a negative, zero or positive result like any Comparator. For example, with kind 1
     * and the elements 3 and 5, compareValues(5, 3) is positive, so 3 sorts after 5.
     */
    @Override
    public final int compare(Object first, Object second) {
        int kind = this.kind;
        switch(kind){
            // Any kind outside 0 to 26 lands here and sorts Challenge items descending by start
            // date, the same as kinds 25 and 26.
            default: {
                return ComparisonsKt.compareValues(((Challenge)second).getStartDate(), ((Challenge)first).getStartDate());
            }
            // Sorts ascending by getRegistrationDateUTC of each DailyRecordPlanItem.
            case 0: {
                return ComparisonsKt.compareValues(((DailyRecordPlanItem)first).getRegistrationDateUTC(), ((DailyRecordPlanItem)second).getRegistrationDateUTC());
            }
            // Sorts any Number descending after converting it with intValue, so a long or double
            // is truncated to an int before the comparison.
            case 1: {
                return ComparisonsKt.compareValues(((Number)second).intValue(),((Number)first).intValue());
            }
            // Sorts descending by the meal item count. A null element gives a null count. Because
            // the arguments are swapped, compareValues(count, null) is positive, so a null first
            // element moves after every non-null one and nulls end up last.
            case 2: {
                DailyRecordsWithRelations secondRelations =((DailyRecordsWithRelations)second) ;
                Integer secondCount=secondRelations!=null ? Integer.valueOf(secondRelations.getMealItems()):null ;
                DailyRecordsWithRelations firstRelations=((DailyRecordsWithRelations)first) ;
                Integer firstCount=firstRelations!=null ? Integer.valueOf(firstRelations.getMealItems()):null ;
                return ComparisonsKt.compareValues(secondCount, firstCount);
            }
            // Sorts descending by getRegistrationDate.
            case 3: {
                return ComparisonsKt.compareValues(((DailyRecord)second).getRegistrationDate(), ((DailyRecord)first).getRegistrationDate());
            }
            // Sorts descending by real registration date. Kinds 6, 7 and 12 use the same key in
            // ascending order.
            case 4: {
                return ComparisonsKt.compareValues(((DailyRecord)second).getRealRegistrationDate(), ((DailyRecord)first).getRealRegistrationDate());
            }
            // Sorts descending by the start date in UTC of each FastModel.
            case 5: {
                return ComparisonsKt.compareValues(((FastModel)second).getStartDateUTC(), ((FastModel)first).getStartDateUTC());
            }
            // Sorts ascending by real registration date. Kinds 7 and 12 give exactly the same
            // order.
            case 6: {
                return ComparisonsKt.compareValues(((DailyRecord)first).getRealRegistrationDate(), ((DailyRecord)second).getRealRegistrationDate());
            }
            case 7: {
                return ComparisonsKt.compareValues(((DailyRecord)first).getRealRegistrationDate(), ((DailyRecord)second).getRealRegistrationDate());
            }
            // Sorts descending by start date in UTC, the same shape as kind 5 but for Fast instead
            // of FastModel.
            case 8: {
                return ComparisonsKt.compareValues(((Fast)second).getStartDateUTC(), ((Fast)first).getStartDateUTC());
            }
            case 9: {
                // Cases 9 and 10 sort ascending by the record's time.
                return ComparisonsKt.compareValues(((BodyFatRecord)first).getTime(), ((BodyFatRecord)second).getTime());
            }
            case 10: {
                return ComparisonsKt.compareValues(((WeightRecord)first).getTime(), ((WeightRecord)second).getTime());
            }
            // Uses natural String order, which compares UTF-16 code units, so uppercase letters
            // sort before lowercase ones.
            case 11: {
                return ComparisonsKt.compareValues((String)first, (String)second);
            }
            case 12: {
                return ComparisonsKt.compareValues(((DailyRecord)first).getRealRegistrationDate(), ((DailyRecord)second).getRealRegistrationDate());
            }
            // Sorts ascending by the selection order of each LocalizedPlannerFood.
            case 13: {
                return ComparisonsKt.compareValues(((LocalizedPlannerFood)first).getOrderSelected(), ((LocalizedPlannerFood)second).getOrderSelected());
            }
            // Sorts descending by MealItem registration date.
            case 14: {
                return ComparisonsKt.compareValues(((MealItem)second).getRegistrationDate(), ((MealItem)first).getRegistrationDate());
            }
            // Sorts descending by Meal registration date in UTC.
            case 15: {
                return ComparisonsKt.compareValues(((Meal)second).getRegistrationDateUTC(), ((Meal)first).getRegistrationDateUTC());
            }
            // Reaches through getMeal() on each relation and sorts descending by that meal's real
            // registration date.
            case 16: {
                return ComparisonsKt.compareValues(((MealsRelations)second).getMeal().getRealRegistrationDate(), ((MealsRelations)first).getMeal().getRealRegistrationDate());
            }
            // Sorts ascending by order. Kind 18 is identical.
            case 17: {
                return ComparisonsKt.compareValues(((PlannerFoodRecyclerItem)first).getOrder(), ((PlannerFoodRecyclerItem)second).getOrder());
            }
            case 18: {
                return ComparisonsKt.compareValues(((PlannerFoodRecyclerItem)first).getOrder(), ((PlannerFoodRecyclerItem)second).getOrder());
            }
            // Sorts ascending by MealItem order.
            case 19: {
                return ComparisonsKt.compareValues(((MealItem)first).getOrder(), ((MealItem)second).getOrder());
            }
            // Sorts descending by purchase time, a millisecond epoch value from the Billing
            // Library, so the latest Purchase comes first.
            case 20: {
                return ComparisonsKt.compareValues(((Purchase)second).getPurchaseTime(), ((Purchase)first).getPurchaseTime());
            }
            // Gives the same descending purchase-time order for PurchaseHistoryRecord.
            case 21: {
                return ComparisonsKt.compareValues(((PurchaseHistoryRecord)second).getPurchaseTime(), ((PurchaseHistoryRecord)first).getPurchaseTime());
            }
            // Sorts descending by start time with nulls last, as in kind 2. The times are Strings,
            // so they compare character by character as text.
            case 22: {
                SubscriptionPurchaseV2 secondPurchase =((SubscriptionPurchaseV2)second) ;
                String secondStart=secondPurchase!=null ? secondPurchase.getStartTime():null ;
                SubscriptionPurchaseV2 firstPurchase=((SubscriptionPurchaseV2)first) ;
                String firstStart=firstPurchase!=null ? firstPurchase.getStartTime():null ;
                return ComparisonsKt.compareValues(secondStart, firstStart);
            }
            // Sorts ascending by interest order number. Kind 24 is identical.
            case 23: {
                return ComparisonsKt.compareValues(((Interest)first).getOrderNumber(), ((Interest)second).getOrderNumber());
            }
            case 24: {
                return ComparisonsKt.compareValues(((Interest)first).getOrderNumber(), ((Interest)second).getOrderNumber());
            }
            // Sorts descending by Challenge start date. Kind 26 and the default branch match it.
            case 25: {
                return ComparisonsKt.compareValues(((Challenge)second).getStartDate(), ((Challenge)first).getStartDate());
            }
            case 26: {
                return ComparisonsKt.compareValues(((Challenge)second).getStartDate(), ((Challenge)first).getStartDate());
            }
        }
    }
}

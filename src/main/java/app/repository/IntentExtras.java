/*
 * Typed lookups of extras from Intents and Bundles, each bound to one fixed key and one expected
 * class, plus a helper that registers a back callback. Every read uses the class-checked getters
 * added in Android API 33. These return null when the key is absent or the stored value is not an
 * instance of the given class, so every caller must handle null.
 */
package app.repository;

import app.locale.SpecialOffer;
import app.paywall2.PriveRiaSource;
import app.priveria.ui.PriveRiaMethod;

import android.content.Intent;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem;
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ScanFoodNutritionLabelWithImage;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.disccount.InfluencerCode;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.disccount.ReferralCode;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.planSync.PlanSyncMember;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.ScanFoodFrontPackageWithImage;
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.DataPushPremiumNotification;
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.DailyRecordData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import chat.ChatSource;
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.UniversalSearchLearn;
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.DataPushCustom;

public abstract class IntentExtras {
    /**
     * Returns null unless the ADD_COMPARE_MEAL_ITEM extra is a MealItem. The result is typed only
     * as Serializable, so callers must cast it.
     */
    public static Serializable getAddCompareMealItem(Intent intent){
        return intent.getSerializableExtra("ADD_COMPARE_MEAL_ITEM", MealItem.class);
    }
    
    /**
     * The key is the lowercase "alimento" and is matched exactly, while getFoodFromBundle reads
     * its Food from "ARGS_FOOD", so neither method sees the other's value.
     */
    public static Serializable getAlimentoFood(Bundle bundle){
        return bundle.getSerializable("alimento", Food.class);
    }
    
    public static Serializable getArgsSource(Intent intent){
        return intent.getSerializableExtra("ARGS_SOURCE", ChatSource.class);
    }
    
    /**
     * ArrayList.class checks only the container type, so the elements of the saved list are not
     * verified by this call.
     */
    public static Serializable getCompareFoodItemsSaved(Intent intent){
        return intent.getSerializableExtra("COMPARE_FOOD_ITEMS_SAVED", ArrayList.class);
    }
    
    public static Serializable getCompareFoodUpdated(Bundle bundle){
        return bundle.getSerializable("COMPARE_FOOD_UPDATED", MealItem.class);
    }
    
    /**
     * The key "dailyRecord" is camelCase, unlike most keys here, and a value stored under any
     * other spelling comes back as null.
     */
    public static Serializable getDailyRecord(Bundle bundle){
        return bundle.getSerializable("dailyRecord", DailyRecord.class);
    }
    
    /**
     * Returns the concrete DailyRecordData type, because the typed getter's generic result needs
     * no widening to Serializable.
     */
    public static DailyRecordData getDailyRecordData(Bundle bundle){
        return bundle.getSerializable("ARGS_DAILY_RECORD_DATA", DailyRecordData.class);
    }
    
    public static Serializable getDateToAddInPlan(Bundle bundle){
        return bundle.getSerializable("DATE_TO_ADD_IN_PLAN", Date.class);
    }
    
    /**
     * Reads a Parcelable rather than a Serializable, so the extra must have been stored as a
     * Parcelable DataPushPremiumNotification. The result is widened to Object.
     */
    public static Object getDataPushNotification(Intent intent){
        return intent.getParcelableExtra("DATAPUSH_NOTIFICATION", DataPushPremiumNotification.class);
    }
    
    public static Serializable getPriveRiaMethod(Bundle bundle){
        return bundle.getSerializable("FAMILY_PLAN_METHOD", PriveRiaMethod.class);
    }
    
    public static Serializable getPriveRiaSource(Bundle bundle){
        return bundle.getSerializable("PriveRiaBottomSheetSource", PriveRiaSource.class);
    }
    
    /**
     * This is the Bundle counterpart of getFoodFromIntent and reads the same ARGS_FOOD key.
     */
    public static Serializable getFoodFromBundle(Bundle bundle){
        return bundle.getSerializable("ARGS_FOOD", Food.class);
    }
    
    public static Serializable getFoodFromIntent(Intent intent){
        return intent.getSerializableExtra("ARGS_FOOD", Food.class);
    }
    
    /**
     * ARGS_FOOD is shared with getFoodFromIntent. If an intent holds a single Food there,
     * getFoodFromIntent returns it and this method returns null, and the reverse happens when the
     * extra is an ArrayList.
     */
    public static Serializable getFoodList(Intent intent){
        return intent.getSerializableExtra("ARGS_FOOD", ArrayList.class);
    }
    
    /**
     * Returns InfluencerCode directly, as getReferralCode does for its class, since the typed
     * getter already yields the requested type.
     */
    public static InfluencerCode getInfluencerCode(Intent intent){
        return intent.getSerializableExtra("INFLUENCER_CODE", InfluencerCode.class);
    }
    
    public static Serializable getMealItemToCompare(Bundle bundle){
        return bundle.getSerializable("MEAL_ITEM_TO_COMPARE", MealItem.class);
    }
    
    public static Serializable getPlanSyncMember(Bundle bundle){
        return bundle.getSerializable("ARGS_PLAN_SYNC_MEMBER", PlanSyncMember.class);
    }
    
    public static ReferralCode getReferralCode(Intent intent){
        return intent.getSerializableExtra("ARGS_REFERRAL_CODE", ReferralCode.class);
    }
    
    public static Serializable getScanFoodPackage(Intent intent){
        return intent.getSerializableExtra("SCAN_FOOD_PACKAGE", ScanFoodFrontPackageWithImage.class);
    }
    
    public static Serializable getScanNutritionalLabel(Intent intent){
        return intent.getSerializableExtra("SCAN_FOOD_NUTRITIONAL_LABEL", ScanFoodNutritionLabelWithImage.class);
    }
    
    public static Serializable getSpecialOffer(Intent intent){
        return intent.getSerializableExtra("SPECIAL_OFFER", SpecialOffer.class);
    }
    
    /**
     * Yields a Boolean boxed as Serializable, not a primitive boolean. A missing
     * COMPARE_FOOD_IS_FROM_TALLARIA extra gives null, which cannot be unboxed without a check.
     */
    public static Serializable isCompareFoodFromTallaria(Intent intent){
        return intent.getSerializableExtra("COMPARE_FOOD_IS_FROM_TALLARIA", Boolean.class);
    }
    
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback){
        // Priority 0 is OnBackInvokedDispatcher.PRIORITY_DEFAULT. The callback stays registered
        // until it is unregistered from the same dispatcher.
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }

    /** The universal search's learn item a blog screen is opened with (API 33 form). */
    public static Serializable getUniversalSearchLearn(Intent intent){
        return intent.getSerializableExtra("ARGS_UNIVERSAL_SEARCH", UniversalSearchLearn.class);
    }

    /** The custom push data a blog screen is opened with (API 33 form). */
    public static Serializable getDataPushCustom(Intent intent){
        // Reads ARGS_DATA_CUSTOM as a Serializable, whereas getDataPushNotification reads its push
        // data as a Parcelable.
        return intent.getSerializableExtra("ARGS_DATA_CUSTOM", DataPushCustom.class);
    }
}

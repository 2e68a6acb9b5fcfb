/*
 * Animates a meal's calorie, carb, protein and fat figures by handing four child coroutines to
 * wl.D_2.B on the scope stored by create. All four share one TweenSpec built in invokeSuspend from
 * f0.e_2.s(400, 0, null, 6). The third child receives a float chosen here from the user's macros
 * distribution type, while the others receive the whole meal. The body returns Unit without
 * waiting on its children.
 */
package app.calendar.week;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.TweenSpec;
import app.locale.AppStrings;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.CaloriesAndMacrosPreferences;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal;

public final class MacrosEffect extends Vj.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final User user;
    public final Meal meal;
    public final Animatable caloriesFlow;
    public final Animatable carbsFlow;
    public final Animatable proteinFlow;
    public final Animatable fatFlow;
    /**
     * Null until create stores the scope, and invokeSuspend casts it to CoroutineScope.
     */
    public Object scope;

    public MacrosEffect(User user, Meal meal, Animatable animatable, Animatable animatable2, Animatable animatable3, Animatable animatable4, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.user = user;
        this.meal = meal;
        this.caloriesFlow = animatable;
        this.carbsFlow = animatable2;
        this.proteinFlow = animatable3;
        this.fatFlow = animatable4;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        MacrosEffect macrosEffect = new MacrosEffect(this.user, this.meal, this.caloriesFlow, this.carbsFlow, this.proteinFlow, this.fatFlow, continuation);
        macrosEffect.scope = obj;
        return macrosEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MacrosEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        G.n_2.Y(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        // A new spec is built on each run and shared by all four children.
        TweenSpec animatableFloatTween = f0.e_2.s(400, 0, null, 6);
        Meal meal = this.meal;
        // caloriesFlow goes to MealPlanFragment and carbsFlow to PlanAdapter, and both receive the
        // whole meal rather than a precomputed number.
        wl.D_2.B(coroutineScope, null, new MealPlanFragment(this.caloriesFlow, meal, animatableFloatTween, null), 3);
        wl.D_2.B(coroutineScope, null, new PlanAdapter(this.carbsFlow, meal, animatableFloatTween, null), 3);
        Preferences preferences = this.user.getPreferences();
        // A user with no preferences, or with no calories-and-macros preference, leaves this null,
        // and the next step treats that like a missing distribution type.
        CaloriesAndMacrosPreferences caloriesAndMacrosPreference = preferences != null ? preferences.getCaloriesAndMacrosPreference() : null;
        AppStrings helpers = AppStrings.INSTANCE;
        // A null preference or a null type both fall back to "Recomendada", so equals below never
        // runs on null. Any value other than "Keto", including the fallback, selects total carbs.
        // For example, a "Keto" user whose meal has 12 net carbs gets 12f passed to
        // FloatAnimation.
        String macrosDistributionType = (caloriesAndMacrosPreference == null || (macrosDistributionType = caloriesAndMacrosPreference.getMacrosDistributionType()) == null) ? "Recomendada" : macrosDistributionType;
        AppStrings helpers2 = AppStrings.INSTANCE;
        // Keto plans animate net carbs instead of total carbs.
        wl.D_2.B(coroutineScope, null, new FloatAnimation(this.proteinFlow, macrosDistributionType.equals("Keto") ? (float) meal.getTotalNetCarbs() : meal.getTotalCarbsWithSelectedMetric(), animatableFloatTween, null), 3);
        // fatFlow receives the whole meal, as the first two children do.
        wl.D_2.B(coroutineScope, null, new TotalFatsAnimation(this.fatFlow, meal, animatableFloatTween, null), 3);
        return kotlin.Unit.INSTANCE;
    }
}

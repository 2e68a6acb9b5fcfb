// Stand-in for the class the minifier merged into Glide's package as c_2: Compose foundation's
// ImageKt (b is Image(painter, ...) in its compiled form, with $changed and $default), plus
// CollectionsKt.listOf(element) (N), VelocityKt.Velocity (r), ScaleKt.scale (T) and
// Navigation.findNavController(activity, viewId) (D). Each hands on to the library.
package com.bumptech.glide;

import java.util.List;

import android.app.Activity;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ScaleKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.unit.VelocityKt;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import kotlin.collections.CollectionsKt;

public final class c_2 {
    private c_2() {
    }

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter) */
    public static void b(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed,
            int defaults) {
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer,
                changed, defaults);
    }

    /** listOf(element) */
    public static <T> List<T> N(T element) {
        return CollectionsKt.listOf(element);
    }

    /** Velocity(x, y), packed */
    public static long r(float x, float y) {
        return VelocityKt.Velocity(x, y);
    }

    /** modifier.scale(scaleX, scaleY) */
    public static Modifier T(Modifier modifier, float scaleX, float scaleY) {
        return ScaleKt.scale(modifier, scaleX, scaleY);
    }

    /** Navigation.findNavController(activity, viewId): the NavController of the NavHost with that view id */
    public static NavController D(Activity activity, int viewId) {
        return Navigation.findNavController(activity, viewId);
    }

    /**
     * A typewriter text in its compiled call form (messages, style, four timings in ms - the callers pass
     * e.g. 300, 0, 45, 280 -, loop, then max lines and the typed/all-typed callbacks, composer, $changed,
     * $changed1, $default): a plain stand-in that shows the messages whole in the style (TextLines), one
     * under another; a message given as an array of parts is shown joined. The timings and callbacks
     * are not run (which library composable it is can't be told).
     */
    public static void c(List<?> messages, Object style, long value1, long value2, long value3, long value4,
            boolean flag, Object option1, Object option2, Object option3, Composer composer, int changed,
            int changed1, int mask) {
        java.util.ArrayList<String> texts = new java.util.ArrayList<>();
        for (Object message : messages) {
            if (message instanceof Object[]) {
                StringBuilder joined = new StringBuilder();
                for (Object part : (Object[]) message) {
                    joined.append(part);
                }
                texts.add(joined.toString());
            } else {
                texts.add(String.valueOf(message));
            }
        }
        TextLinesKt.TextLines(texts, (androidx.compose.ui.text.TextStyle) style, composer, 0);
    }

    /**
     * A plain container of the app's compose lambdas as the Kotlin caller writes it (modifier, content;
     * app/priveria/ui/ComposeContentLambda): marked composable, so the compose compiler adds the composer
     * and changed flags and the call lands on the overload below.
     */
    @androidx.compose.runtime.Composable
    public static void j(Modifier modifier, kotlin.jvm.functions.Function0<kotlin.Unit> content) {
        throw new IllegalStateException("c_2.j runs only in a composition");
    }

    /** The compiled form of j: a Box of the modifier (none: the whole Modifier), then the content. */
    public static void j(Modifier modifier, kotlin.jvm.functions.Function0<kotlin.Unit> content, androidx.compose.runtime.Composer composer,
            int changed) {
        androidx.compose.foundation.layout.BoxKt.Box(modifier == null ? Modifier.Companion : modifier, composer, 0);
        content.invoke();
    }

    /**
     * The meal-plan builder's paywall as app/animation3/PaywallContentLambda (kind 1) writes it in Kotlin
     * (analytics, plan view model, home view model, actions): marked composable, so the call lands on the
     * compiled overload below.
     */
    @androidx.compose.runtime.Composable
    public static void h(app.sync.DraletoEventLogger analytics, app.planner2.PlanViewModel planViewModel,
            app.pushnotification.sheet.HomeViewModel homeViewModel, app.diary.MealPlanBuilderActionLambda actions) {
        throw new IllegalStateException("c_2.h runs only in a composition");
    }

    /**
     * The compiled form of h: the first commit's paywall content (app.animation3.PaywallScreen.PaywallContent)
     * with the plan and home view models and the analytics; its buy button is its own
     * MealPlanBuilderActionLambda (kind 4).
     */
    public static void h(app.sync.DraletoEventLogger analytics, app.planner2.PlanViewModel planViewModel,
            app.pushnotification.sheet.HomeViewModel homeViewModel, app.diary.MealPlanBuilderActionLambda actions,
            androidx.compose.runtime.Composer composer, int changed) {
        app.animation3.PaywallScreen.INSTANCE.PaywallContent(planViewModel, null, homeViewModel, null, null, analytics, null,
                null, composer, 0);
    }

    /**
     * The exercise settings' choice mark as app/calories/ExerciseComposablesKt (SettingRow) writes it in
     * Kotlin (selected, on tap, modifier): marked composable, so the call lands on the compiled overload below.
     */
    @androidx.compose.runtime.Composable
    public static void a(boolean selected, kotlin.jvm.functions.Function0<kotlin.Unit> onClick, Modifier modifier) {
        throw new IllegalStateException("c_2.a runs only in a composition");
    }

    /** The compiled form of a: app.calories.SettingToggle (a radio button). */
    public static void a(boolean selected, kotlin.jvm.functions.Function0<kotlin.Unit> onClick, Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed) {
        app.calories.SettingToggleKt.SettingToggle(selected, onClick, modifier, composer, 0);
    }
}

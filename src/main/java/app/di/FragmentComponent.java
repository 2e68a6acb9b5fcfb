/*
 * Fragment-level injection component, built by ActivityComponent over itself and the app
 * component. It fills fields on three kinds of base classes (fragments, bottom sheets and dialog
 * fragments), each through its own inject method. Every injected value is fetched from the app
 * component at the moment of injection, and nothing is cached here. Two fragments injected through
 * one component can therefore receive different objects if the providers hand out new ones. The
 * class declares many injector and entry-point interfaces, but its body defines only the
 * constructor and those three inject methods.
 */
package app.di;

import zones.ObserverCallback;

import Ag.ActionCallback;

import Be.AnimationCallback;

import app.data.preferences.AppPreferences;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet_GeneratedInjector;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseDialogFragment;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseDialogFragment_GeneratedInjector;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseDialogFragment_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment_GeneratedInjector;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment_MembersInjector;

import utils.FitiaUtils;

/**
 * The body adds only three inject overrides, so every other abstract method these interfaces
 * declare must already be provided elsewhere, for example as a default method, or the class would
 * not compile.
 */
public final class FragmentComponent implements app.fasting.SetUpFastFragment_GeneratedInjector, app.fasting.FasticNotificationFragment_GeneratedInjector,
        app.updatedescription.support.UpdateDescriptionFragmentInjector, app.callbacks3.PriveRiaSettingsViewModel, app.dialog.ComposeFragmentComponent,
        entrypoints.FragmentEntryPoint, app.login.ui.ComponentMarker, app.diary.ComponentMarker, app.fasting.FastingNumberOfMealsFragment_GeneratedInjector, app.callbacks3.MealPlanLoadingComponent, branelio.NewPasswordComponent, app.paywall2.PaywallRestoreSetupComponent, app.dialog.SheetComponent, app.fasting.SuccessFastingBottomSheet_GeneratedInjector, app.fasting.ChooseFastFragment_GeneratedInjector, app.payWall.freeTrial.FreeTrialNotificationPermissionInjector, app.payWall.freeTrial.YourFreeTrialExpiredInjector, branelio.ChangeProviderComponent, branelio.CheckYourEmailVerificationComponent, branelio.ConfirmYourIdentityComponent, branelio.UpdateEmailComponent, branelio.UpdatePasswordComponent, BaseFragment_GeneratedInjector, BaseBottomSheet_GeneratedInjector, BaseDialogFragment_GeneratedInjector, app.pushnotification.sheet.FragmentInjector,
        app.paywall2.PayWallComponent, app.paywall2.PayWallFreeTrialComponent, shoppinglist.ShoppingListFragmentComponent, app.login.ui.MainDashboardFragment, app.login.ui.ShareDayMealsContent, app.paywall2.SubscriptionExpiredAndCancelComponent, app.exerciselevel.FragmentComponent, app.exerciselevel.CustomFragmentComponent, app.diary.FragmentComponentEntry, app.diary.DialogComponentEntry, app.callbacks3.FoodDataUserComponent, app.callbacks3.HowToPlanMealsComponent, app.callbacks3.ObjectiveComponent,
        app.paywall2.MainFragmentInjector, app.paywall2.DetailFragmentInjector, app.paywall2.EditFragmentInjector, app.paywall2.ListFragmentInjector, app.paywall2.SearchFragmentInjector,
        app.paywall2.SettingsFragmentInjector, app.paywall2.SummaryFragmentInjector, cards.MainFragmentInjector, cards.DetailFragmentInjector,
        lists.MainFragmentInjector, lists.DetailFragmentInjector, flows.MainFragmentInjector, flows.DetailFragmentInjector,
        app.updatedescription.support.FragmentInjector, gallery.MainFragmentInjector, gallery.DetailFragmentInjector, panels.MainFragmentInjector,
        panels.DetailFragmentInjector, panels.EditFragmentInjector, app.database.FragmentInjector, Be.MainFragmentInjector,
        Be.DetailFragmentInjector, Be.EditFragmentInjector, AnimationCallback, steps.MainFragmentInjector,
        steps.DetailFragmentInjector, steps.EditFragmentInjector, sections.MainFragmentInjector, sections.DetailFragmentInjector,
        Je.FragmentInjector, areas.FragmentInjector, Pe.MainFragmentInjector, Pe.DetailFragmentInjector, Pe.EditFragmentInjector,
        Pe.ListFragmentInjector, blocks.FragmentInjector, Ye.MainFragmentInjector, Ye.DetailFragmentInjector,
        Ye.EditFragmentInjector, groups.FragmentInjector, ef.MainFragmentInjector, ef.DetailFragmentInjector,
        ef.EditFragmentInjector, app.bottomsheet.MainFragmentInjector, app.bottomsheet.DetailFragmentInjector, app.coach.FragmentInjector, app.importData.ImportDataFlowInjector, app.meal.suggestions.InjectableBottomSheetComponent, app.bottomsheet.DialogSheetInjector, app.paywall2.BottomSheetFragmentInjector, shoppinglist.InjectableBottomSheetComponent, app.blog.InjectableBottomSheetHost, app.actions.ProgressSetupLambda, app.callbacks3.FailureCodeMapper, app.login.ui.BottomSheetFragmentInjector,
        app.bottomsheet.CheckInFragment, app.meal.suggestions.CoachBottomSheetComponent, app.meal.suggestions.OptionClickListener,
        app.meal.suggestions.DialogComponentEntry, app.callbacks3.HowManyMealsComponent, app.paywall2.ClearMealSuspend,
        app.paywall2.MealPlanBlock2Component, app.actions.CoachBottomSheet, app.coach.PlanComposeContentWithArgs,
        app.diary.MainFragmentInjector, app.diary.DetailFragmentInjector, app.diary.EditFragmentInjector, app.diary.ListFragmentInjector,
        app.diary.SearchFragmentInjector, app.diary.SettingsFragmentInjector, app.diary.SummaryFragmentInjector, zones.FragmentInjector,
        ObserverCallback, layouts.MainFragmentInjector, layouts.DetailFragmentInjector, layouts.EditFragmentInjector,
        layouts.ListFragmentInjector, widgets.MainFragmentInjector, widgets.DetailFragmentInjector, widgets.EditFragmentInjector,
        frames.MainFragmentInjector, frames.DetailFragmentInjector, frames.EditFragmentInjector, frames.ListFragmentInjector,
        frames.SearchFragmentInjector, frames.SettingsFragmentInjector, frames.SummaryFragmentInjector,
        frames.HistoryFragmentInjector, menus.MainFragmentInjector, menus.DetailFragmentInjector, menus.EditFragmentInjector,
        menus.ListFragmentInjector, menus.SearchFragmentInjector, menus.SettingsFragmentInjector, menus.SummaryFragmentInjector,
        menus.HistoryFragmentInjector, menus.PickerFragmentInjector, menus.FilterFragmentInjector, menus.InfoFragmentInjector,
        menus.OverviewFragmentInjector, menus.PreviewFragmentInjector, menus.ResultFragmentInjector, menus.ItemFragmentInjector,
        menus.OptionsFragmentInjector, menus.IntroFragmentInjector, menus.ReviewFragmentInjector, menus.StatusFragmentInjector,
        menus.TabFragmentInjector, menus.PageFragmentInjector, menus.SheetFragmentInjector, menus.DialogFragmentInjector,
        menus.FormFragmentInjector, menus.CardFragmentInjector, Nf.MainFragmentInjector, Nf.DetailFragmentInjector,
        Nf.EditFragmentInjector, Nf.ListFragmentInjector, Nf.SearchFragmentInjector, Nf.SettingsFragmentInjector,
        Nf.SummaryFragmentInjector, Nf.HistoryFragmentInjector, Uf.MainFragmentInjector, Uf.DetailFragmentInjector,
        wizards.MainFragmentInjector, wizards.DetailFragmentInjector, Zf.MainFragmentInjector, Zf.DetailFragmentInjector,
        Zf.EditFragmentInjector, Zf.ListFragmentInjector, Zf.SearchFragmentInjector, Zf.SettingsFragmentInjector,
        Zf.SummaryFragmentInjector, Zf.HistoryFragmentInjector, hubs.MainFragmentInjector, hubs.DetailFragmentInjector,
        hubs.EditFragmentInjector, hubs.ListFragmentInjector, hubs.SearchFragmentInjector, hubs.SettingsFragmentInjector,
        hubs.SummaryFragmentInjector, sheets.MainFragmentInjector, sheets.DetailFragmentInjector, lg.MainFragmentInjector,
        lg.DetailFragmentInjector, boards.FragmentInjector, feeds.MainFragmentInjector, feeds.DetailFragmentInjector,
        feeds.EditFragmentInjector, feeds.ListFragmentInjector, feeds.SearchFragmentInjector, sg.FragmentInjector,
        app.planner2.MainFragmentInjector, app.planner2.DetailFragmentInjector, tiles.MainFragmentInjector, tiles.DetailFragmentInjector,
        tiles.EditFragmentInjector, tiles.ListFragmentInjector, tiles.SearchFragmentInjector, tiles.SettingsFragmentInjector,
        tiles.SummaryFragmentInjector, tiles.HistoryFragmentInjector, tiles.PickerFragmentInjector, tiles.FilterFragmentInjector,
        tiles.InfoFragmentInjector, tiles.OverviewFragmentInjector, tiles.PreviewFragmentInjector, tiles.ResultFragmentInjector,
        tiles.ItemFragmentInjector, tiles.OptionsFragmentInjector, slides.MainFragmentInjector, slides.DetailFragmentInjector,
        slides.EditFragmentInjector, slides.ListFragmentInjector, slides.SearchFragmentInjector, slides.SettingsFragmentInjector,
        Ag.MainFragmentInjector, Ag.DetailFragmentInjector, Ag.EditFragmentInjector, ActionCallback, Ag.ListFragmentInjector,
        Ag.SearchFragmentInjector, Ag.SettingsFragmentInjector, Ag.SummaryFragmentInjector, stacks.MainFragmentInjector,
        stacks.DetailFragmentInjector, stacks.EditFragmentInjector, Dg.MainFragmentInjector, Dg.DetailFragmentInjector,
        Dg.EditFragmentInjector, Dg.ListFragmentInjector, shelves.MainFragmentInjector, shelves.DetailFragmentInjector,
        shelves.EditFragmentInjector, lanes.FragmentInjector, tracks.FragmentInjector, Og.MainFragmentInjector,
        Og.DetailFragmentInjector, Og.EditFragmentInjector, routes.MainFragmentInjector, routes.DetailFragmentInjector,
        stages.MainFragmentInjector, stages.DetailFragmentInjector, Yg.MainFragmentInjector, Yg.DetailFragmentInjector,
        Yg.EditFragmentInjector, rooms.FragmentInjector, halls.FragmentInjector, wings.FragmentInjector,
        floors.MainFragmentInjector, floors.DetailFragmentInjector, docks.FragmentInjector, bays.FragmentInjector,
        qh.FragmentInjector, pages.MainFragmentInjector, pages.DetailFragmentInjector, pages.EditFragmentInjector,
        pages.ListFragmentInjector, pages.SearchFragmentInjector, pages.SettingsFragmentInjector, ports.MainFragmentInjector,
        ports.DetailFragmentInjector, ports.EditFragmentInjector, ports.ListFragmentInjector, gates.FragmentInjector,
        Bh.MainFragmentInjector, Bh.DetailFragmentInjector, Bh.EditFragmentInjector, Bh.ListFragmentInjector,
        Bh.SearchFragmentInjector, Bh.SettingsFragmentInjector, Bh.SummaryFragmentInjector, Bh.HistoryFragmentInjector,
        Bh.PickerFragmentInjector, Bh.FilterFragmentInjector, tabs.MainFragmentInjector, tabs.DetailFragmentInjector,
        doors.MainFragmentInjector, doors.DetailFragmentInjector, doors.EditFragmentInjector, views.FragmentInjector,
        rows.FragmentInjector, Oh.FragmentInjector, columns.MainFragmentInjector, columns.DetailFragmentInjector,
        grids.MainFragmentInjector, grids.DetailFragmentInjector, grids.EditFragmentInjector, app.recipes.coroutines.MainFragmentInjector,
        app.recipes.coroutines.DetailFragmentInjector, tables.MainFragmentInjector, tables.DetailFragmentInjector, tables.EditFragmentInjector,
        teamchat.FragmentInjector, charts.MainFragmentInjector, charts.DetailFragmentInjector, graphs.FragmentInjector,
        plots.FragmentInjector, atlases.FragmentInjector, trees.FragmentInjector, nodes.FragmentInjector, Oi.FragmentInjector,
        app.fasting.FasticMainFragment_GeneratedInjector,
        app.fasting.FasticHistoryFragment_GeneratedInjector,
        lifecycle.FragmentViewModelEntryPoint, generated.Reporter, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.FragmentComponent {
    // The activity component this one was built over. The inject methods below read only the app
    // component, but as long as this object is reachable, so is its activity component.
    public final ActivityComponent activityComponent;
    // Every value injected below comes from this component's providers or from its
    // createUserRepository method.
    public final AppComponent appComponent;

    // Stores both references without checking them. A null app component would surface as a
    // NullPointerException at the first inject call, not here.
    public FragmentComponent(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    // Sets two fields on a BaseFragment: the analytics-manager slot receives the object
    // createUserRepository returns, and the utils slot receives the value from appUtilsProvider.
    // injectBaseDialogFragment sets the same pair from the same sources.
    @Override
    public void injectBaseFragment(BaseFragment baseFragment) {
        // createUserRepository is called once per injection, so each fragment gets what that call
        // returns rather than a value shared through this component.
        BaseFragment_MembersInjector.injectDraletoAnalyticsManager(baseFragment, this.appComponent.createUserRepository());
        // The provider value is cast to FitiaUtils; any other type raises ClassCastException
        // during injection.
        BaseFragment_MembersInjector.injectDraletoUtilsRefactor(baseFragment, (FitiaUtils) this.appComponent.appUtilsProvider.get());
    }

    // Sets four fields, the most of the three inject methods: utils and analytics as for
    // fragments, plus preferences and a sheet-state manager. The preferences come from the
    // sharedPreferences field, while ActivityComponent injects activities from
    // sharedPreferencesUtilsProvider. The two paths therefore read different provider fields, and
    // rebinding one does not change the other.
    @Override
    public void injectBaseBottomSheet(BaseBottomSheet baseBottomSheet) {
        // The same providers the sheet bases read: FitiaUtils from the data-store slot, the
        // preferences and the sheet-state manager from their app-level providers.
        BaseBottomSheet_MembersInjector.injectDraletoUtilsRefactor(baseBottomSheet, (FitiaUtils) this.appComponent.appUtilsProvider.get());
        BaseBottomSheet_MembersInjector.injectDraletoAnalyticManager(baseBottomSheet, this.appComponent.createUserRepository());
        // The raw provider value is cast to AppPreferences, and the cast fails if that provider
        // yields another type.
        BaseBottomSheet_MembersInjector.injectSharedPreferences(baseBottomSheet, (AppPreferences) this.appComponent.sharedPreferences.get());
        // The sheet-state manager is whatever the syncClient provider returns, cast to
        // BottomSheetStateManager. If that provider yields a type that is not one, injecting any
        // bottom sheet throws ClassCastException.
        BaseBottomSheet_MembersInjector.injectBottomSheetStateManager(baseBottomSheet, (BottomSheetStateManager) this.appComponent.syncClient.get());
    }

    // Sets the same two values as injectBaseFragment, from the same sources, in the reverse order,
    // through the dialog fragment's own setters. No preferences are injected here.
    @Override
    public void injectBaseDialogFragment(BaseDialogFragment baseDialogFragment) {
        // Fetched fresh from the provider, as in the other two inject methods.
        BaseDialogFragment_MembersInjector.injectDraletoUtilsRefactor(baseDialogFragment, (FitiaUtils) this.appComponent.appUtilsProvider.get());
        BaseDialogFragment_MembersInjector.injectDraletoAnalyticManager(baseDialogFragment, this.appComponent.createUserRepository());
    }
}

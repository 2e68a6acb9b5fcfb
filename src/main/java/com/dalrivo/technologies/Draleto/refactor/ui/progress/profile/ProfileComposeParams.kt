package com.dalrivo.technologies.Draleto.refactor.ui.progress.profile

import account.AccountViewModel
import androidx.fragment.app.Fragment
import app.data.preferences.AppPreferences
import app.database.DatabaseViewModel
import app.exercises.PlanExerciseViewModel
import app.plan.actions.ConfigurationPlanViewModel
import app.planner2.PlannerViewModel
import app.progress.CheckInViewModel
import app.pushnotification.sheet.HomeViewModel
import app.sync.DraletoEventLogger
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import fasting.FastingViewModel
import plansync.PlanSyncViewModel
import priveria.coroutines.PriveRiaViewModel
import utils.FitiaUtils

/**
 * The profile screen's [ComposeParams], its view models given by the role they play there:
 * sharedViewModel the main screen's, viewModel the plan's, mProductsViewModel the food database's,
 * mPlansViewModel the plan configuration's, mPreferencesViewModel the exercises', mRecordsViewModel
 * the check-ins', mUtils the app's utilities, invitationSessionViewModel the family plan's,
 * mCyclesViewModel the fasting one, encryptedPrefs the app's preferences, draletoAnalyticManager the
 * event logger, mFastingRecordsViewModel the account's and planSyncViewModel the shared plan's.
 */
fun ComposeParams(
    fragment: Fragment?,
    sharedViewModel: HomeViewModel?,
    viewModel: PlannerViewModel?,
    mProductsViewModel: DatabaseViewModel?,
    mPlansViewModel: ConfigurationPlanViewModel?,
    mPreferencesViewModel: PlanExerciseViewModel?,
    mRecordsViewModel: CheckInViewModel?,
    mUtils: FitiaUtils?,
    invitationSessionViewModel: PriveRiaViewModel?,
    mCyclesViewModel: FastingViewModel?,
    encryptedPrefs: AppPreferences?,
    draletoAnalyticManager: DraletoEventLogger?,
    mFastingRecordsViewModel: AccountViewModel?,
    planSyncViewModel: PlanSyncViewModel?,
): ComposeParams = ComposeParams(
    fragment = fragment,
    menuSharedViewModel = sharedViewModel,
    planViewModel = viewModel,
    databaseViewModel = mProductsViewModel,
    configurationPlanViewModel = mPlansViewModel,
    exerciseViewModel = mPreferencesViewModel,
    progressViewModel = mRecordsViewModel,
    draletoUtilsRefactor = mUtils,
    profileViewModel = invitationSessionViewModel,
    fasticViewModel = mCyclesViewModel,
    planSyncViewModel = planSyncViewModel,
    sharedPreferencesDraleto = encryptedPrefs,
    draletoAnalyticsmanager = draletoAnalyticManager,
    accountViewModel = mFastingRecordsViewModel,
)

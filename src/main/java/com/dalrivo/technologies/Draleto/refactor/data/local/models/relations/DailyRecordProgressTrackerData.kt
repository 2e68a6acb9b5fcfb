/*
 * Turns a stored daily record and its meal relations into the immutable snapshot used by the
 * progress tracker. The single conversion method first keeps only the meals whose ID matches the
 * record ID. It then builds a mutable MealProgress, filling in the extra nutrient targets from the
 * current session user when any are missing, and reads the computed progress values from it. Those
 * values, the targets, the water data and the steps and sleep data are copied into immutable
 * holders and returned together.
 */
package com.dalrivo.technologies.Draleto.refactor.data.local.models.relations

import app.analytics.flags.UserSession

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.DailyRecorDTOProgressTracker
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.DailyRecordImmutableProgressTracker
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.MealProgressImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.NutritionLabelImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WaterProgressImmutable

/**
 * Relación que combina DailyRecorDTOProgressTracker con sus meals
 */
data class DailyRecordProgressTrackerData(
    val dailyRecordModel: DailyRecorDTOProgressTracker,
    val meals: List<MealsRelations>
) {
    /**
     * Convierte esta relación completa a un DailyRecordImmutableProgressTracker
     */
   fun toDailyRecordProgressTrackerImmutable(): DailyRecordImmutableProgressTracker {
        // Keeps a meal only if its mealID, with the first four and last two characters dropped,
        // equals its dailyRecordID with the first four dropped. For example, dailyRecordID
        // "DRxx1234" gives "1234", and mealID "MLxx1234_2" also gives "1234", so that meal is
        // kept. substring throws if a mealID is shorter than six characters or a dailyRecordID is
        // shorter than four.
        val mealsImmutableList=meals.filter { mealRelation ->
            mealRelation.meal.mealID.substring(4, mealRelation.meal.mealID.length-2) == mealRelation.meal.dailyRecordID.substring(4,mealRelation.meal.dailyRecordID.length)
        }
        // Si falta algún objetivo extra, se recalculan a partir del usuario actual
        val user = if (dailyRecordModel.mealProgress.targetSaturatedFats == null || dailyRecordModel.mealProgress.targetTransFat == null ||dailyRecordModel.mealProgress.targetSalt == null || dailyRecordModel.mealProgress.targetSodium == null || dailyRecordModel.mealProgress.targetFiber == null || dailyRecordModel.mealProgress.targetSugars == null){
            // The user is needed only when at least one of the six extra targets is null. If there
            // is no session user in that case, the !! throws a NullPointerException.
            UserSession.user!!
        }else{
            // When all six extra targets are stored, no user is read and the stored values are
            // used unchanged.
            null
        }
        // The extra targets are recalculated from the user and the stored calorie target. Whenever
        // they are recalculated, all six stored values are replaced below, not only the missing
        // ones.
        val extraMacros = if (user != null ){DailyRecordModel.calculateExtraMacros(user, dailyRecordModel.mealProgress.targetCalories)}else null
        // Only the meals kept by the filter are converted with toMeal. The progress values read in
        // the next step therefore come from this filtered list and the resolved targets.
        val mealProgress = MealProgress(
            targetCalories = dailyRecordModel.mealProgress.targetCalories,
            targetProteins = dailyRecordModel.mealProgress.targetProteins,
            targetCarbs = dailyRecordModel.mealProgress.targetCarbs,
            targetFats = dailyRecordModel.mealProgress.targetFats,
            targetFiber = if (extraMacros != null) extraMacros.targetFiber else dailyRecordModel.mealProgress.targetFiber,
            targetSugars =if (extraMacros != null) extraMacros.targetSugars else dailyRecordModel.mealProgress.targetSugars,
            targetSodium = if (extraMacros != null) extraMacros.targetSodium else dailyRecordModel.mealProgress.targetSodium,
            targetSalt = if (extraMacros != null) extraMacros.targetSalt else dailyRecordModel.mealProgress.targetSalt,
            targetSaturatedFats = if (extraMacros != null) extraMacros.targetSaturatedFats else dailyRecordModel.mealProgress.targetSaturatedFats,
            targetTransFat = if (extraMacros != null) extraMacros.targetTransFats else dailyRecordModel.mealProgress.targetTransFat,
            consumedCalories = dailyRecordModel.mealProgress.consumedCalories,
            isCompletedDayEventLogged = dailyRecordModel.mealProgress.isCompletedDayEventLogged,
            meals = mealsImmutableList.map{it.toMeal()},
            fixedStatus = dailyRecordModel.mealProgress.fixedStatus,
            didShowLoggedDayStreakNotification = dailyRecordModel.mealProgress.didShowLoggedDayStreakNotification,
            didShowPerfectDayStreakNotification = dailyRecordModel.mealProgress.didShowPerfectDayStreakNotification,
            isLoggedDayEventLogged = dailyRecordModel.mealProgress.isLoggedDayEventLogged,
            isLoggedDayOutOfRangeEventLogged = dailyRecordModel.mealProgress.isLoggedDayOutOfRangeEventLogged
            )

        // Each label field comes from one of the progress properties of the MealProgress built
        // above. The label reflects the filtered meals, not every relation that was passed in.
        val immutableNutritionLabel=NutritionLabelImmutable(
            calories =mealProgress.progressCalories,
            proteins=mealProgress.progressProteins,
            fats = mealProgress.progressFats,
            satFats= mealProgress.progressSaturatedFat,
            transFats = mealProgress.progressTransFat,
            carbs =  mealProgress.progressCarbs,
            sugars = mealProgress.progressSugar,
            fiber = mealProgress.progressFibers,
            sodium = mealProgress.progressSodium,
            salt = mealProgress.progressSalt,
            netCarbs = mealProgress.progressNetCarbs
        )
        // Copies only the targets, consumed calories and fixedStatus. The meal list and the
        // notification and event-logged flags are not carried into the immutable meal progress.
        val mealProgressIm= MealProgressImmutable(
            targetCalories=mealProgress.targetCalories,
            targetProteins=mealProgress.targetProteins,
            targetCarbs=mealProgress.targetCarbs,
            targetFats=mealProgress.targetFats,
            targetFiber=mealProgress.targetFiber,
            targetSugars=mealProgress.targetSugars,
            targetSodium=mealProgress.targetSodium,
            targetSalt=mealProgress.targetSalt,
            targetSaturatedFats=mealProgress.targetSaturatedFats,
            targetTransFat = mealProgress.targetTransFat,
            consumedCalories =mealProgress.consumedCalories,
            fixedStatus = mealProgress.fixedStatus
        )
       // The water progress is copied field by field from the stored record without any change.
       val waterProgressIm= WaterProgressImmutable(
            containerType=dailyRecordModel.waterProgress.containerType,
            containerVolumeInMl=dailyRecordModel.waterProgress.containerVolumeInMl,
            totalNumberOfContainers=dailyRecordModel.waterProgress.totalNumberOfContainers,
            consumedNumberOfContainers=dailyRecordModel.waterProgress.consumedNumberOfContainers,
            importedMl=dailyRecordModel.waterProgress.importedMl,
            offsetMl=dailyRecordModel.waterProgress.offsetMl
        )

        // The record ID, registration date, steps data and sleep data are passed through from the
        // stored record. Only the nutrition and meal parts come from the recomputed MealProgress.
        return DailyRecordImmutableProgressTracker(
            dailyRecordId= dailyRecordModel.dailyRecordID,
            registrationDate= dailyRecordModel.registrationDate,
            nutritionalLabel=immutableNutritionLabel,
            mealProgress=mealProgressIm,
            stepsData=dailyRecordModel.stepsData,
            sleepData = dailyRecordModel.sleepData,
            waterProgress=waterProgressIm
        )
    }
}

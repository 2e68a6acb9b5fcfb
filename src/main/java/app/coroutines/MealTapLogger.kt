/*
 * Logs one of two analytics events for a meal tap, picked by variant: 0 sends
 * adjustServingsMealTap and any other value sends copyMealTap. Both events carry the current
 * user's premium flag and write a debug log line, and a null current user throws.
 */
package app.coroutines

import android.os.Bundle
import android.util.Log
import app.sync.AnalyticsLogger
import app.sync.UserRepository

class MealTapLogger(    val analytics: AnalyticsLogger,
                        val userRepository: UserRepository,
                        val variant: Int) {

      suspend fun logMealTap(){

          when(variant){
              0 -> {
                  userRepository.getCurrentUser()!!.let {

                      val bundle = Bundle().apply {

                          // The flag is sent as the string "true" or "false", not as a boolean
                          // parameter.
                          putString("isPremium", it.isPremium.toString())
                      }

                      Log.d("logEvent", "---------- adjustServingsMealTap $bundle==============")

                      analytics.firebaseAnalytics.logEvent("adjustServingsMealTap", bundle)
              }
              }

              else -> {
                  userRepository.getCurrentUser()!!.let {

                          Log.d("logEvent", "---------- copyMealTap ==============")

                          val bundle = Bundle().apply {

                              putString("isPremium", it.isPremium.toString())
                          }

                          analytics.firebaseAnalytics.logEvent("copyMealTap", bundle)
                      }
              }
          }
      }

  }

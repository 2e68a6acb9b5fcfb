/*
 * Holds one weight entry in a serializable, read-only form and converts it to and from the Weight
 * model, copying the image list each way. Display helpers format the value to two decimals,
 * optionally through a mass conversion chosen by the session user's imperial flag. The calendar
 * day can be rebuilt from the uid, while the hour and minute come from the stored registration
 * date.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

import app.locale.WeightSource

import app.analytics.flags.UserSession

import androidx.annotation.Keep

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight

import app.util.dates.AppUtils

import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import units.convertMass
import units.toDecimalString

@Keep
data class WeightImmutable(
    val uid: String,
    val value: Double?,
    val registrationDateUTC: Date,
    val images: List<String>,
    val source: String?
) : Serializable {

    /**
     * A null value gives null; convertMass(false) is applied only when a current user exists and
     * isImperialMassVolume is true.
     */
    fun getValueInLbs(): String? = if (UserSession.currentUser?.isImperialMassVolume == true) value?.convertMass(false)?.toDecimalString(2) else value?.toDecimalString(2)
    /**
     * Copies images into a new list and falls back to the DRALETO source when source is null.
     */
    fun toWeight() = Weight(
        id = uid,
        value = value,
        registrationDate = registrationDateUTC,
        images = ArrayList(images),
        source = source ?: WeightSource.DRALETO.value
    )


    /**
     * Falls back to registrationDateUTC whenever the uid cannot be parsed, so callers always get a
     * date.
     */
    fun fetchRealRegistrationDate(): Date {
        try {
            // The uid carries the day, month and year separated by "_" after its first four characters.
            val nameFragments = this.uid.substring(4, this.uid.length).split("_")
            // getInstance starts from the current time, so seconds and milliseconds come from the
            // call time, not from the stored date.
            val realDateFromUUID = Calendar.getInstance()
            realDateFromUUID.set(Calendar.DAY_OF_MONTH, nameFragments[0].toInt())
            // Calendar months are zero-based, so a uid month of 1 becomes 0.
            realDateFromUUID.set(Calendar.MONTH, (nameFragments[1].toInt() - 1))
            realDateFromUUID.set(Calendar.YEAR, nameFragments[2].toInt())
            val registrationDate = Calendar.getInstance()
            registrationDate.time = this.registrationDateUTC
            // Hour and minute are read in the default time zone that Calendar.getInstance uses.
            realDateFromUUID.set(Calendar.HOUR_OF_DAY, registrationDate[Calendar.HOUR_OF_DAY])
            realDateFromUUID.set(Calendar.MINUTE, registrationDate[Calendar.MINUTE])

            return realDateFromUUID.time
        } catch (e: Exception) {
            e.printStackTrace()
            return this.registrationDateUTC
        }
    }

    companion object {

        private val dummyWeight = WeightImmutable(
            uid = "dummy_uid_123",
            value = 75.5,
            registrationDateUTC = Date(),
            images = listOf("https://cdn.aptoide.com/imgs/4/a/8/4a815f2748aa1ef80962753297210d21_fgraphic.png"),
            source = "manual_entry"
        )

        /**
         * Adds two entries for each index from 0 to 9, twenty in all; both entries share the
         * index-prefixed uid and the date from AppUtils.addWeekDays with -index.
         */
        fun getDummyWeghts(): MutableList<WeightImmutable> {
            val weights: MutableList<WeightImmutable> = mutableListOf()
            repeat(10) { index ->
                weights.add(
                    WeightImmutable(
                        "${index.toString()}dummy_uid_123",
                        75.5,
                        AppUtils.addWeekDays(-index, Date()),
                        listOf("https://cdn.aptoide.com/imgs/4/a/8/4a815f2748aa1ef80962753297210d21_fgraphic.png$index"),
                        "manual_entry"
                    )
                )

                weights.add(
                    WeightImmutable(
                        "${index.toString()}dummy_uid_123",
                        75.5,
                        AppUtils.addWeekDays(-index, Date()),
                        listOf("https://hips.hearstapps.com/hmg-prod/images/dog-puppy-on-garden-royalty-free-image-1586966191.jpg?crop=0.752xw:1.00xh;0.175xw,0&resize=1200:*"),
                        "manual_entry"
                    )
                )
            }
            return weights
        }

        /**
         * Returns the same instance on each call; its registration date was set when the companion
         * was initialised.
         */
        fun getDummyWeight(): WeightImmutable {
            return dummyWeight
        }
    }
}

/** Read-only copy of this weigh-in for the progress screens (the images copied). */
fun Weight.toWeightImmutable(): WeightImmutable =
    WeightImmutable(uid = uid, value = value, registrationDateUTC = registrationDateUTC, images = ArrayList(images), source = source)

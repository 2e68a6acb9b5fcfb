// The serializers below are kotlinx.serialization internals, used the way generated code uses them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.providers

import cancellation.FamilyPlanCancellationSubscription
import app.paywall.HealthCost
import cancellation.HelpUsToImprove
import cancellation.ManageCancellationSpecialOfferForYou
import cancellation.ManageFinalConafirmatino
import app.paywall.ManageSubscription
import cancellation.ManageSubscriptionAfterPurchaseCancellationOffer
import app.paywall.ManageSubscriptionAvailablePlans
import app.paywall.ManageSubscriptionCancelled
import cancellation.RenewalSubscription

import pricing.CountryPricing

import serialization.FormatDefaults
import serialization.ModuleDefaults

import ui.LocalDefaults

import kotlinx.coroutines.Dispatchers

import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.StringSerializer

import com.bumptech.glide.InstanceFactory

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.ProfileUIState

import java.util.Calendar
import java.util.Locale

/**
 * Supplies default values chosen by kind, which is fixed at construction, so one class can serve
 * as the no-argument default function for many call sites, such as kind 0 for the composition
 * local in CompositionDefaults.
 */
class DefaultsFactory(val kind: Int) : Function0<Any?> {

    /**
     * The when on kind computes its value on every call and caches nothing, so kinds 6, 17, 18, 26
     * and 27 return a new object each time; the result is typed Any?, so callers must cast it, and
     * a kind that does not match the caller fails only where the value is cast or used.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // error throws IllegalStateException, so a read of the local with no provider in scope
            // fails at once instead of yielding a null owner.
            0 -> error("CompositionLocal LocalSavedStateRegistryOwner not present")
            1 -> 10_000
            // A serializer for lists of strings, built from the library's internal list and string
            // serializers.
            2 -> ArrayListSerializer(StringSerializer)
            3 -> 10
            // Kinds 4 and 20 both yield null.
            4 -> null
            5 -> ProfileUIState.defaultOnDismiss
            6 -> Calendar.getInstance()
            // Each object serializer pairs a serial name with the singleton instance and an empty
            // annotation array; the name becomes the descriptor's serial name, so changing it
            // changes how formats identify that object.
            7 -> ObjectSerializer("com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.cancelationFlow.compose.CancellationFlowNav.FamilyPlanCancellationSubscription", FamilyPlanCancellationSubscription, arrayOf())
            8 -> ObjectSerializer("com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.cancelationFlow.compose.CancellationFlowNav.HealthCost", HealthCost, arrayOf())
            9 -> ObjectSerializer("com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.cancelationFlow.compose.CancellationFlowNav.HelpUsToImprove", HelpUsToImprove, arrayOf())
            10 -> ObjectSerializer("com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.cancelationFlow.compose.CancellationFlowNav.ManageCancellationSpecialOfferForYou", ManageCancellationSpecialOfferForYou, arrayOf())
            11 -> ObjectSerializer("com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.cancelationFlow.compose.CancellationFlowNav.ManageFinalConafirmatino", ManageFinalConafirmatino, arrayOf())
            12 -> ObjectSerializer("com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.cancelationFlow.compose.CancellationFlowNav.ManageSubscription", ManageSubscription, arrayOf())
            13 -> ObjectSerializer("com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.cancelationFlow.compose.CancellationFlowNav.ManageSubscriptionAfterPurchaseCancellationOffer", ManageSubscriptionAfterPurchaseCancellationOffer, arrayOf())
            14 -> ObjectSerializer("com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.cancelationFlow.compose.CancellationFlowNav.ManageSubscriptionAvailablePlans", ManageSubscriptionAvailablePlans, arrayOf())
            15 -> ObjectSerializer("com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.cancelationFlow.compose.CancellationFlowNav.ManageSubscriptionCancelled", ManageSubscriptionCancelled, arrayOf())
            16 -> ObjectSerializer("com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.cancelationFlow.compose.CancellationFlowNav.RenewalSubscription", RenewalSubscription, arrayOf())
            17 -> {
                val values = CountryPricing.entries
                // Keys are enum names uppercased with Locale.ROOT so the keys do not depend on the
                // device locale; if two names differ only in case, associateBy keeps the later
                // entry.
                values.associateBy { it.name.uppercase(Locale.ROOT) }
            }

            // Maps two-letter ISO country codes to ISO currency codes; several countries share
            // EUR, so the map cannot be inverted, and a country not listed gives null from get.
            18 -> mapOf(
                "DZ" to "DZD", "AU" to "AUD", "DE" to "EUR", "FR" to "EUR", "ES" to "EUR", "IT" to "EUR",
                "US" to "USD", "BD" to "BDT", "BO" to "BOB", "BR" to "BRL", "BG" to "BGN", "CM" to "XAF",
                "CA" to "CAD", "CL" to "CLP", "CO" to "COP", "CR" to "CRC", "CZ" to "CZK", "SN" to "XOF",
                "DK" to "DKK", "EG" to "EGP", "GE" to "GEL", "GH" to "GHS", "GB" to "GBP", "HK" to "HKD",
                "HU" to "HUF", "IN" to "INR", "ID" to "IDR", "IQ" to "IQD", "IL" to "ILS", "JP" to "JPY",
                "JO" to "JOD", "KZ" to "KZT", "KE" to "KES", "CH" to "CHF", "MO" to "MOP", "MY" to "MYR",
                "MX" to "MXN", "MA" to "MAD", "MM" to "MMK", "NZ" to "NZD", "NG" to "NGN", "NO" to "NOK",
                "PK" to "PKR", "PY" to "PYG", "PE" to "PEN", "PH" to "PHP", "PL" to "PLN", "QA" to "QAR",
                "RO" to "RON", "RU" to "RUB", "SA" to "SAR", "RS" to "RSD", "SG" to "SGD", "ZA" to "ZAR",
                "KR" to "KRW", "LK" to "LKR", "SE" to "SEK", "TW" to "TWD", "TZ" to "TZS", "TH" to "THB",
                "TR" to "TRY", "UA" to "UAH", "AE" to "AED", "VN" to "VND"
            )
            // Dispatcher intended for blocking I/O work.
            19 -> Dispatchers.IO
            20 -> null
            // Reads the shared value when invoke runs, not when the factory is built.
            21 -> LocalDefaults.value
            22 -> InstanceFactory.newInstance()
            23 -> {
                // Kinds 23 to 25 only print a fixed message and return Unit, serving as callbacks
                // whose sole effect is logging.
                println("click3")
                Unit
            }
            24 -> {
                println("com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.Item Seleccionado")
                Unit
            }
            25 -> {
                println("com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.Item Nothing Selected")
                Unit
            }
            // arrayOf with Int arguments gives a boxed Array<Int>, not IntArray; because a new
            // array is built per call, one caller's changes never reach later calls.
            26 -> arrayOf(15, 29, 43, 57)
            27 -> arrayOf(20, 30)
            // Any kind above 28, or below 0, falls through to the else branch.
            28 -> ModuleDefaults.value
            else -> FormatDefaults.value
        }
    }
}

/*
 * Models a subscription product or offer shown on a paywall, and turns Google Play Billing
 * ProductDetails into such products. The companion's fetchPricesWithPlayBilling reads one
 * ProductDetails together with the whole product list, which supplies the monthly reference price.
 * From these it derives price text, per-month text, a discount and an offer token, and appends
 * ProductBillingClient instances to a list the caller owns. The store IDs it assigns are the keys
 * that fetchPaywallProductUiState and fetchTitleAndPriceEachMonth switch on. An ID produced on one
 * side but missing on the other either throws Failure.InconsistentData or yields empty title and
 * price text. The helpers fetchPriceSymbol, fetchPriceNormal and fetchPriceByMonth format prices
 * for the mapping and for other callers.
 */
package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products

import android.content.Context
import android.util.Log
import com.android.billingclient.api.ProductDetails
import com.google.gson.Gson
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.data.local.models.products.ProductsBillingClientModel
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallProductUiState
import app.locale.DiscountConstants
import app.util.dates.AppUtils as DateUtils
import analytics2.CrashLogger
import numbers.NumberFormatUtils
import app.chat.ui.toTitleCase
import units.UnitConverter
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * One purchasable product or offer, holding both display strings and the raw ProductDetails needed
 * to buy it. price and priceByMonth are preformatted text, while priceDouble is the same price as
 * a number and drives the per-day figures. token is the offer token picked during mapping.
 * discount has no fixed format: the mapping stores plain digits such as "20", texts such as "50%",
 * or "". discount and isActivated are the only mutable fields. isActivated is not passed to the
 * Products base class or to toModel.
 */
data class ProductBillingClient(
    override val storeID: String,
    override val price: String,
    override val priceByMonth: String,
    override val currencySymbol: String,
    override var discount: String,
    val token: String,
    val precioTachado: String = "",
    val productDetails: ProductDetails?,
    val priceDouble: Double,
    val priceWithDiscount: String? = null,
    var isActivated: Boolean = false
) : Products(storeID, price, priceByMonth, currencySymbol, discount), Serializable {

    /**
     * Currency text read from either end of price. A leading run of non-digits is tried first,
     * then a trailing one, and the match is trimmed. "S/ 149.90" gives "S/" and "89,99 EUR" gives
     * "EUR". A price that both starts and ends with a digit, such as a bare "19,99", matches
     * neither alternative and yields null.
     */
    val priceCurrencySymbol: String?
        get() {
            val groups = Regex("^(\\D+)|(\\D+)$").find(price.trim())?.groups ?: return null
            // groups[1] is set only when the leading alternative matched and groups[2] only for
            // the trailing one. Because \D+ also swallows the separating space, trim is needed to
            // drop it.
            val symbol = groups[1]?.value ?: groups[2]?.value ?: return null
            return symbol.trim()
        }

    /**
     * Returns the months of the first DiscountConstants entry whose id equals storeID, in
     * declaration order. Returns null when no entry has that id.
     */
    fun timeOfSubscription(): Int? =
        DiscountConstants.entries.firstOrNull { it.id == storeID }?.months

    /**
     * These are the same three IDs that fetchEquivalentOffer maps to a base ID. An ID added to one
     * of the two and not the other makes them disagree about which products are introductory
     * offers.
     */
    val isIntroductoryOffer: Boolean
        get() = "P3M_1" == this.storeID ||
                "P6M_1" == this.storeID ||
                "draleto_premium_12_intro" == this.storeID

    /**
     * Writes storeID, price, priceByMonth and priceDouble to standard output. Because s already
     * ends in a newline and println adds another, the entry is followed by a blank line.
     */
    fun print() {
        var s = "id $storeID price $price price by month $priceByMonth"
        s += " priceDouble $priceDouble"
        s += "\n"
        println(s)
    }

    /**
     * Normalizes discount to "<number>%" for display, bumping a value that ends in 9 up by one.
     * "39%" becomes "40%", "19" becomes "20%" and "25%" stays "25%". Text rejected by isNumeric
     * keeps its value and only has any "%" moved to the end. So does text whose toInt throws,
     * which is also logged.
     */
    fun fetchDiscountRounded(): String {
        var discountRounded = discount
        try {
            // The percent sign is stripped before the numeric test, so "39%" and "39" are treated
            // alike.
            val digits = discountRounded.replace("%", "")
            // Discounts ending in 9 are shown rounded up to the next ten
            if (NumberFormatUtils.isNumeric(digits) && digits.toInt() % 10 == 9) {
                discountRounded = "${digits.toInt() + 1}%"
            }
        } catch (e: Exception) {
            CrashLogger.getInstance().logException(e)
        }
        // Only the bare text "58", with no percent sign, reaches this case. The step above leaves
        // numbers ending in 8 untouched, so "58%" falls through and is returned as "58%".
        if (discountRounded == "58") {
            return "60%"
        }
        return discountRounded.replace("%", "") + "%"
    }

    /**
     * Maps the three introductory-offer IDs to the regular product each one discounts, and returns
     * null for every other ID. getProductNonOfferEquivalent covers more IDs and returns unknown
     * ones unchanged.
     */
    fun fetchEquivalentOffer(): String? =
        when (storeID) {
            "P3M_1" -> "P3M_0"
            "P6M_1" -> "P6M_0"
            "draleto_premium_12_intro" -> "draleto_premium_12"
            else -> null
        }

    /**
     * Builds the paywall card state for one product. The switch key is storeId when given,
     * otherwise this.storeID; prices come from product when given, otherwise from this. Each
     * branch passes, in order: the key, the raw price, a title chosen by
     * paywallProductUIStateSource, a total-price text, a per-month text, a per-day text,
     * currencySymbol and the numeric price. An ID with no branch throws Failure.InconsistentData,
     * so a state exists only for the IDs listed below.
     */
    fun fetchPaywallProductUiState(
        context: Context = DraletoApplication.getAppContext(),
        paywallProductUIStateSource: PaywallProductUIStateSource = PaywallProductUIStateSource.PAYWALL,
        storeId: String? = null,
        product: ProductBillingClient? = null
    ): PaywallProductUiState {
        // client supplies every price in the result. The ID written into the state is the switch
        // key, which can differ from client.storeID when storeId is passed.
        val client = product ?: this
        println("PRODUCT ID = ${client.storeID}")
        // The custom key is set before the switch, so a crash report from the InconsistentData
        // throw below carries the ID of the product being rendered.
        CrashLogger.getInstance().setCustomKey("STOREID", client.storeID)
        val priceSymbol = priceCurrencySymbol
        val storeID = storeId ?: this.storeID
        when (storeID) {
            "P1Y_free_trial", "P1Y_free_trial_offer", "P1Y_ab_testing", "P1Y_ab_testing_2",
            "P1Y_fourty_percent_offer", "P1Y_free_trial_extended", "P1Y_30_days_free" -> {
                // For the yearly trial, offer and A/B IDs the title resource depends on the
                // source. CANCELLATION_FLOW falls to the else branch.
                val title: String = when (paywallProductUIStateSource) {
                    PaywallProductUIStateSource.PAYWALL -> context.getString(2132022019)
                    PaywallProductUIStateSource.CHANGE_PLAN -> context.getString(2132022021)
                    else -> context.getString(2132019474)
                }
                // The per-day text divides the yearly price by 360, not 365. The sample
                // "P1Y_free_trial" price 59.99 gives 59.99 / 360 ≈ 0.1666, shown as about 0.17
                // after rounding to two decimals.
                return PaywallProductUiState(
                    storeID,
                    client.price,
                    title,
                    "${client.price}/${context.getString(2132022017)}",
                    "${client.priceByMonth}/${context.getString(2132019666)}",
                    "$priceSymbol${NumberFormatUtils.roundToDecimals(client.priceDouble / 360, 2)}",
                    currencySymbol,
                    client.priceDouble
                )
            }
            "P1M_free_trial", "P1M_fifty_percent_offer", "P1M_0" -> {
                // Monthly IDs switch the title only for CHANGE_PLAN; PAYWALL and CANCELLATION_FLOW
                // share one. The per-day figure divides by 30, so the sample 19.99 gives 0.6663,
                // about 0.67.
                val title: String = if (paywallProductUIStateSource == PaywallProductUIStateSource.CHANGE_PLAN) {
                    context.getString(2132019683)
                } else {
                    context.getString(2132020179)
                }
                return PaywallProductUiState(
                    storeID,
                    client.price,
                    title,
                    "${client.price}/${context.getString(2132019666)}",
                    "${client.priceByMonth}/${context.getString(2132019666)}",
                    "$priceSymbol${NumberFormatUtils.roundToDecimals(client.priceDouble / 30, 2)}",
                    currencySymbol,
                    client.priceDouble
                )
            }
            "P3M_1", "P3M_0" -> {
                // The quarterly title is built from the number 3 and a resource string. A second
                // resource is appended after a dash only for CHANGE_PLAN.
                val title = if (paywallProductUIStateSource == PaywallProductUIStateSource.CHANGE_PLAN) {
                    "3 ${context.getString(2132019685)} - ${context.getString(2132019124)}"
                } else {
                    "3 ${context.getString(2132019685)}"
                }
                // Only the cancellation flow shows the quarterly total; paywall and change-plan
                // cards receive an empty string in that position. Per-day is price / 90, so 23.99
                // would give 0.2666, about 0.27.
                val totalPrice = if (paywallProductUIStateSource == PaywallProductUIStateSource.CANCELLATION_FLOW) client.price else ""
                return PaywallProductUiState(
                    storeID,
                    client.price,
                    title,
                    totalPrice,
                    "${client.priceByMonth}/${context.getString(2132019666)}",
                    "$priceSymbol${NumberFormatUtils.roundToDecimals(client.priceDouble / 90, 2)}",
                    currencySymbol,
                    client.priceDouble
                )
            }
            "P6M_0", "P6M_1" -> {
                // Same scheme as the quarterly branch with 6 months and price / 180. The sample
                // 89.99 gives 0.4999, about 0.50 after rounding.
                val title = if (paywallProductUIStateSource == PaywallProductUIStateSource.CHANGE_PLAN) {
                    "6 ${context.getString(2132019685)} - ${context.getString(2132019124)}"
                } else {
                    "6 ${context.getString(2132019685)}"
                }
                // As for three months, the total text is filled only for CANCELLATION_FLOW.
                val totalPrice = if (paywallProductUIStateSource == PaywallProductUIStateSource.CANCELLATION_FLOW) client.price else ""
                return PaywallProductUiState(
                    storeID,
                    client.price,
                    title,
                    totalPrice,
                    "${client.priceByMonth}/${context.getString(2132019666)}",
                    "$priceSymbol${NumberFormatUtils.roundToDecimals(client.priceDouble / 180, 2)}",
                    currencySymbol,
                    client.priceDouble
                )
            }
            "family_plan", "family_plan_free_trial" -> {
                // Family plans mirror the yearly-trial branch, with their own title resources and
                // the same price / 360 per-day figure. The sample 99.99 gives 0.2777, about 0.28.
                val title: String = when (paywallProductUIStateSource) {
                    PaywallProductUIStateSource.PAYWALL -> context.getString(2132018815)
                    PaywallProductUIStateSource.CHANGE_PLAN -> context.getString(2132018515)
                    else -> context.getString(2132019479)
                }
                return PaywallProductUiState(
                    storeID,
                    client.price,
                    title,
                    "${client.price}/${context.getString(2132022017)}",
                    "${client.priceByMonth}/${context.getString(2132019666)}",
                    "$priceSymbol${NumberFormatUtils.roundToDecimals(client.priceDouble / 360, 2)}",
                    currencySymbol,
                    client.priceDouble
                )
            }
            "P1Y_0", "draleto_premium_12", "draleto_premium_12_intro" -> {
                // Regular and intro 12-month IDs share one branch, so the intro offer's card
                // differs from the regular one only through its price fields. The sample 149.9 /
                // 360 gives about 0.42.
                val title = if (PaywallProductUIStateSource.CHANGE_PLAN == paywallProductUIStateSource) {
                    "12 ${context.getString(2132019685)} - ${context.getString(2132019124)}"
                } else {
                    "12 ${context.getString(2132019685)}"
                }
                return PaywallProductUiState(
                    storeID,
                    client.price,
                    title,
                    "${client.price}/${context.getString(2132022017)}",
                    "${client.priceByMonth}/${context.getString(2132019666)}",
                    "$priceSymbol${NumberFormatUtils.roundToDecimals(client.priceDouble / 360, 2)}",
                    currencySymbol,
                    client.priceDouble
                )
            }
            else -> throw Failure.InconsistentData()
        }
    }

    /**
     * Returns the price half of fetchTitleAndPriceEachMonth with everything from the first '('
     * onward removed and the rest trimmed. Text without '(' is returned whole, and an ID with no
     * branch there yields an empty string.
     */
    fun fetchTitleAdapter(products: List<ProductBillingClient>, context: Context): String {
        val month = fetchTitleAndPriceEachMonth(products, context).second
        val index = month.indexOf('(')
        return if (index == -1) month
        else month.replaceRange(index, month.length, "").trim()
    }

    /**
     * Copies every constructor field into the persistence model except isActivated, which the
     * model is not given.
     */
    fun toModel(): ProductsBillingClientModel =
        ProductsBillingClientModel(
            storeID = storeID,
            price = price,
            priceByMonth = priceByMonth,
            currencySymbol = currencySymbol,
            discount = discount,
            precioTachado = precioTachado,
            productDetails = productDetails,
            priceDouble =  priceDouble,
            token = token,
            priceWithDiscount = priceWithDiscount
        )

    /**
     * Resolves storeID through DiscountConstants.resolveStoreName. What comes back for an ID that
     * function does not know depends entirely on it.
     */
    fun fetchPlayBillingID(): String = DiscountConstants.resolveStoreName(storeID)

    /**
     * Returns two empty strings for IDs without a branch. Offer IDs whose base product is missing
     * from mListProducts also stay empty, except "draleto_premium_12_intro", which still gets its
     * title.
     */
    fun fetchTitleAndPriceEachMonth(
        mListProducts: List<ProductBillingClient>,
        context: Context
    ): Pair<String, String> {
        // Both strings start empty, and each branch appends at most one resource to each. The
        // result therefore has both filled, only the title filled (12-month intro without its
        // base), or both empty.
        var title = "";var price = ""
        when (storeID) {
            "fit_plus_001", "P1M_0" -> {
                title += context.getString(R.string.placeholder_product_one_month_paywall)
                price += context.getString(R.string.placeholder_product_one_month_paywall_2, this.price)
            }
            "fit_plus_001_1" -> {
                // Offer IDs with a _1 suffix need the base product's price as the second format
                // argument, after this price. The base must therefore be present in mListProducts.
                // If several entries share the base ID, find uses the first.
                val priceBase = mListProducts.find { it?.storeID == "fit_plus_001" }
                priceBase?.let {
                    title += context.getString(2132017615)
                    price += context.getString(2132017607, this.price, it.price)
                }
            }
            "fit_plus_003", "P3M_0", "P3M_1" -> {
                // The quarterly regular and intro IDs share one title and one single-argument
                // price format, so the intro price is shown without its base price.
                title += context.getString(R.string.placeholder_product_three_months_paywall)
                price += context.getString(R.string.placeholder_product_three_months_paywall_2, this.price)
            }
            "fit_plus_003_1" -> {
                val priceBase = mListProducts.find { it?.storeID == "fit_plus_003" }
                priceBase?.let {
                    title += context.getString(2132017617)
                    price += context.getString(2132017609, this.price, it.price)
                }
            }
            "fit_plus_006", "P6M_1", "P6M_0" -> {
                title += context.getString(R.string.placeholder_product_six_months_paywall)
                price += context.getString(R.string.placeholder_product_six_months_paywall_2, this.price)
            }
            "draleto_premium_12_intro" -> {
                title += context.getString(R.string.placeholder_product_twelve_months_paywall_intro)
                // The price text uses the same two-argument resource as the fit_plus_012_1 and
                // _off branch: this price first, the regular 12-month price second.
                val priceBase = mListProducts.find { it?.storeID == "draleto_premium_12" }
                priceBase?.let {
                    price += context.getString(2132017605, this.price, it.price)
                }
            }
            "fit_plus_006_1", "fit_plus_006_off" -> {
                // Both the _1 and the _off IDs are compared against the plain 6-month product's
                // price.
                val priceBase = mListProducts.find { it?.storeID == "fit_plus_006" }
                priceBase?.let {
                    title += context.getString(2132017619)
                    price += context.getString(2132017611, this.price, it.price)
                }
            }
            "fit_plus_012_1", "fit_plus_012_off" -> {
                val priceBase = mListProducts.find { it?.storeID == "fit_plus_012" }
                priceBase?.let {
                    title += context.getString(R.string.placeholder_product_twelve_months_paywall_intro)
                    price += context.getString(2132017605, this.price, it.price)
                }
            }
            "fit_plus_012", "P1Y_0", "draleto_premium_12", "P1Y_ab_testing", "P1Y_ab_testing_2" -> {
                // Yearly IDs, including the two A/B IDs, share the plain 12-month texts. None of
                // the yearly trial or offer IDs handled by fetchPaywallProductUiState, nor the
                // family IDs, appear in this switch, so those yield two empty strings.
                title += context.getString(R.string.placeholder_product_twelve_months_paywall)
                price += context.getString(R.string.placeholder_product_twelve_months_paywall_2, this.price)
            }
            "P1M_free_trial" -> {
                // The monthly free-trial ID reuses exactly the texts of the first branch.
                title += context.getString(R.string.placeholder_product_one_month_paywall)
                price += context.getString(R.string.placeholder_product_one_month_paywall_2, this.price)
            }
        }
        return Pair(title, price)
    }

    /**
     * Where a card is shown. fetchPaywallProductUiState uses it to choose titles, and only
     * CANCELLATION_FLOW receives the 3- and 6-month total price.
     */
    enum class PaywallProductUIStateSource {
        PAYWALL,
        CANCELLATION_FLOW,
        CHANGE_PLAN
    }

    companion object {

        /**
         * Sample products built positionally in constructor order: ID, price, per-month text,
         * symbol, discount, token, strikethrough, productDetails, priceDouble, priceWithDiscount,
         * isActivated. Only the first is activated, and every productDetails is null. Every ID
         * here has a branch in fetchPaywallProductUiState, so each entry can be rendered without
         * the InconsistentData throw.
         */
        val dummyProductList: List<ProductBillingClient> = listOf(
            ProductBillingClient(
                "P1Y_0", "S/ 149.90", "S/ 12.49/mes", "S/", "MEJOR VALOR",
                "yearly_promo_token_1", "S/ 299.90", null, 149.9, "S/ 149.90", true
            ),
            ProductBillingClient(
                "P6M_0", "\u20ac89.99", "\u20ac15.00/mes", "\u20ac", "Ahorra 25%",
                "semestral_token_2", "\u20ac119.94", null, 89.99, "\u20ac89.99", false
            ),
            ProductBillingClient(
                "P1Y_ab_testing", "US$19.99", "", "US$", "", "monthly_token_3", "", null,
                19.99, "US$19.99", false
            ),
            ProductBillingClient(
                "P1Y_fourty_percent_offer", "US$19.99", "", "US$", "", "monthly_token_3",
                "", null, 19.99, "US$19.99", false
            ),
            ProductBillingClient(
                "P1M_free_trial", "US$19.99", "", "US$", "", "monthly_token_3", "", null,
                19.99, "US$19.99", false
            ),
            ProductBillingClient(
                "P1Y_free_trial", "$59.99", "$5.00/mes", "$", "7 D\u00cdAS GRATIS",
                "free_trial_token_4", "", null, 59.99, "$59.99", false
            ),
            ProductBillingClient(
                "family_plan", "$99.99", "$8.33/mes", "$", "Para 5 personas",
                "family_plan_token_5", "", null, 99.99, "$99.99", false
            )
        )

        /**
         * Formats a date as "<month name> <day>, <year>" using a Calendar in the default time
         * zone. Calendar.MONTH is zero-based and is passed unchanged to getMonthName, whose result
         * is title-cased. The day is not zero-padded.
         */
        fun fetchExpirationDateFormat(context: Context, date: Date): String {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = date.time
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            return DateUtils.getMonthName(calendar.get(Calendar.MONTH), context).toTitleCase() +
                    " " + day + ", " + calendar.get(Calendar.YEAR)
        }

        /**
         * Per-month price text, computed as priceDouble / period and then formatted by currency
         * rules. The choice of decimals looks at the whole price, not the monthly result. A yearly
         * 12000 therefore shows a whole-number 1000 per month, while a yearly 999 keeps two
         * decimals (83.25).
         */
        fun fetchPriceByMonth(
            period: Int,
            priceDouble: Double,
            symbol: String,
            currencyCode: String,
            needSymbol: Boolean = true
        ): String {
            val decimals = if (priceDouble >= 1000.0) 0 else 2
            // Euro prices return early. The symbol is always appended after the number, needSymbol
            // is ignored, and ".0" is rewritten as ",00". For example, 89.99 over 6 is 14.998; if
            // that rounds to 15.0, the text becomes "15,00" followed by the symbol text.
            if (currencyCode == "EUR") {
                return "${NumberFormatUtils.roundToTwoDecimals(priceDouble / period)}$symbol".replace(".0", ",00")
            }
            val priceByMonth = priceDouble / period
            return when (decimals) {
                2 -> {
                    val priceText = if (needSymbol) {
                        symbol + NumberFormatUtils.roundToTwoDecimals(priceByMonth)
                    } else {
                        NumberFormatUtils.roundToTwoDecimals(priceByMonth).toString()
                    }
                    // A whole result prints with one decimal, so it is padded. 59.99 over 12 is
                    // 4.999, rounded to 5.0 and shown as "5.00". Only a trailing ".0" is checked,
                    // so "5.5" keeps a single decimal.
                    if (priceText.takeLast(2) == ".0") priceText.replace(".0", ".00") else priceText
                }
                0 -> {
                    val priceText = if (needSymbol) {
                        // %,d uses the default locale's grouping separator. A monthly 1000 becomes
                        // "1,000" where that separator is a comma, and the currency cases below
                        // act only on commas.
                        symbol + String.format("%,d", priceByMonth.roundToInt())
                    } else {
                        String.format("%,d", priceByMonth.roundToInt())
                    }
                    // CLP and COP turn "1,000" into "1.000" and CRC into "1 000". Other codes keep
                    // the locale's output.
                    when (currencyCode) {
                        "CLP", "COP" -> priceText.replace(",", ".")
                        "CRC" -> priceText.replace(",", " ")
                        else -> priceText
                    }
                }
                else -> ""
            }
        }

        /**
         * Only COP and CRC are changed: every ",00" is removed, so "12.900,00" becomes "12.900".
         * Text in any other currency passes through as given.
         */
        fun fetchPriceNormal(priceString: String, currencyCode: String): String {
            if (currencyCode != "COP" && currencyCode != "CRC") {
                return priceString
            }
            return priceString.replace(",00", "")
        }

        /**
         * Splits a formatted price into its number and the rest. The number is the span from the
         * first to the last digit character. For "US$19.99" that is "19.99", and removing it
         * leaves "US$"; "S/ 149.90" leaves "S/ " with its space. needNumber selects which part is
         * returned. With no digit, both positions stay 100 and substring throws for strings
         * shorter than 101 characters, so lastSymbol is returned.
         */
        fun fetchPriceSymbol(
            priceString: String,
            needNumber: Boolean = false,
            lastSymbol: String
        ): String {
            try {
                // split("") yields an empty string before and after the characters. Dropping the
                // first keeps indices aligned with priceString, and the trailing empty string
                // never parses as a number.
                val price = priceString.split("").drop(1)
                var firstPos = 100
                var secondPos = 100

                for (i in price.indices) {
                    // Each element is one character, so only digits parse. '.', ',' and currency
                    // letters do not, which means separators end up inside the span only when
                    // digits surround them.
                    if (price[i].toDoubleOrNull() != null && !price[i].toDouble().isNaN() && firstPos == 100) {
                        firstPos = i
                    }
                    if (price[i].toDoubleOrNull() != null && !price[i].toDouble().isNaN()) {
                        secondPos = i
                    }
                }
                // The substring end is exclusive, hence secondPos + 1 to include the last digit.
                val priceFetched = priceString.substring(firstPos, secondPos + 1)

                // replace removes every occurrence of the number text, not only the span found
                // above.
                val price1 = priceString.replace(priceFetched, "")
                return if (needNumber) priceFetched else price1
            } catch (e: Exception) {
                e.printStackTrace()
                return lastSymbol
            }
        }

        /**
         * Maps one ProductDetails, chosen by its productId, into zero or more ProductBillingClient
         * entries appended to playBillingProductModels. pricenPhase gives the price for
         * single-price branches and the symbol text for all branches. skuDetailsList is searched
         * for the monthly reference, the "test" product and the family product. A failure inside a
         * per-offer try skips only that entry. A failure outside those ends the mapping, keeping
         * entries already appended. An unmatched productId adds nothing.
         */
        fun fetchPricesWithPlayBilling(
            pricenPhase: ProductDetails.PricingPhase,
            productDetails: ProductDetails,
            skuDetailsList: List<ProductDetails>,
            playBillingProductModels: ArrayList<ProductBillingClient>,
            lastSymbol: String,
            onLastSymbol: (String) -> Unit
        ) {
            // Last pricing phase of the offer that is not free
            fun findPaidPricingPhase(offerDetails: ProductDetails.SubscriptionOfferDetails): ProductDetails.PricingPhase? =
                offerDetails.pricingPhases.pricingPhaseList.lastOrNull { it.priceAmountMicros > 0L }

            try {
                // The monthly reference always comes from the first phase of the first offer of
                // draleto_premium_01, whatever product is being mapped.
                val priceProduct = skuDetailsList.find { it.productId == "draleto_premium_01" }
                // Only the first phase of the first offer is read, so the reference is that
                // phase's price whatever the offer's later phases cost.
                val priceProduct1 = priceProduct?.subscriptionOfferDetails?.firstOrNull()
                    ?.pricingPhases?.pricingPhaseList?.firstOrNull()
                // If the list has no draleto_premium_01 price, the monthly reference is 1.0, and
                // every discount below is measured against a price of one unit.
                val precio1MesDouble = if (priceProduct1 != null) {
                    UnitConverter.toUnits(priceProduct1.priceAmountMicros)
                } else 1.0
                // These custom keys are set before any parsing, so any crash logged later in this
                // call carries the phase being mapped.
                CrashLogger.getInstance().setCustomKey("pricenPhase", pricenPhase.toString())
                CrashLogger.getInstance().setCustomKey("pricenPhase_formattedPrice", pricenPhase.formattedPrice)
                Log.d("precio1MesDouble", "$precio1MesDouble")
                // The symbol text comes from pricenPhase, not from the reference product, and is
                // reused for every entry this call creates. When fetchPriceSymbol finds no digit,
                // lastSymbol is used instead.
                val precio1MesPriceFormatted =
                    fetchPriceSymbol(pricenPhase.formattedPrice, lastSymbol = lastSymbol)
                // onLastSymbol receives the symbol text before any branch runs, even if that
                // branch later fails.
                onLastSymbol(precio1MesPriceFormatted)
                val priceCurrencyCode = pricenPhase.priceCurrencyCode
                // Single-price branches use this COP/CRC-normalized text as price. Offer-based
                // branches normalize each offer's own phase instead.
                val pricenPhaseText = fetchPriceNormal(pricenPhase.formattedPrice, pricenPhase.priceCurrencyCode)
                when (productDetails.productId) {
                    "draleto_premium_01" -> {
                        try {
                            val priceOneMonth = UnitConverter.toUnits(pricenPhase.priceAmountMicros)
                            // For this monthly product, priceByMonth comes from the
                            // draleto_premium_01 reference price, while priceDouble comes from
                            // pricenPhase.
                            val totalPriceByMonthText = fetchPriceByMonth(
                                period = 1,
                                priceDouble = precio1MesDouble,
                                symbol = precio1MesPriceFormatted,
                                currencyCode = pricenPhase.priceCurrencyCode.toString(),
                                needSymbol = false
                            ).trim()
                            // The monthly product is always stored as "P1M_0", an ID both UI
                            // methods handle as one month. Its token is the first offer's. A null
                            // offer list gives "", while an empty list makes first() throw, which
                            // the catch below logs and no entry is added.
                            playBillingProductModels.add(
                                ProductBillingClient(
                                    storeID = "P1M_0",
                                    price = pricenPhaseText,
                                    priceByMonth = totalPriceByMonthText,
                                    currencySymbol = priceCurrencyCode,
                                    discount = "",
                                    token = productDetails.subscriptionOfferDetails?.first()?.offerToken
                                        ?: "",
                                    priceDouble = priceOneMonth,
                                    productDetails = productDetails
                                )
                            )
                        } catch (e: Exception) {
                            CrashLogger.getInstance().logException(e)
                        }
                    }

                    "draleto_premium_03" -> {
                        // Each offer of the 3-month product becomes its own entry, named after its
                        // first phase. Period "P3M" with cycle count 1 gives "P3M_1", and count 0
                        // gives "P3M_0": the two IDs that isIntroductoryOffer and the UI branches
                        // recognize.
                        productDetails.subscriptionOfferDetails?.forEach {
                            try {
                                val pricingPhaseList = it.pricingPhases.pricingPhaseList
                                // first() throws on an offer with no phases, and the per-offer
                                // catch then skips only that offer.
                                val firstPricingPhase = pricingPhaseList.first()
                                val billingCycleID =
                                    "${firstPricingPhase.billingPeriod}_${firstPricingPhase.billingCycleCount}"
                                val priceOneMonth = precio1MesDouble

                                val priceProductThreeMonths =
                                    UnitConverter.toUnits(firstPricingPhase.priceAmountMicros)
                                val priceByMonthText = fetchPriceByMonth(
                                    period = 3,
                                    priceDouble = priceProductThreeMonths,
                                    symbol = precio1MesPriceFormatted,
                                    currencyCode = firstPricingPhase.formattedPrice,
                                    needSymbol = false
                                ).trim()
                                // Discount against three months at the reference price, stored as
                                // digits without "%". Reference 9.99 and offer 23.99 give 1 −
                                // 23.99 / 29.97 = 0.1995, so "20". fetchDiscountRounded later adds
                                // the sign.
                                val discountPercentage =
                                    ((1 - (priceProductThreeMonths / (3 * priceOneMonth))) * 100).roundToInt().toString()

                                //precioTachado es el calculo de multiplicar el precio de un mes por 3, para decirle al usuario que tiene un descuento de un precio que se tendría que pagar normal
                                val pricenPhaseTextDiscount =
                                    fetchPriceNormal(
                                        priceString = firstPricingPhase.formattedPrice,
                                        currencyCode = firstPricingPhase.priceCurrencyCode
                                    )
                                fetchPriceNormal(priceOneMonth.toString(), firstPricingPhase.priceCurrencyCode).toDouble()
                                // The strikethrough total uses the draleto_premium_01 micros with 0
                                // as the fallback, whereas the discount above falls back to 1.0.
                                // Example: 9.99 monthly gives 29.97, which is stored in
                                // priceWithDiscount while precioTachado stays empty.
                                val precioTachadoText =
                                    "$precio1MesPriceFormatted${
                                        NumberFormatUtils.roundToDecimals(
                                            3 * UnitConverter.toUnits(priceProduct1?.priceAmountMicros ?: 0L),
                                            2
                                        )
                                    }"
                                // Entries are appended in the order the offers are listed. Nothing
                                // here removes a second offer whose first phase yields the same
                                // ID.
                                playBillingProductModels.add(
                                    ProductBillingClient(
                                        storeID = billingCycleID,
                                        price = pricenPhaseTextDiscount,
                                        priceByMonth = priceByMonthText.trim(),
                                        currencySymbol = priceCurrencyCode,
                                        discount = discountPercentage,
                                        token = it.offerToken,
                                        precioTachado = "",
                                        priceDouble = priceProductThreeMonths,
                                        productDetails = productDetails,
                                        priceWithDiscount = precioTachadoText
                                    )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                CrashLogger.getInstance().logException(e)
                            }
                        }
                    }

                    "draleto_premium_06" -> {
                        // Same per-offer scheme as the 3-month product with period 6. Here the
                        // discount and the strikethrough both use precio1MesDouble, so without the
                        // reference they are measured against 1.0.
                        productDetails.subscriptionOfferDetails?.forEach {
                            try {
                                val pricingPhaseList = it.pricingPhases.pricingPhaseList
                                val firstPricingPhase = pricingPhaseList.first()
                                val billingCycleID =
                                    "${firstPricingPhase.billingPeriod}_${firstPricingPhase.billingCycleCount}"
                                val priceProductSixMonths =
                                    UnitConverter.toUnits(firstPricingPhase.priceAmountMicros)
                                val totalPriceByMonth = fetchPriceByMonth(
                                    6,
                                    priceProductSixMonths,
                                    precio1MesPriceFormatted,
                                    firstPricingPhase.formattedPrice,
                                    needSymbol = false
                                ).trim()
                                // Reference 9.99 and offer 47.99 give 47.99 / 59.94 = 0.8006. One
                                // minus that, times 100, rounds to "20", again without "%".
                                val discountPercentage =
                                    (100 * (1 - priceProductSixMonths / (6 * precio1MesDouble))).roundToInt().toString()
                                val pricenPhaseTextDiscount =
                                    fetchPriceNormal(
                                        firstPricingPhase.formattedPrice,
                                        firstPricingPhase.priceCurrencyCode
                                    )
                                //precioTachado es el calculo de multiplicar el precio de un mes por 6, para decirle al usuario que tiene un descuento de un precio que se tendría que pagar normal
                                val precioTachadoText = "$precio1MesPriceFormatted${
                                    NumberFormatUtils.roundToDecimals(
                                        6 * precio1MesDouble,
                                        2
                                    )
                                }"
                                // As in the 3-month case, the strikethrough goes into
                                // priceWithDiscount and precioTachado stays empty. It is the
                                // symbol text plus six reference months rounded to two decimals,
                                // 59.94 for 9.99.
                                playBillingProductModels.add(
                                    ProductBillingClient(
                                        storeID = billingCycleID,
                                        price = pricenPhaseTextDiscount,
                                        priceByMonth = totalPriceByMonth.trim(),
                                        currencySymbol = priceCurrencyCode,
                                        discount = discountPercentage,
                                        token = it.offerToken,
                                        precioTachado = "",
                                        priceDouble = priceProductSixMonths,
                                        productDetails = productDetails,
                                        priceWithDiscount = precioTachadoText
                                    )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                CrashLogger.getInstance().logException(e)
                            }
                        }
                    }

                    "draleto_premium_12" -> {
                        // 12-month offers are not named from the period text. A first phase with
                        // cycle count 1 is stored under STORE_ID_P12M_INTRO_NEW and any other
                        // count under STORE_ID_P12M_BASE.
                        productDetails.subscriptionOfferDetails?.forEach {
                            try {
                                val pricingPhaseList = it.pricingPhases.pricingPhaseList
                                val firstPricingPhase = pricingPhaseList.first()
                                val storeIDContructor =
                                    (if (firstPricingPhase.billingCycleCount == 1) DiscountConstants.STORE_ID_P12M_INTRO_NEW
                                    else DiscountConstants.STORE_ID_P12M_BASE).storeId()
                                if (priceProduct1 != null) {
                                    UnitConverter.toUnits(priceProduct1.priceAmountMicros)
                                }
                                val priceProductTwelveMonths =
                                    UnitConverter.toUnits(firstPricingPhase.priceAmountMicros)
                                val priceByMonthText = fetchPriceByMonth(
                                    period = 12,
                                    priceDouble = priceProductTwelveMonths,
                                    symbol = precio1MesPriceFormatted,
                                    currencyCode = firstPricingPhase.formattedPrice,
                                    needSymbol = false
                                ).trim()
                                // Ratio of the yearly price to twelve reference months. Unlike the
                                // 3- and 6-month branches, this discount keeps a "%" suffix.
                                // Reference 9.99 and yearly 59.99 give 59.99 / 119.88 = 0.5004,
                                // then 1 − 0.5004 = 0.4996, so "50%".
                                val percentageDiscount =
                                    priceProductTwelveMonths / (12.0 * precio1MesDouble)
                                val restOnePercentage = (1 - percentageDiscount)
                                println("percentageDiscount $percentageDiscount restOnePercentage $restOnePercentage")
                                val disccountThreeMonths =
                                    "${
                                        (100.0 * restOnePercentage).roundToInt().toString()
                                    }" + "%"
                                println("storeID $storeIDContructor disccountThreeMonths $disccountThreeMonths discc ${Math.ceil(percentageDiscount)}")
                                val pricenPhaseTextDiscount = fetchPriceNormal(
                                    firstPricingPhase.formattedPrice,
                                    firstPricingPhase.priceCurrencyCode
                                )

                                // Strikethrough text is the symbol text plus twelve reference
                                // months, 119.88 for 9.99. It is again stored in
                                // priceWithDiscount.
                                val precioTachadoText =
                                    "$precio1MesPriceFormatted${NumberFormatUtils.roundToDecimals(12 * precio1MesDouble, 2)}"
                                playBillingProductModels.add(
                                    ProductBillingClient(
                                        storeID = storeIDContructor,
                                        price = pricenPhaseTextDiscount,
                                        priceByMonth = priceByMonthText.trim(),
                                        currencySymbol = priceCurrencyCode,
                                        discount = disccountThreeMonths,
                                        token = it.offerToken,
                                        precioTachado = "",
                                        priceDouble = priceProductTwelveMonths,
                                        productDetails = productDetails,
                                        priceWithDiscount = precioTachadoText
                                    )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                CrashLogger.getInstance().logException(e)
                            }
                        }
                    }

                    "draleto_premium_12_promo" -> {
                        // Only the first offer of the promo product is read. Each of its pricing
                        // phases, not each offer, becomes an entry named from that phase's period
                        // and cycle count, and all entries share the offer's token.
                        val subscriptionOfferDetail = productDetails.subscriptionOfferDetails?.first()
                        if (subscriptionOfferDetail != null) {
                            subscriptionOfferDetail.pricingPhases?.pricingPhaseList?.forEach {
                                try {
                                    val billingCycleID = "${it.billingPeriod}_${it.billingCycleCount}"
                                    if (priceProduct1 != null) {
                                        UnitConverter.toUnits(priceProduct1.priceAmountMicros)
                                    }
                                    val priceProductTwelveMonths = UnitConverter.toUnits(it.priceAmountMicros)
                                    val priceByMonthText = fetchPriceByMonth( 12, priceProductTwelveMonths, precio1MesPriceFormatted, it.formattedPrice, needSymbol = false)
                                    // The value is scaled by 10 before ceil so one decimal
                                    // survives. Yearly 59.99 against 9.99 gives (0.5004 − 1) ×
                                    // 1000 = −499.58, then ceil −499, /10 −49.9, rounded −50,
                                    // negated "50%". A free phase with 0 micros gives −1000, so
                                    // "100%".
                                    val percentageDiscountTwo = ((priceProductTwelveMonths / (12 * precio1MesDouble) - 1) * 100 * 10)
                                    val removedLastElementPercentageDiscountTwo = (ceil(percentageDiscountTwo) / 10).roundToInt() * -1
                                    val disccountThreeMonths = "$removedLastElementPercentageDiscountTwo" + "%"
                                    val pricenPhaseTextDiscount = fetchPriceNormal(it.formattedPrice, it.priceCurrencyCode)
                                    productDetails.subscriptionOfferDetails!!.forEach { offer -> Log.d("it.offerToken", offer.offerToken) }
                                    val precioTachadoText = "$precio1MesPriceFormatted${NumberFormatUtils.roundToDecimals(12 * precio1MesDouble, 2)}"
                                    playBillingProductModels.add(
                                        ProductBillingClient(
                                            storeID = billingCycleID,
                                            price = pricenPhaseTextDiscount,
                                            priceByMonth = priceByMonthText.trim(),
                                            currencySymbol = priceCurrencyCode,
                                            discount = disccountThreeMonths,
                                            token = subscriptionOfferDetail.offerToken,
                                            precioTachado = "",
                                            priceDouble = priceProductTwelveMonths,
                                            productDetails = productDetails,
                                            priceWithDiscount = precioTachadoText
                                        )
                                    )
                                }
                                catch (e:Exception){
                                    e.printStackTrace()
                                    CrashLogger.getInstance().logException(e)
                                }
                            }
                        }
                    }

                    "fit_plus_012_1" -> {
                        try {
                            val priceProductTwelveMonths = UnitConverter.toUnits(pricenPhase.priceAmountMicros)
                            // Integer steps: the tenths-of-a-percent value is rounded, divided by
                            // 10 truncating toward zero, then negated. Yearly 59.99 against 9.99
                            // gives −499.58, −500, −50, so "50%". Yearly 60.59 gives 0.5054 − 1 =
                            // −494.58, −495, −49, so "49%", which the mapping below turns into
                            // "50%".
                            val roundedDiscount =
                                "${((priceProductTwelveMonths / (12 * precio1MesDouble) - 1) * 100 * 10).roundToInt() / 10 * -1}%"
                            // Only these two values are raised. Other results, such as "39%" or
                            // "58%", pass through unchanged.
                            val discountPercentage = when (roundedDiscount) {
                                "49%" -> "50%"
                                "59%" -> "60%"
                                else -> roundedDiscount
                            }
                            val priceByMonthText = fetchPriceByMonth(
                                12,
                                priceProductTwelveMonths,
                                precio1MesPriceFormatted,
                                pricenPhase.formattedPrice,
                                false
                            )
                            // Stored under the product ID itself with the first offer's token. An
                            // empty offer list throws in first() and is logged.
                            playBillingProductModels.add(
                                ProductBillingClient(
                                    storeID = productDetails.productId,
                                    price = pricenPhaseText,
                                    priceByMonth = priceByMonthText.trim(),
                                    currencySymbol = priceCurrencyCode,
                                    discount = discountPercentage,
                                    token = productDetails.subscriptionOfferDetails?.first()?.offerToken
                                        ?: "",
                                    precioTachado = "",
                                    productDetails = productDetails,
                                    priceDouble = priceProductTwelveMonths
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            CrashLogger.getInstance().logException(e)
                        }
                    }

                    "fit_plus_012" -> {
                        try {
                            val priceProductTwelveMonths = UnitConverter.toUnits(pricenPhase.priceAmountMicros)
                            val priceByMonthText = fetchPriceByMonth(
                                12,
                                priceProductTwelveMonths,
                                precio1MesPriceFormatted,
                                pricenPhase.priceCurrencyCode ?: "",
                                false
                            )
                            // The ×10 and ÷10 cancel, so this is the plain rounded percentage.
                            // 59.99 against 9.99 gives −49.96, then −50, so 50.
                            val discountPercentage = ((priceProductTwelveMonths / (precio1MesDouble * 12) - 1) * 100 * 10 / 10).roundToInt() * -1
                            // This local name shadows the imported DiscountConstants object for
                            // the rest of the branch.
                            val DiscountConstants = "${discountPercentage}%"
                            val totalPriceText = fetchPriceByMonth(
                                12,
                                priceProductTwelveMonths,
                                precio1MesPriceFormatted,
                                pricenPhase.formattedPrice,
                                false
                            )
                            playBillingProductModels.add(
                                ProductBillingClient(
                                    storeID = productDetails.productId,
                                    price = totalPriceText,
                                    priceByMonth = priceByMonthText.trim(),
                                    currencySymbol = priceCurrencyCode,
                                    discount = DiscountConstants,
                                    token = productDetails.subscriptionOfferDetails?.first()?.offerToken
                                        ?: "",
                                    precioTachado = "",
                                    productDetails = productDetails,
                                    priceDouble = priceProductTwelveMonths
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            CrashLogger.getInstance().logException(e)
                        }
                    }

                    "fit_plus_006_1" -> {
                        try {
                            val priceProductSixMonths = UnitConverter.toUnits(pricenPhase.priceAmountMicros)
                            fetchPriceByMonth(6, priceProductSixMonths, precio1MesPriceFormatted, pricenPhase.priceCurrencyCode ?: "", false)
                            // Same truncating formula as the 12-month _1 branch, over six
                            // reference months.
                            val roundedDiscount =
                                "${((priceProductSixMonths / (6 * precio1MesDouble) - 1) * 100 * 10).roundToInt() / 10 * -1}%"
                            val discountPercentage = when (roundedDiscount) {
                                "49%" -> "50%"
                                "59%" -> "60%"
                                else -> roundedDiscount
                            }
                            val priceByMonthText = fetchPriceByMonth(6, priceProductSixMonths, precio1MesPriceFormatted, pricenPhase.priceCurrencyCode, false)
                            playBillingProductModels.add(
                                ProductBillingClient(
                                    storeID = "fit_plus_006_1",
                                    price = pricenPhaseText,
                                    priceByMonth = priceByMonthText,
                                    currencySymbol = priceCurrencyCode,
                                    discount = discountPercentage,
                                    token = productDetails.subscriptionOfferDetails?.first()?.offerToken ?: "",
                                    productDetails = productDetails,
                                    priceDouble = priceProductSixMonths
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            CrashLogger.getInstance().logException(e)
                        }
                    }

                    "fit_plus_006" -> {
                        try {
                            val priceProductSixMonths = UnitConverter.toUnits(pricenPhase.priceAmountMicros)
                            fetchPriceByMonth(6, priceProductSixMonths, precio1MesPriceFormatted, pricenPhase.priceCurrencyCode ?: "", false)
                            val discountPercentage =
                                "${((priceProductSixMonths / (6 * precio1MesDouble) - 1) * 100 * 10).roundToInt() / 10 * -1}%"
                            val priceByMonthText = fetchPriceByMonth(6, priceProductSixMonths, precio1MesPriceFormatted, pricenPhase.priceCurrencyCode.toString(), false)
                            playBillingProductModels.add(
                                ProductBillingClient(
                                    storeID = "fit_plus_006",
                                    price = pricenPhaseText,
                                    priceByMonth = priceByMonthText,
                                    currencySymbol = priceCurrencyCode,
                                    discount = discountPercentage,
                                    token = productDetails.subscriptionOfferDetails?.first()?.offerToken ?: "",
                                    productDetails = productDetails,
                                    priceDouble = priceProductSixMonths
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            CrashLogger.getInstance().logException(e)
                        }
                    }

                    "fit_plus_001" -> {
                        try {
                            // The 1-month product of this family gets an empty discount. Its
                            // per-month text is the price over one period.
                            val priceOneMonth = UnitConverter.toUnits(pricenPhase.priceAmountMicros)
                            val priceThreeMonthsRounded = Math.round(priceOneMonth * 3.0 * 10)
                            val priceSixMonthsRounded = Math.round(6.0 * priceOneMonth * 10)
                            val priceOneMonthUnits = UnitConverter.toUnits(pricenPhase.priceAmountMicros)
                            val priceByMonthText = fetchPriceByMonth(1, priceOneMonth, precio1MesPriceFormatted, pricenPhase.priceCurrencyCode.toString(), false)
                            playBillingProductModels.add(
                                ProductBillingClient(
                                    storeID = "fit_plus_001",
                                    price = pricenPhaseText,
                                    priceByMonth = priceByMonthText,
                                    currencySymbol = priceCurrencyCode,
                                    discount = "",
                                    token = productDetails.subscriptionOfferDetails?.first()?.offerToken ?: "",
                                    productDetails = productDetails,
                                    priceDouble = priceOneMonth
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            CrashLogger.getInstance().logException(e)
                        }
                    }

                    "fit_plus_003" -> {
                        try {
                            val priceProductThreeMonths = UnitConverter.toUnits(pricenPhase.priceAmountMicros)
                            // Truncating formula over three reference months. 23.99 against 9.99
                            // gives (0.8005 − 1) × 1000 = −199.53, then −200, −20, so "20%".
                            val discountPercentage =
                                "${((priceProductThreeMonths / (3 * precio1MesDouble) - 1) * 100 * 10).roundToInt() / 10 * -1}%"
                            val priceByMonthText = fetchPriceByMonth(3, priceProductThreeMonths, precio1MesPriceFormatted, pricenPhase.priceCurrencyCode.toString(), false)
                            playBillingProductModels.add(
                                ProductBillingClient(
                                    storeID = "fit_plus_003",
                                    price = pricenPhaseText,
                                    priceByMonth = priceByMonthText,
                                    currencySymbol = priceCurrencyCode,
                                    discount = discountPercentage,
                                    token = productDetails.subscriptionOfferDetails?.first()?.offerToken ?: "",
                                    productDetails = productDetails,
                                    priceDouble = priceProductThreeMonths
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            CrashLogger.getInstance().logException(e)
                        }
                    }

                    "fit_plus_003_1" -> {
                        try {
                            val priceProductThreeMonths = UnitConverter.toUnits(pricenPhase.priceAmountMicros)
                            var discountPercentage =
                                "${((priceProductThreeMonths / (3 * precio1MesDouble) - 1) * 100 * 10).roundToInt() / 10 * -1}%"
                            // Only 29% is raised here, the 3-month counterpart of the 49% and 59%
                            // adjustments.
                            if (discountPercentage == "29%") {
                                discountPercentage = "30%"
                            }
                            val priceByMonthText = fetchPriceByMonth(3, priceProductThreeMonths, precio1MesPriceFormatted, pricenPhase.priceCurrencyCode, false).trim()
                            playBillingProductModels.add(
                                ProductBillingClient(
                                    storeID = "fit_plus_003_1",
                                    price = pricenPhaseText,
                                    priceByMonth = priceByMonthText,
                                    currencySymbol = priceCurrencyCode,
                                    discount = discountPercentage,
                                    token = productDetails.subscriptionOfferDetails?.first()?.offerToken ?: "",
                                    productDetails = productDetails,
                                    priceDouble = priceProductThreeMonths
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            CrashLogger.getInstance().logException(e)
                        }
                    }

                    "fit_plus_012_off" -> {
                        try {
                            val priceProductTwelveMonths = UnitConverter.toUnits(pricenPhase.priceAmountMicros)
                            val priceByMonthText = fetchPriceByMonth(12, priceProductTwelveMonths, precio1MesPriceFormatted, pricenPhase.priceCurrencyCode, false)
                            // Rounded percentage without "%". precioTachado is set to the literal
                            // "discere" rather than to a price.
                            val discountPercentage = ((1 - priceProductTwelveMonths / (12 * precio1MesDouble)) * 100).roundToInt().toString()
                            playBillingProductModels.add(
                                ProductBillingClient(
                                    storeID = "fit_plus_012_off",
                                    price = pricenPhaseText,
                                    priceByMonth = priceByMonthText.trim(),
                                    currencySymbol = priceCurrencyCode,
                                    discount = discountPercentage,
                                    token = productDetails.subscriptionOfferDetails?.first()?.offerToken ?: "",
                                    precioTachado = "discere",
                                    productDetails = productDetails,
                                    priceDouble = priceProductTwelveMonths
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            CrashLogger.getInstance().logException(e)
                        }
                    }

                    "test" ->{
                        // Reads the product named "test" from skuDetailsList instead of using
                        // productDetails. If it is missing, !! throws a NullPointerException that
                        // the outer catch logs. Its offers are picked by basePlanId and offerId
                        // pairs, where a null offerId selects the base plan itself.
                        val testProductDetails =
                           skuDetailsList.find { it.productId == "test" }!!
                        val jsonList = testProductDetails.subscriptionOfferDetails
                        val json2 = Gson().toJson(jsonList)
                        println("JSONNN $json2")
                        val one_year_new_price= jsonList?.find { it.basePlanId == "premium-1-year-offer" &&  it.offerId == "premium-1-year-offer-free-trial"}
                        val one_year_new_price_2= jsonList?.find { it.basePlanId == "premium-1-year" &&  it.offerId == "premium-1-year-free-trial"}
                        val one_year_new_price_3= jsonList?.find { it.basePlanId == "premium-1-year" &&  it.offerId == "premium-1-year-extend-free-trial"}
                        val one_month_price= jsonList?.find { it.basePlanId == "premium-1-month" &&  it.offerId == null}
                        val one_month_offer_50= jsonList?.find { it.basePlanId == "premium-1-month" &&  it.offerId == "premium-1-month-offer-50"}
                        val one_year_offer = jsonList?.find { it.basePlanId == "premium-1-year" &&  it.offerId == null}
                        val one_year_offer_40 = jsonList?.find { it.basePlanId == "premium-1-year" &&  it.offerId == "premium-1-year-offer-40"}
                        val one_year_offer_free_trial_30 = jsonList?.find { it.basePlanId == "premium-1-year" &&  it.offerId == "premium-1-year-free-trial-30"}

                        // json is attached to the crash reports of the blocks below under the
                        // "jsonPrice" key.
                        val json = Gson().toJson(one_year_new_price)
                        Log.d("PRODUCTSBillingDebug", "jsonList $json ")

                        // Monthly base price of this product, used for the yearly discounts below
                        var priceProductonPrice = 0.0

                        // The blocks below run in order and share priceProductonPrice. The base
                        // monthly plan sets it, and the 50% monthly offer then overwrites it with
                        // the offer price. The one-year block resets it to the base monthly price
                        // when that plan exists. Later yearly discounts use whatever is left,
                        // which stays 0.0 if no monthly plan was found.
                        if (one_month_price!=null){
                            try {
                                val pricingPhase = one_month_price.pricingPhases.pricingPhaseList.first()
                                val priceProducto = UnitConverter.toUnits(pricingPhase.priceAmountMicros)
                                priceProductonPrice = priceProducto

                                val pricenPhaseTextDiscount = fetchPriceNormal(pricingPhase.formattedPrice, pricingPhase.priceCurrencyCode?:"")
                                val totalPriceByMonth = fetchPriceByMonth(
                                    period = 1,
                                    priceDouble = priceProducto,
                                    symbol  = precio1MesPriceFormatted,
                                    currencyCode = pricingPhase.priceCurrencyCode,
                                    needSymbol = false
                                ).trim()

                                // The base monthly plan is stored under STORE_ID_DEFAULT with a
                                // fixed "0%" discount.
                                val product = ProductBillingClient(
                                        storeID = DiscountConstants.STORE_ID_DEFAULT.storeId(),
                                        price = pricenPhaseTextDiscount,
                                        priceByMonth = totalPriceByMonth,
                                        currencySymbol = priceCurrencyCode,
                                        discount = "0%",
                                        token = one_month_price.offerToken ?: "",
                                        precioTachado = "discere",
                                        productDetails = productDetails,
                                        priceDouble = priceProducto
                                    )

                                println("FINAL PRODUCT1 $product ")

                                playBillingProductModels.add(product)

                            }
                            catch (e:Exception){
                                CrashLogger.getInstance().setCustomKey("jsonPrice", json)
                                CrashLogger.getInstance().logException(e)

                                e.printStackTrace()
                            }
                        }

                        if (one_month_offer_50!=null){
                            try {
                                val pricingPhase = one_month_offer_50.pricingPhases.pricingPhaseList.first()
                                // This assignment replaces the base monthly price for the blocks
                                // that follow, unless the one-year block resets it.
                                priceProductonPrice = UnitConverter.toUnits(pricingPhase.priceAmountMicros)
                                val pricenPhaseTextDiscount = fetchPriceNormal(pricingPhase.formattedPrice, pricingPhase.priceCurrencyCode?:"")
                                val totalPriceByMonth = fetchPriceByMonth(
                                    period = 1,
                                    priceDouble = priceProductonPrice,
                                    symbol  = precio1MesPriceFormatted,
                                    currencyCode = pricingPhase.priceCurrencyCode,
                                    needSymbol = false
                                ).trim()
                                // Stored under the 50%-offer store ID, with discount "0%" like the
                                // base plan.
                                val product = ProductBillingClient(
                                    storeID = DiscountConstants.STORE_ID_ONE_MONTH_FIFTY_PERCENT_OFFER.storeId(),
                                    price = pricenPhaseTextDiscount,
                                    priceByMonth = totalPriceByMonth,
                                    currencySymbol = priceCurrencyCode,
                                    discount = "0%",
                                    token = one_month_offer_50.offerToken ?: "",
                                    precioTachado = "discere",
                                    productDetails = productDetails,
                                    priceDouble = priceProductonPrice
                                )
                                println("FINAL PRODUCT1 $product ")

                                playBillingProductModels.add(product)
                            }
                            catch (e:Exception){
                                CrashLogger.getInstance().setCustomKey("jsonPrice", json)
                                CrashLogger.getInstance().logException(e)
                                e.printStackTrace()
                            }
                        }

                          if (one_year_offer!=null){
                              try {

                                  println(" ONE YEAR OFFER PlanID : ${one_year_offer.basePlanId} offerID : ${one_year_offer.offerId}")

                                  // Uses the last paid phase, so an intro or trial phase ahead of
                                  // it does not set the price. If no phase is paid, the !! below
                                  // throws and the catch skips this offer.
                                  val pricingPhase = findPaidPricingPhase(one_year_offer)

                                  println(
                                      "PRICE PREMIUM ONE YEAR OFFER ${pricingPhase?.formattedPrice}"
                                  )

                                  val priceProducto = if (pricingPhase != null) UnitConverter.toUnits(pricingPhase.priceAmountMicros) else null
                                  val pricenPhaseTextDiscount = fetchPriceNormal(
                                      pricingPhase!!.formattedPrice,
                                      pricingPhase.priceCurrencyCode ?: ""
                                  )
                                  val totalPriceByMonth = fetchPriceByMonth(
                                      period = 12,
                                      priceDouble = priceProducto!!,
                                      symbol = precio1MesPriceFormatted,
                                      currencyCode =  pricingPhase.priceCurrencyCode,
                                      needSymbol = false
                                  )


                                  // Discount against twelve base-month prices, reading the monthly
                                  // plan's first phase again. If the monthly plan or its phases
                                  // are missing, the !! throws before priceProductonPrice changes
                                  // and the fixed "60%" is used. Yearly 47.99 against 9.99 gives 1
                                  // − 0.4003 = 0.5997, which is "60%" either way.
                                  var premiumOneYearOfferList = try {
                                      val monthPricingPhase =
                                          one_month_price?.pricingPhases?.pricingPhaseList?.first()
                                      priceProductonPrice =
                                          UnitConverter.toUnits(monthPricingPhase?.priceAmountMicros!!)
                                      val percentageDiscount =
                                          priceProducto / (priceProductonPrice * 12.0)
                                      val restOnePercentage = (1 - percentageDiscount)
                                      println("percentageDiscount $percentageDiscount restOnePercentage $restOnePercentage")

                                      val disccountThreeMonths = "${
                                          (100.0 * restOnePercentage).roundToInt().toString()
                                      }" + "%"
                                      disccountThreeMonths
                                  } catch (e: Exception) {
                                      e.printStackTrace()
                                      "60%"
                                  }

                                  println("premiumOneYearOfferList $premiumOneYearOfferList")
                                  // Stored under STORE_ID_ONE_YEAR with the token of the base
                                  // yearly plan, the one selected with a null offerId.
                                  val productPremiumOneYearOffer = ProductBillingClient(
                                      storeID = DiscountConstants.STORE_ID_ONE_YEAR.storeId(),
                                      price = pricenPhaseTextDiscount,
                                      priceByMonth = totalPriceByMonth.trim(),
                                      currencySymbol = priceCurrencyCode,
                                      discount =  premiumOneYearOfferList,
                                      token = one_year_offer.offerToken ?: "",
                                      precioTachado = "discere",
                                      productDetails = productDetails,
                                      priceDouble = priceProducto
                                  )
                                  println("FINAL PRODUCT offeriD ${one_year_offer.offerId} $productPremiumOneYearOffer ")

                                  playBillingProductModels.add(productPremiumOneYearOffer)

                              }
                              catch (e:Exception){
                                  CrashLogger.getInstance().logException(e)
                                  CrashLogger.getInstance().setCustomKey("jsonPrice", json)
                                  e.printStackTrace()
                              }

                          }

                        // The extended-trial offer is added only when it has a paid phase. Without
                        // one it is skipped without going through the catch.
                        if (one_year_new_price_3!=null){
                            try {
                                val pricingPhase = findPaidPricingPhase(one_year_new_price_3)

                                if (pricingPhase!=null){

                                    val priceProducto = UnitConverter.toUnits(pricingPhase.priceAmountMicros)
                                    val pricenPhaseTextDiscount = fetchPriceNormal(pricingPhase.formattedPrice, pricingPhase.priceCurrencyCode?:"")
                                    val totalPriceByMonth = fetchPriceByMonth(
                                        period = 12,
                                        priceDouble = priceProducto,
                                        symbol  = precio1MesPriceFormatted,
                                        currencyCode =  pricingPhase.priceCurrencyCode,
                                        needSymbol = false
                                    ).trim()
                                    // Uses priceProductonPrice as left by the blocks above. Unlike
                                    // the one-year blocks, the result has no "%" suffix.
                                    val discountPercentage = (((1 - priceProducto / (12 * priceProductonPrice))*100)).roundToInt().toString()

                                    val product = ProductBillingClient(
                                        storeID = DiscountConstants.STORE_ID_ONE_YEAR_7_DAYS_FREE.storeId(),
                                        price = pricenPhaseTextDiscount,
                                        priceByMonth = totalPriceByMonth,
                                        currencySymbol = priceCurrencyCode,
                                        discount = discountPercentage,
                                        token = one_year_new_price_3.offerToken,
                                        precioTachado = "discere",
                                        productDetails = productDetails,
                                        priceDouble = priceProducto
                                    )
                                    playBillingProductModels.add(product)
                                }
                            }
                            catch (e:Exception){
                                CrashLogger.getInstance().setCustomKey("jsonPriceExtended", Gson().toJson(one_year_new_price_3))
                                CrashLogger.getInstance().logException(e)
                                e.printStackTrace()
                            }
                        }

                        if (one_year_new_price!=null){
                           try {
                               println(" ONE YEAR OFFER PlanID : ${one_year_new_price.basePlanId} offerID : ${one_year_new_price.offerId}")

                               val pricingPhase = findPaidPricingPhase(one_year_new_price)

                               println("PRICE PREMIUM ONE YEAR OFFER ${pricingPhase?.formattedPrice}")

                               // Same pattern as the one-year block: the last paid phase sets the
                               // price, !! throws when none exists, and the per-month text spans
                               // 12 periods.
                               val priceProducto = if (pricingPhase != null) UnitConverter.toUnits(pricingPhase.priceAmountMicros) else null
                               val pricenPhaseTextDiscount = fetchPriceNormal(pricingPhase!!.formattedPrice, pricingPhase.priceCurrencyCode?:"")
                               val totalPriceByMonth = fetchPriceByMonth(
                                   period = 12,
                                   priceDouble = priceProducto!!,
                                   symbol  = precio1MesPriceFormatted,
                                   currencyCode =  pricingPhase.priceCurrencyCode,
                                   needSymbol = false
                               )
                               // The fallback "60%" survives only if the calculation below throws,
                               // for example when roundToInt meets NaN.
                               var discountPercentage = "60%"
                               try {
                                   val percentageDiscount = priceProducto / (12.0 * priceProductonPrice)
                                   val restOnePercentage = (1 - percentageDiscount)
                                   println("percentageDiscount $percentageDiscount restOnePercentage $restOnePercentage")
                                   discountPercentage = "${(restOnePercentage * 100.0).roundToInt()}%"
                               } catch (e: Exception) {
                                   e.printStackTrace()
                               }

                               println("premiumOneYearOfferList $discountPercentage")
                               val product = ProductBillingClient(
                                   storeID = DiscountConstants.STORE_ID_ONE_YEAR_FREE_TRIAL_OFFER.storeId(),
                                   price = pricenPhaseTextDiscount,
                                   priceByMonth = totalPriceByMonth.trim(),
                                   currencySymbol = priceCurrencyCode,
                                   discount = discountPercentage,
                                   token = one_year_new_price.offerToken ?: "",
                                   precioTachado = "discere",
                                   productDetails = productDetails,
                                   priceDouble = priceProducto
                               )
                               println("FINAL PRODUCT offeriD ${one_year_new_price.offerId} $product ")
                               playBillingProductModels.add(product)
                           }
                           catch (e:Exception){
                               CrashLogger.getInstance().logException(e)
                               CrashLogger.getInstance().setCustomKey("jsonPrice", json)
                               e.printStackTrace()
                           }
                       }

                        if (one_year_new_price_2!=null){
                            try {
                                // A missing paid phase here throws through !! and is logged,
                                // unlike the extended-trial block, which skips it quietly.
                                val pricingPhase = findPaidPricingPhase(one_year_new_price_2)!!

                                val priceProducto = UnitConverter.toUnits(pricingPhase.priceAmountMicros)
                                val pricenPhaseTextDiscount = fetchPriceNormal(pricingPhase.formattedPrice, pricingPhase.priceCurrencyCode?:"")
                                val totalPriceByMonth = fetchPriceByMonth(
                                    period = 12,
                                    priceDouble = priceProducto,
                                    symbol  = precio1MesPriceFormatted,
                                    currencyCode =  pricingPhase.priceCurrencyCode,
                                    needSymbol = false
                                )
                                val discountPercentage = (((1 - priceProducto / (12 * priceProductonPrice))*100)).roundToInt().toString()

                                val product = ProductBillingClient(
                                    storeID = DiscountConstants.STORE_ID_ONE_YEAR_FREE_TRIAL.storeId(),
                                    price = pricenPhaseTextDiscount,
                                    priceByMonth = totalPriceByMonth.trim(),
                                    currencySymbol = priceCurrencyCode,
                                    discount = discountPercentage,
                                    token = one_year_new_price_2.offerToken ?: "",
                                    precioTachado = "discere",
                                    productDetails = productDetails,
                                    priceDouble = priceProducto
                                )
                                // The same offer is stored a second time under
                                // STORE_ID_ONE_YEAR_2, identical to the entry above apart from
                                // storeID.
                                val productOneYear2 = ProductBillingClient(
                                    storeID = DiscountConstants.STORE_ID_ONE_YEAR_2.storeId(),
                                    price = pricenPhaseTextDiscount,
                                    priceByMonth = totalPriceByMonth.trim(),
                                    currencySymbol = priceCurrencyCode,
                                    discount = discountPercentage,
                                    token = one_year_new_price_2.offerToken ?: "",
                                    precioTachado = "discere",
                                    productDetails = productDetails,
                                    priceDouble = priceProducto
                                )
                                println("FINAL PRODUCT3 $product ")
                                playBillingProductModels.add(product)
                                playBillingProductModels.add(productOneYear2)
                            }
                            catch (e:Exception){
                                CrashLogger.getInstance().setCustomKey("jsonPrice", json)
                                CrashLogger.getInstance().logException(e)
                                e.printStackTrace()
                            }
                        }

                        if (one_year_offer_40!=null){
                            try {

                                // Unlike the other yearly offers, this takes the first phase. If
                                // the 40% offer starts with a discounted or free phase, that
                                // phase's price is what gets stored.
                                val pricingPhase = one_year_offer_40.pricingPhases.pricingPhaseList.firstOrNull()
                                if(pricingPhase!=null){

                                    val priceProducto = UnitConverter.toUnits(pricingPhase.priceAmountMicros)
                                    val pricenPhaseTextDiscount = fetchPriceNormal(pricingPhase.formattedPrice, pricingPhase.priceCurrencyCode?:"")
                                    val totalPriceByMonth = fetchPriceByMonth(
                                        period = 12,
                                        priceDouble = priceProducto,
                                        symbol  = precio1MesPriceFormatted,
                                        currencyCode =  pricingPhase.priceCurrencyCode,
                                        needSymbol = false
                                    ).trim()
                                    // The discount uses priceProductonPrice as left after the
                                    // one-year block, with no "%" suffix.
                                    val discountPercentage = (((1 - priceProducto / (12 * priceProductonPrice))*100)).roundToInt().toString()

                                    val product = ProductBillingClient(
                                        storeID = DiscountConstants.STORE_ID_ONE_YEAR_FOURTY_PERCENT_OFFER.storeId(),
                                        price = pricenPhaseTextDiscount,
                                        priceByMonth = totalPriceByMonth,
                                        currencySymbol = priceCurrencyCode,
                                        discount = discountPercentage,
                                        token = one_year_offer_40.offerToken,
                                        precioTachado = "discere",
                                        productDetails = productDetails,
                                        priceDouble = priceProducto
                                    )
                                    playBillingProductModels.add(product)
                                }


                            }
                            catch (e:Exception){
                                CrashLogger.getInstance().setCustomKey("jsonPriceExtended", Gson().toJson(one_year_new_price_3))
                                CrashLogger.getInstance().logException(e)
                                e.printStackTrace()
                            }
                        }

                        if (one_year_offer_free_trial_30!=null){
                            try {

                                // The 30-day free trial uses the last paid phase and is skipped
                                // without logging when none is paid.
                                val pricingPhase = findPaidPricingPhase(one_year_offer_free_trial_30)

                                if(pricingPhase!=null){

                                    val priceProducto = UnitConverter.toUnits(pricingPhase.priceAmountMicros)
                                    val pricenPhaseTextDiscount = fetchPriceNormal(pricingPhase.formattedPrice, pricingPhase.priceCurrencyCode?:"")
                                    val totalPriceByMonth = fetchPriceByMonth(
                                        period = 12,
                                        priceDouble = priceProducto,
                                        symbol  = precio1MesPriceFormatted,
                                        currencyCode =  pricingPhase.priceCurrencyCode,
                                        needSymbol = false
                                    ).trim()
                                    val discountPercentage = (((1 - priceProducto / (priceProductonPrice *12))*100)).roundToInt().toString()

                                    val product = ProductBillingClient(
                                        storeID = DiscountConstants.STORE_ID_ONE_YEAR_30_DAYS_FREE.storeId(),
                                        price = pricenPhaseTextDiscount,
                                        priceByMonth = totalPriceByMonth,
                                        currencySymbol = priceCurrencyCode,
                                        discount = discountPercentage,
                                        token = one_year_offer_free_trial_30.offerToken ?: "",
                                        precioTachado = "discere",
                                        productDetails = productDetails,
                                        priceDouble = priceProducto
                                    )
                                    playBillingProductModels.add(product)
                                }

                            }
                            catch (e:Exception){
                                CrashLogger.getInstance().setCustomKey("jsonPriceExtended", Gson().toJson(one_year_new_price_3))
                                CrashLogger.getInstance().logException(e)
                                e.printStackTrace()
                            }
                        }

                    }

                    // The family product is matched through DiscountConstants, but prices are read
                    // from the "family_premium_12" entry of skuDetailsList, not from
                    // productDetails. If that entry is missing, nothing is added.
                    DiscountConstants.STORE_ID_FAMILY_PLAN.productId() -> {
                        Log.d("product_names","FETCHING FAMILY PLAN")
                        val familyProductDetails =
                            skuDetailsList.find { it.productId == "family_premium_12" }
                        familyProductDetails?.let {
                            // Every offer that mapPriveRiaProducts keeps is appended. A family
                            // product with both a trial offer and a plain offer therefore adds two
                            // entries.
                            mapPriveRiaProducts(
                                it,
                                precio1MesPriceFormatted
                            ).forEach { product ->
                                playBillingProductModels.add(product)
                            }
                        }
                    }

                }
            } catch (e: Exception) {
                // Anything not caught per offer, such as a missing "test" product, ends here after
                // logging. Entries appended earlier in this call stay in the list.
                e.printStackTrace()
                CrashLogger.getInstance().logException(e)
            }
        }

        /**
         * Maps an offer or trial ID to the regular product shown in its place. The five yearly
         * trial and offer IDs go to "P1Y_ab_testing", the 50% monthly offer to "P1M_free_trial",
         * "P3M_1" to "P3M_0", and so on. Any other ID, including one already regular, is returned
         * unchanged, so applying the mapping twice gives the same result.
         */
        fun getProductNonOfferEquivalent(storeId: String): String {
            if (listOf(
                    "P1Y_fourty_percent_offer", "P1Y_free_trial_extended", "P1Y_30_days_free",
                    "P1Y_free_trial_offer", "P1Y_free_trial"
                ).contains(storeId)
            ) {
                return "P1Y_ab_testing"
            }
            if (listOf("P1M_fifty_percent_offer").contains(storeId)) {
                return "P1M_free_trial"
            }
            if (listOf("P3M_1").contains(storeId)) {
                return "P3M_0"
            }
            if (listOf("P6M_1").contains(storeId)) {
                return "P6M_0"
            }
            if (listOf("draleto_premium_12_intro").contains(storeId)) {
                return "draleto_premium_12"
            }
            if (listOf("family_plan_free_trial").contains(storeId)) {
                return "family_plan"
            }
            return storeId
        }

        /**
         * Renders the regular counterpart of storeId. Returns null when billingProducts has no
         * product with the mapped ID. Otherwise it calls fetchPaywallProductUiState with the
         * default context and the PAYWALL source. Every target of the mapping has a branch there.
         * An unmapped ID found in the list is rendered as itself, and throws InconsistentData if
         * it has no branch.
         */
        fun getProductUIStateNonOfferEquivalent(
            storeId: String,
            billingProducts: List<ProductBillingClient>
        ): PaywallProductUiState? {
            val productNonOfferEquivalent = getProductNonOfferEquivalent(storeId)
            val product = billingProducts.find { it.storeID == productNonOfferEquivalent } ?: return null
            return product.fetchPaywallProductUiState(
                storeId = productNonOfferEquivalent,
                product = product
            )
        }

        /**
         * Builds family-plan entries. Only offers on the "family-premium-12" base plan are kept,
         * and an offer with no paid phase is dropped. The price comes from the first paid phase,
         * whereas findPaidPricingPhase in the test branch takes the last. An offer whose first
         * phase is free becomes "family_plan_free_trial", any other "family_plan". Per-month text
         * spans 12 periods: 99.99 gives 8.3325, about 8.33 outside euros.
         */
        fun mapPriveRiaProducts(productDetails: ProductDetails, simbolo: String): List<ProductBillingClient> {
            // Null offer details give an empty list instead of throwing.
            val subscriptionOfferDetails = productDetails.subscriptionOfferDetails ?: return emptyList()
            return subscriptionOfferDetails
                .filter { it.basePlanId == "family-premium-12" }
                .mapNotNull { offer ->
                    val paidPhase = offer.pricingPhases.pricingPhaseList
                        .firstOrNull { it.priceAmountMicros > 0L } ?: return@mapNotNull null
                    val firstPhase = offer.pricingPhases.pricingPhaseList.firstOrNull()
                    // A free first phase means the offer starts with a free trial
                    val hasFreeTrial = firstPhase != null && firstPhase.priceAmountMicros == 0L
                    val freeTrialPeriod = if (hasFreeTrial) firstPhase?.billingPeriod else null
                    val formattedPrice = paidPhase.formattedPrice
                    val priceCurrencyCode = paidPhase.priceCurrencyCode
                    val priceDouble = UnitConverter.toUnits(paidPhase.priceAmountMicros)
                    val price = fetchPriceNormal(formattedPrice, priceCurrencyCode)
                    // simbolo reaches the text only for EUR prices. needSymbol is false, but the
                    // euro branch appends the symbol regardless.
                    val priceByMonth = fetchPriceByMonth(
                        period = 12,
                        priceDouble = priceDouble,
                        symbol = simbolo,
                        currencyCode = priceCurrencyCode,
                        needSymbol = false
                    ).trim()
                    val storeID = if (hasFreeTrial) "family_plan_free_trial" else "family_plan"
                    ProductBillingClient(
                        storeID = storeID,
                        price = price,
                        priceByMonth = priceByMonth,
                        currencySymbol = priceCurrencyCode,
                        discount = "",
                        token = offer.offerToken ?: "",
                        precioTachado = "",
                        productDetails = productDetails,
                        priceDouble = priceDouble
                    )
                }
        }

        /**
         * For COP and CRC, appends "00" to the text as given, so "12900" becomes "1290000". Other
         * codes return the text unchanged. Every call prints the result to standard output.
         */
        fun validateZeros(priceString: String, currencyCode: String): String {
            var finalPrice = priceString
            if (currencyCode == "COP" || currencyCode == "CRC") {
                finalPrice = priceString + "00"
            }
            println("valdaiteZeros finalprice $finalPrice")
            return finalPrice
        }
    }

}

// Stand-in for billing-ktx's ProductDetailsResult (com.android.billingclient.api.ProductDetailsResult,
// not on the class path here): the billing result and the product details of one query.
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

public final class ProductQueryResult {
    public final BillingResult billingResult;
    public final List<ProductDetails> productDetailsList;

    public ProductQueryResult(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        this.billingResult = billingResult;
        this.productDetailsList = productDetailsList;
    }

    public BillingResult getBillingResult() {
        return billingResult;
    }

    public List<ProductDetails> getProductDetailsList() {
        return productDetailsList;
    }
}

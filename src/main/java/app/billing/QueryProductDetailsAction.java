/*
 * Runs when the product-details Observable is subscribed. It validates the product list, builds
 * QueryProductDetailsParams and starts an asynchronous query on the BillingClient. The callback,
 * EventStoreQueryHandler, receives the mapper, the emitter and the purchases. Results reach the
 * emitter only through that handler, never from this method.
 */
package app.billing;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class QueryProductDetailsAction implements ObservableOnSubscribe {
    public final ArrayList productList;
    public final BillingClient client;
    public final ProductDetailsMapper mapper;
    public final List purchases;

    public QueryProductDetailsAction(final ArrayList productList, final BillingClient client, final ProductDetailsMapper mapper, final List purchases) {
        this.productList = productList;
        this.client = client;
        this.mapper = mapper;
        this.purchases = purchases;
    }

    @Override
    public final void subscribe(final ObservableEmitter emitter) {
        final ArrayList productList = this.productList;
        final BillingClient client = this.client;
        Intrinsics.checkNotNullParameter(client, "$client");
        final ProductDetailsMapper mapper = this.mapper;
        final List purchases = this.purchases;
        final QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();
        // An empty list throws here, inside subscribe, so RxJava's Observable.create delivers the
        // IllegalArgumentException to the subscriber as an error.
        if (productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        // All queried products are in-app products.
        final HashSet<Object> set = new HashSet<Object>();
        for (final Object next : productList) {
            ((QueryProductDetailsParams.Product)next).getClass();
            set.add("inapp");
        }
        if (set.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        builder.setProductList(productList);
        client.queryProductDetailsAsync(builder.build(), new EventStoreQueryHandler(mapper, emitter, purchases));
    }
}

/*
 * Maps a connected BillingClient to an Observable that queries product details for the captured
 * product list. The list, mapper and purchases are held as given and handed to a new
 * QueryProductDetailsAction on each call. Nothing is queried until subscription, and each
 * subscription issues its own query.
 */
package app.billing;

import java.util.ArrayList;
import java.util.List;

import com.android.billingclient.api.BillingClient;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InventoryFlowMapper implements Function1 {
    public final ArrayList productList;
    public final ProductDetailsMapper mapper;
    public final List purchases;

    public InventoryFlowMapper(final ArrayList productList, final ProductDetailsMapper mapper, final List purchases) {
        this.productList = productList;
        this.mapper = mapper;
        this.purchases = purchases;
    }

    @Override
    public final Object invoke(final Object value) {
        final BillingClient client = (BillingClient)value;
        final ArrayList productList = this.productList;
        final ProductDetailsMapper mapper = this.mapper;
        final List purchases = this.purchases;
        Intrinsics.checkNotNullParameter(client, "client");
        final QueryProductDetailsAction action = new QueryProductDetailsAction(productList, client, mapper, purchases);
        return Observable.create(action);
    }
}

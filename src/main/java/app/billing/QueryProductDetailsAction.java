package app.billing;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class QueryProductDetailsAction implements T4.f_2 {
    public final ArrayList productList;
    public final g1.a_2 client;
    public final ProductDetailsMapper mapper;
    public final List purchases;

    public QueryProductDetailsAction(final ArrayList productList, final g1.a_2 client, final ProductDetailsMapper mapper, final List purchases) {
        this.productList = productList;
        this.client = client;
        this.mapper = mapper;
        this.purchases = purchases;
    }

    /**
     * Sends one product-details query; EventStoreQueryHandler receives the result together with
     * the emitter, mapper and purchases.
     */
    @Override
    public final void a(final g5.d_2.a_2 emitter) {
        final ArrayList productList = this.productList;
        final g1.a_2 client = this.client;
        Intrinsics.checkNotNullParameter(client, "$client");
        final ProductDetailsMapper mapper = this.mapper;
        final List purchases = this.purchases;
        final g1.e_2.a_2 builder = new g1.e_2.a_2();
        // An empty list throws before any request is sent.
        if (productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        // All queried products are in-app products.
        final HashSet<Object> set = new HashSet<Object>();
        // Each entry is only null-checked, and every entry adds the same type, so the set holds at
        // most one value.
        for (final Object next : productList) {
            ((g1.e_2.b_2)next).getClass();
            set.add("inapp");
        }
        if (set.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        builder.a = com.google.android.gms.internal.play_billing.g.r(productList);
        // The request is built from the whole product list in a single call.
        client.e(new g1.e_2(builder), new EventStoreQueryHandler(mapper, emitter, purchases));
    }
}

/*
 * Serves two unrelated callbacks, and its three fields change meaning with the interface in use.
 * As a product-details listener, queryable is a mapper, counts an emitter and target the list of
 * requested ids used in the error text. As an event-store function, it reads a cursor of
 * dropped-event rows and groups them by log source into counts, a HashMap. It then adds one
 * LogSourceMetrics per group to the ClientMetrics builder in target and fills in the time window,
 * storage use and namespace from the SQLiteEventStore in queryable before building the result.
 */
package app.billing;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import android.text.TextUtils;

import app.billing.api.InAppQueryException;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import io.reactivex.rxjava3.core.ObservableEmitter;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class EventStoreQueryHandler implements SQLiteEventStore.Function, ProductDetailsResponseListener {
  public final Object queryable;

  /**
   * Rows are appended to any list already stored under a key, so entries present before apply runs
   * end up in the result too.
   */
  public final Object counts;

  public final Object target;

  public EventStoreQueryHandler(Object queryable, Object counts, Object target) {
    this.queryable = queryable;
    this.counts = counts;
    this.target = target;
  }

  @Override
  public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
    ProductDetailsMapper mapper = (ProductDetailsMapper) this.queryable;
    ObservableEmitter emitter = (ObservableEmitter) this.counts;
    Collection collection = (List) this.target;
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    // When the response code is 0, each item is mapped and every mapped value is emitted in list
    // order, then the stream completes. Any other code ends the stream with an InAppQueryException
    // built from the code and the debug message.
    if (billingResult.getResponseCode() == 0) {
      // The list is read by index here, so it must be non-null whenever the response code is 0.
      int size = list.size();
      int index = 0;
      while (index < size) {
        Object item = list.get(index);
        index++;
        // The mapper returns an Iterable per product, so one product can yield zero, one or
        // several emitted values.
        for (Object value : (Iterable) mapper.invoke((ProductDetails) item)) {
          emitter.onNext(value);
        }
      }
      emitter.onComplete();
      return;
    }
    int errorCode = billingResult.getResponseCode();
    String debugMessage = billingResult.getDebugMessage();
    Intrinsics.checkNotNullExpressionValue(debugMessage, "getDebugMessage(...)");
    // The ids appear only when the list is non-empty: ids a and b give "Querying inapp with a, b
    // failed", while an empty list gives "Querying inapp failed".
    String message = "Querying inapp" + (collection.isEmpty() ? "" : " with " + TextUtils.join(", ", collection)) + " failed";
    emitter.onError(new InAppQueryException(errorCode, debugMessage, message));
  }

  @Override
  public Object apply(Object input) {
    Cursor cursor = (Cursor) input;
    SQLiteEventStore store = (SQLiteEventStore) this.queryable;
    store.getClass();
    HashMap counts;

    // Group the dropped-event rows by log source
    while (true) {
      // The loop ends when the cursor runs out of rows. Column 0 holds the log source, column 1
      // the reason code and column 2 the timestamp.
      boolean moveToNext = cursor.moveToNext();
      counts = (HashMap) this.counts;
      if (!moveToNext) break;
      String key = cursor.getString(0);
      int reasonCode = cursor.getInt(1);

      // Reason codes 1 to 6 map to specific reasons and 0 stays REASON_UNKNOWN silently. Any other
      // value is logged and also kept as REASON_UNKNOWN.
      LogEventDropped.Reason reason = LogEventDropped.Reason.REASON_UNKNOWN;
      if (reasonCode != 0) {
        if (reasonCode == 1) {
          reason = LogEventDropped.Reason.MESSAGE_TOO_OLD;
        } else if (reasonCode == 2) {
          reason = LogEventDropped.Reason.CACHE_FULL;
        } else if (reasonCode == 3) {
          reason = LogEventDropped.Reason.PAYLOAD_TOO_BIG;
        } else if (reasonCode == 4) {
          reason = LogEventDropped.Reason.MAX_RETRIES_REACHED;
        } else if (reasonCode == 5) {
          reason = LogEventDropped.Reason.INVALID_PAYLOD;
        } else if (reasonCode == 6) {
          reason = LogEventDropped.Reason.SERVER_ERROR;
        } else {
          Logging.log(
            reasonCode,
            "SQLiteEventStore",
            "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN"
          );
        }
      }

      long timestamp = cursor.getLong(2);
      // The list is created the first time a source is seen, so rows with the same source
      // accumulate in cursor order.
      if (!counts.containsKey(key)) {
        counts.put(key, new ArrayList<>());
      }
      ((List) counts.get(key)).add(new LogEventDropped(timestamp, reason));
    }

    Iterator iterator = counts.entrySet().iterator();
    ClientMetrics.Builder builder;

    while (true) {
      boolean hasNext = iterator.hasNext();
      builder = (ClientMetrics.Builder) this.target;
      if (!hasNext) break;

      Map.Entry entry = (Map.Entry) iterator.next();
      int constant = LogSourceMetrics.DEFAULT_COUNT;
      new ArrayList<>();
      String key = (String) entry.getKey();
      List value = (List) entry.getValue();
      // Each source becomes one entry that wraps its list as read-only. Entry order follows
      // HashMap iteration, not cursor order.
      LogSourceMetrics bucket = new LogSourceMetrics(key, java.util.Collections.unmodifiableList(value));
      builder.sources.add(bucket);
    }

    // The window runs from the stored last-upload time to the store clock's current time.
    long now = store.clock.getTime();
    SQLiteDatabase database = store.getDatabase();
    database.beginTransaction();

    TimeWindow state;
    try {
      // Expects the state table to hold a row and reads only the first one.
      Cursor stateCursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
      try {
        stateCursor.moveToNext();
        long lastUploadMs = stateCursor.getLong(0);
        state = new TimeWindow(lastUploadMs, now);
      } finally {
        stateCursor.close();
      }
      // The transaction is marked successful only after the read succeeds; endTransaction in
      // finally runs whether or not the read threw.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    builder.window = state;

    long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
    // Bytes used is page size times page count, for example 4096 × 10 pages = 40960 bytes, which
    // is then paired with the default config's maximum storage.
    long size = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
    long maxStorage = EventStoreConfig.DEFAULT.maxStorageBytes;
    StorageMetrics storage = new StorageMetrics(size, maxStorage);
    builder.storage = new GlobalMetrics(storage);

    builder.namespace = store.appNamespace.get();
    // The result takes the builder's window, storage and namespace as they are and exposes its
    // sources through a read-only view.
    return new ClientMetrics(builder.window, java.util.Collections.unmodifiableList(builder.sources), builder.storage, builder.namespace);
  }
}

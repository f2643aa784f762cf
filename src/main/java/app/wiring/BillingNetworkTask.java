/*
 * Bundles unrelated callbacks into one class, and every method casts the shared target to the type
 * it needs. The callbacks cover deferred breadcrumb listener registration, Rx consumers and
 * predicates, billing-support failure logging, adapting a coroutine Deferred to a future,
 * connecting a Play billing client inside a Single, a confirmation-dialog preference click, and a
 * compressed HTTP log upload. Only accept reads kind. The target passed to the constructor must
 * therefore match the interface the instance is used through, or the first call fails with
 * ClassCastException.
 */
package app.wiring;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;

import app.billing.PreferenceHandler;
import app.billing.SupportMeBilling;
import app.billing.api.BillingUnsupportedException;
import app.billing.premium.UnitProvider;

import app.billing.premium.LeaderboardBinder;

import kotlinx.coroutines.Deferred;

import app.ui.ActivityTransitions;
import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;

import app.wizard.ResultMapper;

import app.wizard2.WizardActionLambda;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingEvents;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.BillingServiceConnection;
import com.android.billingclient.api.PendingPurchasesParams;

import billingsetup.SetupListener;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

import bridges.CompletionBridge;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Predicate;

import com.google.android.datatransport.cct.CctTransportBackend;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.cct.internal.LogResponse;

import com.vanniktech.feature.billing.SkuStore;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import com.google.firebase.encoders.EncodingException;

import androidx.concurrent.futures.CallbackToFutureAdapter;


import app.wizard2.WizardUtils;



import com.google.android.datatransport.runtime.logging.Logging;


import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import androidx.preference.Preference;

import com.vanniktech.wizard.R;

import com.google.android.gms.internal.play_billing.t_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class BillingNetworkTask implements Consumer, SingleOnSubscribe, Function, Predicate, BreadcrumbSource, CallbackToFutureAdapter.Resolver, Preference.OnPreferenceClickListener {
  public final int kind;
  /**
   * The one object that every method casts to its own expected type; it is final and never
   * reassigned.
   */
  public final Object target;
  public BillingNetworkTask(final int kind, final Object target) {
    this.kind = kind;
    this.target = target;
  }

  // Handlers registered while breadcrumbs are still disabled are kept for later.
  @Override public void addListener(final BreadcrumbHandler listener) {
    final AnalyticsDeferredProxy proxy = (AnalyticsDeferredProxy) target;
    // The lock makes reading source and adding to handlers one step against any other code that
    // locks the same proxy.
    synchronized (proxy) {
      final BreadcrumbSource source = proxy.source;
      if (source instanceof DisabledBreadcrumbSource) {
        proxy.handlers.add(listener);
      }
      // The listener reaches the current source in both cases, so while breadcrumbs are disabled
      // it goes both to the kept list and to the disabled source.
      proxy.source.addListener(listener);
    }
  }

  @Override public void accept(final Object value) {
    final Object target = this.target;
    // Kind 0 forwards to a ColorPickerFunction, kind 3 to a ResultMapper, and any other value to a
    // LeaderboardBinder.
    switch (kind) {
      case 0: {
        ((ColorPickerFunction) target).invoke(value);
        return;
      }
      case 3: {
        ((ResultMapper) target).invoke(value);
        return;
      }
      default: {
        ((LeaderboardBinder) target).invoke(value);
        return;
      }
    }
  }

  /**
   * Logs the failure and always returns false, so a failed support check becomes a plain
   * not-supported value instead of an error in the stream.
   */
  @Override public Object apply(final Object value) {
    final Throwable throwable = (Throwable) value;
    // An unsupported-billing failure is logged as a normal message with its reason; any other
    // throwable is logged as an error together with the throwable.
    if (throwable instanceof BillingUnsupportedException) {
      WizardUtils.appComponent(((SkuStore) target).application).getLogger().log("InAppPurchase", "Billing is not supported: " + ((BillingUnsupportedException) throwable).reason);
    }
    else {
      WizardUtils.appComponent(((SkuStore) target).application).getLogger().error("InAppPurchase", "Unknown failure while checking if billing is supported", throwable);
    }
    return false;
  }

  /**
   * The Deferred completes the completer through CompletionBridge when it finishes; the returned
   * string only serves as the future's debug label, not as its value.
   */
  @Override public Object attachCompleter(final CallbackToFutureAdapter.Completer request) {
    final Deferred deferred = (Deferred) target;
    deferred.invokeOnCompletion(new CompletionBridge(request, deferred));
    return "Deferred.asListenableFuture";
  }

  // Reuses a ready billing client or creates one and binds it to the Play Store billing service.
  @Override public void subscribe(final SingleEmitter emitter) {
    final SupportMeBilling holder = (SupportMeBilling) target;
    final BillingClientImpl current = holder.client;
    // A client that is already ready is reused and emitted at once, so repeated subscriptions
    // don't open a second connection.
    if (current != null && current.isReady()) {
      final BillingClientImpl existing = holder.client;
      // The field is read again here; if it is null at this point the method throws instead of
      // emitting null.
      if (existing == null) {
        throw new IllegalArgumentException("Required value was null.");
      }
      emitter.onSuccess(existing);
      return;
    }
    final Application context = holder.activity.getApplication();
    // Purchase updates from the new client go to a PreferenceHandler with kind 0 bound to the
    // holder.
    final PreferenceHandler purchasesListener = new PreferenceHandler(0, holder);
    final PendingPurchasesParams params = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
    if (context == null) {
      throw new IllegalArgumentException("Please provide a valid Context.");
    }
    final BillingClientImpl service = new BillingClientImpl(params, context, purchasesListener);
    // The client is stored before setup finishes, so a later subscription finds it and reuses it
    // once it reports ready.
    holder.client = service;
    // Every outcome below, success or failure, reaches the emitter through this listener.
    final SetupListener listener = new SetupListener(holder, emitter, service);
    if (service.isReady()) {
      t_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
      service.logEvent(BillingEvents.create(6));
      listener.onBillingSetupFinished(BillingResults.OK);
      return;
    }
    // Reason code reported when the billing service turns out to be unavailable.
    int reason = 1;
    // State 1 means a connection attempt is already running, so this call reports the connecting
    // result instead of starting a second bind.
    if (service.clientState == 1) {
      t_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
      final BillingResult result = BillingResults.CLIENT_CONNECTING;
      service.logError(BillingEvents.error(37, 6, result));
      listener.onBillingSetupFinished(result);
      return;
    }
    // State 3 means the client was closed; it can't reconnect, so the listener gets a disconnected
    // result.
    if (service.clientState == 3) {
      t_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
      final BillingResult result = BillingResults.SERVICE_DISCONNECTED;
      service.logError(BillingEvents.error(38, 6, result));
      listener.onBillingSetupFinished(result);
      return;
    }
    // The client is marked as connecting before the bind, so an overlapping call takes the state-1
    // branch above.
    service.clientState = 1;
    t_2.d("BillingClient", "Starting in-app billing setup.");
    service.serviceConnection = new BillingServiceConnection(service, listener);
    // The intent names the Play Store package explicitly, and only a service resolved from that
    // package is bound.
    final Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
    intent.setPackage("com.android.vending");
    final List<ResolveInfo> queryIntentServices = service.applicationContext.getPackageManager().queryIntentServices(intent, 0);
    // Example of how reason is picked: an empty or null result gives 41, a wrong package or
    // missing class name gives 40, a refused bind gives 39, and a first entry with null
    // serviceInfo keeps 1.
    if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
      // Only the first resolved service is considered.
      final ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
      if (serviceInfo != null) {
        final String packageName = serviceInfo.packageName;
        final String name = serviceInfo.name;
        if ("com.android.vending".equals(packageName) && name != null) {
          final ComponentName component = new ComponentName(packageName, name);
          final Intent intent2 = new Intent(intent);
          intent2.setComponent(component);
          intent2.putExtra("playBillingLibraryVersion", service.libraryVersion);
          // On a successful bind the method returns without calling the listener; the result
          // arrives later through the BillingServiceConnection created above.
          if (service.applicationContext.bindService(intent2, service.serviceConnection, 1)) {
            t_2.d("BillingClient", "Service was bonded successfully.");
            return;
          }
          t_2.e("BillingClient", "Connection to Billing service is blocked.");
          reason = 39;
        }
        else {
          t_2.e("BillingClient", "The device doesn't have valid Play Store.");
          reason = 40;
        }
      }
    }
    else {
      reason = 41;
    }
    // Every failed path resets the state to 0, which the guards above don't block, and then
    // reports billing unavailable with the reason chosen above.
    service.clientState = 0;
    t_2.d("BillingClient", "Billing service unavailable on device.");
    final BillingResult result = BillingResults.BILLING_UNAVAILABLE;
    service.logError(BillingEvents.error(reason, 6, result));
    listener.onBillingSetupFinished(result);
  }

  /**
   * Shows a confirmation dialog on the host activity, with a WizardActionLambda of kind 2 as the
   * positive action, and returns true to mark the click handled.
   */
  @Override public boolean onPreferenceClick(final Preference it) {
    // The target must be a Context from which a host BaseActivity can be found.
    final BaseActivity activity = ContextExtensionsKt.getHostActivity((Context) target);
    final String title = activity.getString(R.string.billing_confirm_title);
    final String message = activity.getString(R.string.billing_confirm_message);
    final String confirmLabel = activity.getString(R.string.billing_positive);
    final String cancelLabel = activity.getString(R.string.billing_negative);
    ActivityTransitions.showDialog(activity, title, message, confirmLabel, cancelLabel, new WizardActionLambda(2, activity), new UnitProvider());
    return true;
  }

  // Posts the gzip-compressed JSON batch and maps the HTTP outcome to a response.
  public CctTransportBackend.HttpResponse upload(final CctTransportBackend.HttpRequest request) throws IOException {
    final CctTransportBackend backend = (CctTransportBackend) target;
    final String tag = Logging.tag("CctTransportBackend");
    final URL url = request.url;
    if (Log.isLoggable(tag, Log.INFO)) {
      Log.i(tag, String.format("Making request to: %s", url));
    }
    // Redirects are not followed automatically; codes 301, 302 and 307 are returned below with
    // their Location so the caller decides what to do.
    final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
    // The connect timeout is fixed at 30 seconds, while the read timeout comes from the backend.
    connection.setConnectTimeout(30000);
    connection.setReadTimeout(backend.readTimeout);
    connection.setDoOutput(true);
    connection.setInstanceFollowRedirects(false);
    connection.setRequestMethod("POST");
    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.3.0"));
    connection.setRequestProperty("Content-Encoding", "gzip");
    connection.setRequestProperty("Content-Type", "application/json");
    connection.setRequestProperty("Accept-Encoding", "gzip");
    final String apiKey = request.apiKey;
    // The key header is sent only when the request carries a key.
    if (apiKey != null) {
      connection.setRequestProperty("X-Goog-Api-Key", apiKey);
    }
    // Both streams close at the end of this block, which finishes the gzip data before the
    // response is read.
    try (OutputStream output = connection.getOutputStream();
         OutputStream outputStream = new GZIPOutputStream(output)) {
      final BatchedLogRequest rawRequest = request.body;
      final BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream));
      backend.dataEncoder.encode(rawRequest, bufferedWriter);
    }
    catch (ConnectException | UnknownHostException e) {
      Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
      return new CctTransportBackend.HttpResponse(500, null, 0L);
    }
    catch (EncodingException | IOException e) {
      Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
      return new CctTransportBackend.HttpResponse(400, null, 0L);
    }
    final int responseCode = connection.getResponseCode();
    final String statusTag = Logging.tag("CctTransportBackend");
    if (Log.isLoggable(statusTag, Log.INFO)) {
      Log.i(statusTag, String.format("Status Code: %d", responseCode));
    }
    Logging.log(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
    Logging.log(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
    // For example, a 307 with a Location header gives a response that carries that URL and a zero
    // delay.
    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
      final String location = connection.getHeaderField("Location");
      return new CctTransportBackend.HttpResponse(responseCode, new URL(location), 0L);
    }
    // Any other code that is not 200, for example 503, comes back with no redirect and no delay.
    if (responseCode != 200) {
      return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
    }
    try (InputStream inputStream = connection.getInputStream();
         InputStream bodyStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
      // The parsed nextRequestMillis becomes the delay in the returned response.
      final long nextCallDelay = LogResponse.parse(new BufferedReader(new InputStreamReader(bodyStream))).nextRequestMillis;
      return new CctTransportBackend.HttpResponse(responseCode, null, nextCallDelay);
    }
  }

  @Override public boolean test(final Object value) {
    // The wrapped function's result is unboxed as a Boolean; a null result would throw
    // NullPointerException.
    return (Boolean) ((Function1) target).invoke(value);
  }
}

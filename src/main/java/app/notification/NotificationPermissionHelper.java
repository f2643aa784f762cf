/*
 * Handles the notification-permission step that comes before a "play again" trigger, and builds a
 * shared default WorkManager constraint set once when the class loads. If notifications are
 * already enabled, play again is triggered at once and the callback gets false. On API 33 and
 * later, when RxPermission's stored set shows POST_NOTIFICATIONS was never requested, the
 * permission is requested and the result goes to PermissionRequestAction in mode 0. In any other
 * case the callback gets false and nothing is triggered. Each path returns a Disposable.
 */
package app.notification;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.Constraints;
import androidx.work.NetworkType;

import app.wiring.RxUtils;
import app.wizard2.AppContainer;

import com.vanniktech.rxpermission.Permission;
import com.vanniktech.rxpermission.RealRxPermission;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.datetime.Instant;

public final class NotificationPermissionHelper {
    /**
     * Built with no network requirement, all four boolean flags false, both long values -1 and an
     * empty set.
     */
    public static final Constraints defaultConstraints;

    static {
        NetworkType networkType = NetworkType.NOT_REQUIRED;
        LinkedHashSet triggers = new LinkedHashSet<>();
        // Both branches give an empty set: the LinkedHashSet copied on API 24 and later has
        // nothing added to it.
        Set triggerSet = Build.VERSION.SDK_INT >= 24 ? CollectionsKt.toSet(triggers) : EmptySet.INSTANCE;
        defaultConstraints = new Constraints(networkType, false, false, false, false, -1L, -1L, triggerSet);
    }

    public static Disposable requestNotificationPermission(Context context, String playerId, Instant timestamp, AppContainer appContainer, Function1 callback) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        boolean enabled = notificationManager.areNotificationsEnabled();
        // Used for the paths that start no async work, so disposing their result does nothing.
        Action noAction = Functions.EMPTY_ACTION;
        // Enabled notifications skip any dialog, and false tells the caller that no request was
        // made.
        if (enabled) {
            appContainer.triggerPlayAgain(playerId, timestamp);
            callback.invoke(Boolean.FALSE);
            return Disposable.fromAction(noAction);
        }
        // Only ask when the permission exists and was never requested before
        if (Build.VERSION.SDK_INT >= 33 && !RealRxPermission.getInstance(context.getApplicationContext()).application
                .getSharedPreferences("RxPermission", 0).getStringSet("requested-permissions", Collections.EMPTY_SET)
                .contains("android.permission.POST_NOTIFICATIONS")) {
            // Only reached on API 33 and later, where the POST_NOTIFICATIONS permission exists.
            Single<Permission> permissionRequest = RealRxPermission.getInstance(context.getApplicationContext()).request(Manifest.permission.POST_NOTIFICATIONS);
            Scheduler scheduler = AndroidSchedulers.mainThread();
            // The result is moved to the main thread before PermissionRequestAction triggers play
            // again and invokes the caller's callback.
            return RxUtils.subscribe(permissionRequest.observeOn(scheduler), new PermissionRequestAction(appContainer, playerId, timestamp, callback));
        }
        // Below API 33, or once the permission has been requested before, no dialog is shown and
        // play again is not triggered here.
        callback.invoke(Boolean.FALSE);
        return Disposable.fromAction(noAction);
    }
}

package app.notification;

import D5.l_2;

import O0.d_2;
import O0.t_2;

import W4.c_2;
import W4.e_2;

import Y0.o_2;

import Y5.h_2;

import android.content.Context;
import android.os.Build;

import app.wizard2.AppContainer;

import g5.i_2;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import r5.s_2;

public final class NotificationPermissionHelper {
    public static final d_2 defaultConstraints;

    static {
        Object defaultRequest = o_2.b;
        t_2 networkType = t_2.NOT_REQUIRED;
        LinkedHashSet triggers = new LinkedHashSet<>();
        o_2 request = new o_2(null);
        Set triggerSet = Build.VERSION.SDK_INT >= 24 ? r5.o_2.O(triggers) : s_2.y;
        // Network is NOT_REQUIRED, all four flags are false, both durations are -1, and the
        // trigger set is empty.
        defaultConstraints = new d_2(request, networkType, false, false, false, false, -1L, -1L, triggerSet);
    }

    /**
     * Notifications already enabled means play again at once and pass FALSE. API 33+ with the
     * permission never requested means the outcome is left to PermissionRequestAction. Otherwise
     * the callback gets FALSE and play again is not triggered.
     */
    public static c_2 requestNotificationPermission(Context context, String playerId, h_2 timestamp, AppContainer appContainer, l_2 unaryFunction) {
        E5.j_2.e(context, "<this>");
        E.t_2 notificationManager = new E.t_2(context);
        boolean enabled = notificationManager.a();
        a5.a_2.d_2 emptyDisposable = a5.a_2.b;
        if (enabled) {
            appContainer.triggerPlayAgain(playerId, timestamp);
            unaryFunction.j(Boolean.FALSE);
            return new e_2(emptyDisposable);
        }
        // Only ask when the permission exists and was never requested before
        if (Build.VERSION.SDK_INT >= 33 && !I4.c_2.a(context.getApplicationContext()).a
                .getSharedPreferences("RxPermission", 0).getStringSet("requested-permissions", Collections.EMPTY_SET)
                .contains("android.permission.POST_NOTIFICATIONS")) {
            i_2 permissionRequest = I4.c_2.a(context.getApplicationContext()).b();
            V4.b_2 scheduler = V4.a_2.a();
            return F4.l_2.g(new h5.j_2<>(permissionRequest, scheduler), new PermissionRequestAction(appContainer, playerId, timestamp, unaryFunction));
        }
        // Reached below API 33, or after an earlier request, when notifications are still off.
        unaryFunction.j(Boolean.FALSE);
        return new e_2(emptyDisposable);
    }
}

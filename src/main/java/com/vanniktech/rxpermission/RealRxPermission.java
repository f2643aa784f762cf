/*
 * Turns one runtime permission request into a Single. request answers at once if the permission is
 * held. Otherwise it records the name in preferences, parks a SingleSubject under that name and
 * starts ShadowActivity. The activity's answer returns through onResult, which completes the
 * parked subject. The single instance from getInstance owns the pending map, so the caller and the
 * activity must reach the same object.
 */
package com.vanniktech.rxpermission;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.SingleSubject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Asks for runtime permissions through ShadowActivity and remembers in the "RxPermission"
 * preferences which permissions were ever requested.
 */
public final class RealRxPermission {
  private static RealRxPermission instance;

  public final Context application;
  /**
   * Keyed by permission name. request and onResult touch it only while holding its lock.
   */
  private final Map<String, SingleSubject<Permission>> pending = new HashMap<>();

  private RealRxPermission(Context application) {
    this.application = application;
  }

  public static synchronized RealRxPermission getInstance(Context context) {
    if (instance == null) {
      // Keeps the application context, not the caller's, so the singleton holds no activity.
      instance = new RealRxPermission(context.getApplicationContext());
    }
    return instance;
  }

  public boolean isGranted(String permission) {
    return ContextCompat.checkSelfPermission(application, permission) == PackageManager.PERMISSION_GRANTED;
  }

  public Single<Permission> request(String permission) {
    // defer repeats the check, the bookkeeping and the launch for each subscription, not once when
    // request is called.
    return Single.defer(() -> {
      if (isGranted(permission)) {
        return Single.just(new Permission(permission, Permission.State.GRANTED));
      }
      SharedPreferences preferences = application.getSharedPreferences("RxPermission", 0);
      // The stored set is copied before the name is added, and the new set is written back whole.
      Set<String> requested = new HashSet<>(preferences.getStringSet("requested-permissions", new HashSet<>()));
      requested.add(permission);
      preferences.edit().putStringSet("requested-permissions", requested).apply();

      SingleSubject<Permission> subject = SingleSubject.create();
      synchronized (pending) {
        // Registered before the activity starts, so an answer never arrives before its subject
        // exists.
        pending.put(permission, subject);
      }
      // NEW_TASK is required when an activity is started from a non-activity context such as the
      // application.
      application.startActivity(new Intent(application, ShadowActivity.class)
          .putExtra(ShadowActivity.ARG_PERMISSION, permission)
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
      return subject;
    });
  }

  void onResult(String permission, boolean granted, boolean showRationale) {
    SingleSubject<Permission> subject;
    synchronized (pending) {
      subject = pending.remove(permission);
    }
    // An answer with no waiting subject is dropped.
    if (subject != null) {
      // Denied with showRationale true gives DENIED; denied with false gives DENIED_NOT_SHOWN.
      Permission.State state = granted ? Permission.State.GRANTED : showRationale ? Permission.State.DENIED : Permission.State.DENIED_NOT_SHOWN;
      subject.onSuccess(new Permission(permission, state));
    }
  }
}

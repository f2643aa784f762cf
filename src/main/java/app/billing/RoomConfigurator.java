/*
 * Acts as an SQLite open-helper factory, an RxJava consumer and an RxJava function, with target
 * cast to a different type in each role. create builds a framework helper for the configured
 * database, and accept forwards to a purchase error handler. apply forwards to a
 * PurchaseActionHandler and returns its result as a SingleSource for kind 0, or as a String
 * otherwise.
 */
package app.billing;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.vanniktech.feature.billing.SupportMeActivity;

import app.billing.premium.PurchaseErrorHandler;
import kotlin.jvm.internal.Intrinsics;

public final class RoomConfigurator implements io.reactivex.rxjava3.functions.Function, SupportSQLiteOpenHelper.Factory, io.reactivex.rxjava3.functions.Consumer {
  public final int kind;

  public final Object target;

  public RoomConfigurator(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration config) {
    Context context = (Context) this.target;
    SupportSQLiteOpenHelper.Callback callback = config.callback;
    Intrinsics.checkNotNullParameter(callback, "callback");
    String name = config.name;
    // Rejects a null or empty name before building the helper; the error message ties this rule to
    // the helper using the no-backup directory.
    if (name == null || name.length() == 0) {
      throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
    }
    return new FrameworkSQLiteOpenHelper(context, name, callback, true, true);
  }

  @Override
  public void accept(Object p0) {
    ((PurchaseErrorHandler) this.target).invoke(p0);
  }

  @Override
  public Object apply(Object p0) {
    switch (this.kind) {
      case 0:
        PurchaseActionHandler handler = (PurchaseActionHandler) this.target;
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (io.reactivex.rxjava3.core.SingleSource) handler.invoke(p0);
      default:
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Non-zero kinds expect the handler to return a String, such as the trimmed text produced
        // by PurchaseActionHandler's kind 1.
        return (String) ((PurchaseActionHandler) this.target).invoke(p0);
    }
  }
}

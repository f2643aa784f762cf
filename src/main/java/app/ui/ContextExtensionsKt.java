/*
 * Static helpers around a Context or BaseActivity. They read the app's label from the package
 * manager, find the BaseActivity behind a possibly wrapped Context and load a drawable or fail.
 * They also build a content Uri for a file through the app's FileProvider and show long toasts
 * from string resources. Where a lookup can fail, these helpers throw unchecked exceptions instead
 * of returning null.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Objects;


public final class ContextExtensionsKt {
    public static String getAppLabel(BaseActivity activity) {
        try {
            ApplicationInfo info;
            // API 33 added the ApplicationInfoFlags overload; older levels use the int-flags form,
            // here with no flags.
            if (Build.VERSION.SDK_INT >= 33) {
                info = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.ApplicationInfoFlags.of(0));
            } else {
                info = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), 0);
            }
            Objects.requireNonNull(info);
            return activity.getPackageManager().getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is checked; sneakyThrow rethrows it unchanged without a throws
            // clause, and the throw keyword only satisfies the compiler because sneakyThrow never
            // returns.
            throw sneakyThrow(e);
        }
    }

    public static BaseActivity getHostActivity(Context context) {
        Activity activity;
        // Walks the wrapper chain until an Activity is found.
        while (true) {
            // A Context that is not a ContextWrapper cannot lead to an Activity, so the walk stops
            // with null. Activity is itself a ContextWrapper, so the Activity test must come after
            // this check inside the loop.
            if (!(context instanceof ContextWrapper)) {
                activity = null;
                break;
            }
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // An Activity that is not a BaseActivity is treated like no Activity and throws as well.
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity == null) {
            throw new IllegalStateException("The passed Context is not an Activity.");
        }
        return baseActivity;
    }

    public static Drawable getDrawableOrThrow(Context context, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable == null) {
            throw new IllegalArgumentException("no drawable for id: " + drawableRes);
        }
        return drawable;
    }

    public static Uri getFileUri(BaseActivity activity, File file) {
        // The authority is the package name plus .fileprovider, and it must match the provider
        // declared for the app.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        return uri;
    }

    public static void showToast(Context context, int messageResId) {
        Toast.makeText(context, messageResId, Toast.LENGTH_LONG).show();
    }

    public static void showToastMessage(Context context, int messageResId) {
        // Behaves the same as showToast: a long toast built from a string resource.
        Toast.makeText(context, messageResId, Toast.LENGTH_LONG).show();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as it is.
        throw (T) thrown;
    }
}

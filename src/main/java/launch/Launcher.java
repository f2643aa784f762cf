/*
 * Opens a mail draft to the contact address: start uses the app label as subject, while mail takes
 * any subject and an optional body.
 */
package launch;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;

/** Contact: opens the mail app with a message to the developer. */
public final class Launcher {
    public static final String CONTACT_ADDRESS = "contact@developer.example";

    private Launcher() {
    }

    public static void start(BaseActivity activity) {
        mail(activity, ContextExtensionsKt.getAppLabel(activity), null);
    }

    /** Opens the mail app with a message to the developer with this subject and body. */
    public static void mail(BaseActivity activity, String subject, String body) {
        // ACTION_SENDTO with a mailto URI is offered only to apps that handle mailto links.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + CONTACT_ADDRESS))
                .putExtra(Intent.EXTRA_SUBJECT, subject);
        // A null body, as start passes, leaves EXTRA_TEXT out.
        if (body != null) {
            intent.putExtra(Intent.EXTRA_TEXT, body);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // No mail app: nothing to open.
        }
    }
}

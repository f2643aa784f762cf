/*
 * Builds CSI report URLs from a server address fixed at construction: the "gads:sdk_csi_server"
 * flag value when gd.a holds a flag object, else a default. buildUrl appends each map entry to
 * that address as a query parameter.
 */
package app.csi;

import android.net.Uri;

import com.google.android.gms.internal.ads.ed;
import com.google.android.gms.internal.ads.gd;

import java.util.Map;

public final class CsiUrlBuilder {
    public final String serverUrl;

    public CsiUrlBuilder() {
        String serverUrl = "https://csi.gstatic.com/csi";
        ed flags = (ed) gd.a.get();
        if (flags == null) {
            if (gd.a() != null) {
                gd.a().a();
            }
        } else {
            serverUrl = flags.b("gads:sdk_csi_server", "https://csi.gstatic.com/csi");
        }
        this.serverUrl = serverUrl;
    }

    public final String buildUrl(Map<String, String> params) {
        Uri.Builder builder = Uri.parse(this.serverUrl).buildUpon();
        // Map iteration order sets parameter order, and Uri.Builder encodes each key and value.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }
}

package app.csi;

import com.google.android.gms.internal.ads.zZ;

/**
 * Each call to b builds a fresh builder, so the server URL is looked up again on every call.
 */
public final class CsiUrlBuilderProvider implements zZ<CsiUrlBuilder> {
    /**
     * Creates a new {@link CsiUrlBuilder} instance.
     */
    @Override
    public final CsiUrlBuilder b() {
        return new CsiUrlBuilder();
    }
}

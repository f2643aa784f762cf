// Stand-in for the Google measurement SDK entry point: holds the (stand-in) measurement client.
package measurement;

import com.google.android.gms.internal.measurement.L0_2;

public class AppMeasurementApi {
    public final L0_2 client;

    public AppMeasurementApi(L0_2 client) {
        this.client = client;
    }
}

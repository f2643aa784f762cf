// Stand-in for the Google measurement SDK's interface to the measurement service, which
// analytics/bridge/AppMeasurementProxy implements.
package o2;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface j1_2 {
    void a(String name, String expiredEventName, Bundle bundle);

    long b();

    void c(String adUnitId);

    int d(String origin);

    List e(String name, String prefix);

    String f();

    String g();

    Map h(String origin, String prefix, boolean includeInternal);

    void i(Bundle bundle);

    String j();

    String k();

    void k0(String adUnitId);

    void l(String origin, String name, Bundle bundle);
}

/*
 * Implements j1_2 by forwarding each method to measurementService. The void methods wrap the
 * service and their arguments in a new object and pass it to measurementService.b. The methods b,
 * d, e and h return the service's own result directly. The methods f, g, j and k create a P_2
 * receiver, pass it in the same way, then read a String back from it.
 */
package analytics.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.L0_2;
import com.google.android.gms.internal.measurement.P_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.android.gms.internal.measurement.s0_2;
import com.google.android.gms.internal.measurement.z0_2;

import java.util.List;
import java.util.Map;

import o2.j1_2;

public final class AppMeasurementProxy implements j1_2 {
    /**
     * The only state here; every method goes through this object.
     */
    public final L0_2 measurementService;

    public AppMeasurementProxy(L0_2 measurementService) {
        this.measurementService = measurementService;
    }

    @Override
    public void a(String name, String expiredEventName, Bundle bundle) {
        measurementService.b(new g0_2(measurementService, name, expiredEventName, bundle));
    }

    @Override
    public long b() {
        // Returns the service's value as is, with no wrapping object.
        return this.measurementService.d();
    }

    @Override
    public void c(String adUnitId) {
        measurementService.b(new l0_2(measurementService, adUnitId));
    }

    @Override
    public int d(String origin) {
        return this.measurementService.c(origin);
    }

    @Override
    public List e(String name, String prefix) {
        return this.measurementService.f(name, prefix);
    }

    @Override
    public String f() {
        P_2 receiver = new P_2();
        measurementService.b(new s0_2(measurementService, receiver));
        // The string comes from receiver.d0 called with 500L and handed with String.class to
        // P_2.f0, whose result is cast. j and k do the same.
        return (String) P_2.f0(receiver.d0(500L), String.class);
    }

    @Override
    public String g() {
        P_2 receiver = new P_2();
        measurementService.b(new p0_2(measurementService, receiver));
        // Passes 50L to d0 instead of the 500L used by f, j and k.
        return (String) P_2.f0(receiver.d0(50L), String.class);
    }

    @Override
    public Map h(String origin, String prefix, boolean includeInternal) {
        // The three arguments reach the service unchanged, in the same order.
        return this.measurementService.g(origin, prefix, includeInternal);
    }

    @Override
    public void i(Bundle bundle) {
        measurementService.b(new f0_2(measurementService, bundle));
    }

    @Override
    public String j() {
        P_2 receiver = new P_2();
        measurementService.b(new r0_2(measurementService, receiver));
        return (String) P_2.f0(receiver.d0(500L), String.class);
    }

    @Override
    public String k() {
        P_2 receiver = new P_2();
        measurementService.b(new o0_2(measurementService, receiver));
        return (String) P_2.f0(receiver.d0(500L), String.class);
    }

    @Override
    public void k0(String adUnitId) {
        measurementService.b(new m0_2(measurementService, adUnitId));
    }

    @Override
    public void l(String origin, String name, Bundle bundle) {
        // origin, name and bundle go into the wrapping object in the same order they arrive.
        measurementService.b(new z0_2(measurementService, origin, name, bundle));
    }
}

/*
 * Acts as a provider whose b() builds a new object on each call, choosing one of four recipes by
 * the kind fixed at construction and pulling its inputs from the two injected providers. Each
 * branch casts contextProvider and dependency to the concrete types that branch expects, so a
 * factory must be built with providers that match its kind, or b() throws ClassCastException.
 */
package app.csi;

import android.content.Context;

import com.google.android.gms.internal.ads.AZ;
import com.google.android.gms.internal.ads.EZ;
import com.google.android.gms.internal.ads.F2_2;
import com.google.android.gms.internal.ads.Hw;
import com.google.android.gms.internal.ads.Mn;
import com.google.android.gms.internal.ads.QH;
import com.google.android.gms.internal.ads.Xp;
import com.google.android.gms.internal.ads.ao;
import com.google.android.gms.internal.ads.bo;
import com.google.android.gms.internal.ads.cl;
import com.google.android.gms.internal.ads.dl;
import com.google.android.gms.internal.ads.fx;
import com.google.android.gms.internal.ads.gB;
import com.google.android.gms.internal.ads.ms;
import com.google.android.gms.internal.ads.rk;
import com.google.android.gms.internal.ads.xv;
import com.google.android.gms.internal.ads.yZ;
import com.google.android.gms.internal.ads.zZ;

public final class ProviderFactory
implements zZ {
    public final int kind;
    public final EZ contextProvider;
    public final zZ dependency;

    public ProviderFactory(int kind, zZ dependency, EZ contextProvider) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.dependency = dependency;
    }

    @Override
    public final Object b() {
        // Kinds 0, 1 and 2 have their own branches; every other value, negatives included, builds
        // a gB.
        switch (this.kind) {
            case 0: {
                // Kinds 0 and 1 need an Mn context provider; kind 2 and the default branch need a
                // yZ.
                Context context = (Context) ((Mn) this.contextProvider).b();
                H1.a_2 config = (H1.a_2) ((ao) this.dependency).b();
                // Every call returns a new CsiParamDefaults. Its fields are not filled from context
                // or config.
                CsiParamDefaults playerSummary = new CsiParamDefaults();
                String pkg = context.getPackageName();
                String aid = config.y;
                return playerSummary;
            }
            case 1: {
                Context context = ((Mn) this.contextProvider).a();
                QH qH = ((ms) this.dependency).a();
                // Only field f of the fetched QH is passed on, together with the context.
                return new rk(context, qH.f);
            }
            case 2: {
                fx fx = (fx) ((yZ) this.contextProvider).b();
                Hw hw = (Hw) ((X0.d_2) ((bo) this.dependency).b).A;
                F2_2.m(hw);
                return new xv(fx, hw);
            }
            default: {
                Context context = (Context) ((yZ) this.contextProvider).b();
                // The dependency's field a is read directly rather than through a b() call.
                Xp xp = (Xp) ((AZ) this.dependency).a;
                cl cl = dl.a;
                F2_2.m(cl);
                return new gB(context, xp, cl);
            }
        }
    }
}

package ads.controller;

import android.content.Context;

import app.ui.Color;

import com.vanniktech.feature.ads.BannerView;
import com.vanniktech.feature.wizard.player.WizardPlayersActivity;

import app.wizard2.WizardPlayerQueries;
import app.wizard2.WizardUtils;

import app.cash.sqldelight.db.SqlPreparedStatement;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One Function1 for three callbacks chosen by kind. The target must match the kind: 0 takes a
 * BannerView, 1 a WizardPlayerQueries.ByIdsQuery, any other value a WizardPlayersActivity. A
 * wrong pairing throws ClassCastException on the first call.
 */
public final class ActionDispatcher implements Function1<Object, Unit> {
    public final int kind;
    public final Object target;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke(Object it) {
        switch (this.kind) {
            case 0:
                {
                    Boolean hasRemovedAds = (Boolean) it;
                    // it must be a non-null Boolean, since it is unboxed here.
                    if (hasRemovedAds) {
                        BannerView bannerView = (BannerView) target;
                        Context context = bannerView.getContext();
                        WizardUtils.appComponent(context).getLogger().log("BannerView",
                                "Banner ad onResume hasRemovedAds -> " + hasRemovedAds);
                        // The banner is cleared only once ads are removed. False leaves it as is.
                        bannerView.removeAllViews();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Binds every id at its position in the list.
                    SqlPreparedStatement statement = (SqlPreparedStatement) it;
                    List ids = ((WizardPlayerQueries.ByIdsQuery) target).getIds();
                    int size = ids.size();
                    int index = 0;
                    int position = 0;
                    // Index and position advance together from 0, and each id must be a String.
                    // For example, ["a","b"] binds "a" at 0 and "b" at 1.
                    while (position < size) {
                        Object id = ids.get(position);
                        position++;
                        statement.bindString(index, (String) id);
                        index++;
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Pair pair = (Pair) it;
                    String name = (String) pair.getFirst();
                    // The pair's first carries the name and its second the Color, whose int value goes into the
                    // job.
                    int color = ((Color) pair.getSecond()).value;
                    WizardPlayersActivity activity = (WizardPlayersActivity) target;
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, new WizardPlayersActivity.AddPlayerJob(activity, name, color));
                    return Unit.INSTANCE;
                }
        }
    }
}

package ads.controller;

import android.content.Context;

import app.ui.Color;

import com.vanniktech.feature.ads.BannerView;
import com.vanniktech.feature.wizard.player.WizardPlayersActivity;

import core.Logger;

import app.wizard2.WizardPlayerQueries;

import java.util.ArrayList;

import q5.x_2;

/**
 * One D5.l_2 for three callbacks chosen by kind. The target must match the kind: 0 takes a
 * BannerView, 1 a WizardPlayerQueries.SelectQuery, any other value a WizardPlayersActivity. A
 * wrong pairing throws ClassCastException on the first call.
 */
public final class ActionDispatcher implements D5.l_2 {
    public final int kind;
    public final Object target;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object j(Object it) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                {
                    Boolean hasRemovedAds = (Boolean) it;
                    // it must be a non-null Boolean, since it is unboxed here.
                    if (hasRemovedAds) {
                        BannerView bannerView = (BannerView) target;
                        Context context = bannerView.getContext();
                        Logger.get(context).logger().log("BannerView",
                                "Banner ad onResume hasRemovedAds -> " + hasRemovedAds);
                        // The banner is cleared only once ads are removed. False leaves it as is.
                        bannerView.removeAllViews();
                    }
                    return x_2.a;
                }
            case 1:
                {
                    // Binds every id at its position in the list.
                    e1.e_2 statement = (e1.e_2) it;
                    ArrayList ids = ((WizardPlayerQueries.SelectQuery) target).ids;
                    int size = ids.size();
                    int index = 0;
                    int position = 0;
                    // Index and position advance together from 0, and each id must be a String.
                    // For example, ["a","b"] binds "a" at 0 and "b" at 1.
                    while (position < size) {
                        Object id = ids.get(position);
                        position++;
                        int nextIndex = index + 1;
                        statement.d((String) id, index);
                        index = nextIndex;
                    }
                    return x_2.a;
                }
            default:
                {
                    q5.j_2 pair = (q5.j_2) it;
                    String name = (String) pair.y;
                    // pair.y carries the name and pair.z the Color, whose int value goes into the
                    // job.
                    int color = ((Color) pair.z).value;
                    WizardPlayersActivity activity = (WizardPlayersActivity) target;
                    F1.e_2.e(K1.e_2.d(activity), null, null,
                            new WizardPlayersActivity.AddPlayerJob(activity, name, color, null), 3);
                    return x_2.a;
                }
        }
    }
}

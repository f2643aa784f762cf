/*
 * Inflates a leaderboard row from the layout id the adapter supplies, using the parent's context;
 * one stateless INSTANCE serves every call.
 */
package com.vanniktech.feature.wizard.leaderboard;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class LeaderboardViewInflater extends Lambda implements Function2 {
    public static final LeaderboardViewInflater INSTANCE = new LeaderboardViewInflater(2);

    public LeaderboardViewInflater(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object parentView, Object layout) {
        ViewGroup parent = (ViewGroup) parentView;
        int layoutId = ((Number) layout).intValue();
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot false lets the parent supply layout params without adding the view, so the
        // RecyclerView stays in charge of attaching it.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026          false\n        )");
        return view;
    }
}

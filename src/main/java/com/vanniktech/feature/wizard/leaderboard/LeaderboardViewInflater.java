package com.vanniktech.feature.wizard.leaderboard;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shared inflater for leaderboard rows.
 */
public final class LeaderboardViewInflater extends Lambda implements Function2 {
    public static final LeaderboardViewInflater INSTANCE = new LeaderboardViewInflater(2);

    public LeaderboardViewInflater(int i2) {
        super(i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewGroup viewGroup = (ViewGroup) obj;
        int layoutId = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "from(parent.context).inf\u2026          false\n        )");
        return viewInflate;
    }
}

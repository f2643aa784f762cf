package com.vanniktech.feature.wizard.leaderboard;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Lets the leaderboard row delegate claim only LeaderboardEntry items.
 */
public final class LeaderboardEntryPredicate extends Lambda implements Function3 {
    public LeaderboardEntryPredicate(int i2) {
        super(i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(list, "$noName_1");
        return obj instanceof WizardLeaderboardActivity.LeaderboardItem.LeaderboardEntry;
    }
}

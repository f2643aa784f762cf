/*
 * Tells the adapter whether a row is a leaderboard entry: it returns true only for
 * LeaderboardEntry items, whatever the position.
 */
package com.vanniktech.feature.wizard.leaderboard;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class LeaderboardEntryPredicate extends Lambda implements Function3 {
    public LeaderboardEntryPredicate(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object item, Object items, Object position) {
        List itemList = (List) items;
        ((Number) position).intValue();
        // The list must be non-null even though its contents are never read.
        Intrinsics.checkNotNullParameter(itemList, "$noName_1");
        return item instanceof WizardLeaderboardActivity.LeaderboardItem.LeaderboardEntry;
    }
}

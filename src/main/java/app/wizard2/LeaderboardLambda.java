/*
 * Maps a list item to an identifying value, with the extraction chosen by the kind given at
 * construction.
 */
package app.wizard2;

import com.vanniktech.feature.wizard.leaderboard.WizardLeaderboardActivity;

import kotlin.jvm.functions.Function1;

public final class LeaderboardLambda implements Function1 {
    public final int kind;

    public LeaderboardLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        // Kind 0 casts the item to WizardKeyed and returns getKey. Every other kind casts it to
        // LeaderboardItem and returns getId, so an item of the wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return ((WizardKeyed) item).getKey();
            default:
                WizardLeaderboardActivity.LeaderboardItem leaderboardItem = (WizardLeaderboardActivity.LeaderboardItem) item;
                return leaderboardItem.getId();
        }
    }
}

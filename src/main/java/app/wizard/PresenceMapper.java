/*
 * A Function1 whose kind selects a mapping. Kind 0 tests a string for non-blank content, kind 1
 * returns a leaderboard item's id, and any other kind returns a players item's id.
 */
package app.wizard;

import app.wizard2.WizardPlayersItem;

import com.vanniktech.feature.wizard.leaderboard.WizardLeaderboardActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PresenceMapper implements Function1 {

    public final int kind;

    public PresenceMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {

        switch (kind) {
            case 0: {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Whitespace-only strings count as blank: "" and "  " give false, while " a "
                // gives true.
                return !StringsKt.isBlank(it);
            }
            case 1: {

                WizardLeaderboardActivity.LeaderboardItem item = (WizardLeaderboardActivity.LeaderboardItem) obj;
                // A null item throws NullPointerException at getId.
                return item.getId();
            }

            default: {
                WizardPlayersItem playersItem = (WizardPlayersItem) obj;
                return playersItem.getId();
            }
        }
    }
}

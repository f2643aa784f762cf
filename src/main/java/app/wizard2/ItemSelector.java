/*
 * Kotlin function that maps a Leaderboard to its playerName, and throws when the argument is null.
 */
package app.wizard2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSelector implements Function1 {

    @Override
    public final Object invoke(Object argument) {
        Leaderboard leaderboard = (Leaderboard) argument;
        Intrinsics.checkNotNullParameter(leaderboard, "it");
        return leaderboard.playerName;
    }
}

package app.wizard2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a Leaderboard to its playerName. The argument must not be null.
 */
public final class ItemSelector implements Function1 {

    @Override
    public final Object invoke(Object o) {
        Leaderboard it = (Leaderboard) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.playerName;
    }
}

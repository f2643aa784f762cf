/*
 * One Function1 class serves four separate callbacks, chosen by kind. It can bind game ids or a
 * single string into SQL statements, store a picked date as a filter sheet's start date, or launch
 * a player update coroutine from a name and color pair. The constructor arguments fix each
 * instance to one job, and every branch of invoke returns Unit.
 */
package app.wizard2;

import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.LocalDate;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.ui.Color;
import com.vanniktech.feature.wizard.player.PlayerRecordCoroutine;
import com.vanniktech.feature.wizard.player.WizardPlayerActivity;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import wizard.WizardFilterBottomSheet;

/**
 * kind fixes the payload type: 0 a PlayerGameByGameIdsQuery, 1 a String, 2 a WizardFilterBottomSheet,
 * anything else a WizardPlayerActivity. A mismatch throws ClassCastException.
 */
public final class WizardDatabaseAction implements Function1 {
    public final int kind;
    public final Object payload;

    public WizardDatabaseAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object argument) {
        int index = 0;
        Object payload = this.payload;
        switch (this.kind) {
            // Binds every game id at its position.
            case 0:
                {
                    SqlPreparedStatement statement = (SqlPreparedStatement) argument;
                    Intrinsics.checkNotNullParameter(statement, "$this$executeQuery");
                    for (Object gameId : ((WizardPlayerGameQueries.PlayerGameByGameIdsQuery) payload).getGameId()) {
                        // Positions start at 0 and rise by one per id. For example, ids ["a", "b",
                        // "c"] bind to 0, 1 and 2, so the statement needs one parameter per id.
                        int nextIndex = index + 1;
                        // index turns negative only after int overflow, past Int.MAX_VALUE ids.
                        // throwIndexOverflow reports that case by throwing.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        statement.bindString(index, (String) gameId);
                        index = nextIndex;
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SqlPreparedStatement statement = (SqlPreparedStatement) argument;
                    Intrinsics.checkNotNullParameter(statement, "$this$execute");
                    // The payload string is bound as the statement's only parameter, at index 0.
                    statement.bindString(0, (String) payload);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    LocalDate date = (LocalDate) argument;
                    ((WizardFilterBottomSheet) payload).startDate = date;
                    return Unit.INSTANCE;
                }
            // Launches the player update with the chosen name and color.
            default:
                {
                    kotlin.Pair pair = (kotlin.Pair) argument;
                    Intrinsics.checkNotNullParameter(pair, "<destruct>");
                    String name = (String) pair.getFirst();
                    // The pair's first part is the name and its second a Color, of which only the
                    // int value is kept.
                    int color = ((Color) pair.getSecond()).value;
                    WizardPlayerActivity activity = (WizardPlayerActivity) payload;
                    // The coroutine runs in the activity's lifecycle scope, so it is cancelled
                    // when the activity is destroyed. launch returns at once without waiting for
                    // it.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayerRecordCoroutine(activity, name, color));
                    return Unit.INSTANCE;
                }
        }
    }
}

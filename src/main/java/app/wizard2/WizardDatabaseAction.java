package app.wizard2;

import app.ui.Color;
import com.vanniktech.feature.wizard.player.PlayerRecordCoroutine;
import com.vanniktech.feature.wizard.player.WizardPlayerActivity;
import wizard.WizardFilterBottomSheet;

/**
 * kind fixes the payload type: 0 a ByGameIdsQuery, 1 a String, 2 a WizardFilterBottomSheet,
 * anything else a WizardPlayerActivity. A mismatch throws ClassCastException.
 */
public final class WizardDatabaseAction implements D5.l_2 {
    public final int kind;
    public final Object payload;

    public WizardDatabaseAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object j(Object obj) {
        int index = 0;
        Object payload = this.payload;
        switch (this.kind) {
            // Binds every game id at its position.
            case 0:
                {
                    e1.e_2 statement = (e1.e_2) obj;
                    E5.j_2.e(statement, "$this$executeQuery");
                    // Ids are bound at positions 0, 1, 2 and so on in iteration order; three ids
                    // fill positions 0 to 2. The statement must have exactly one parameter per id.
                    for (Object gameId : ((WizardPlayerGameQueries.ByGameIdsQuery) payload).gameIds) {
                        int nextIndex = index + 1;
                        // index can only go negative after wrapping past Integer.MAX_VALUE ids.
                        // The loop then ends with an exception instead of binding a negative
                        // position.
                        if (index < 0) {
                            r5.j_2.p();
                            throw null;
                        }
                        statement.d((String) gameId, index);
                        index = nextIndex;
                    }
                    return q5.x_2.a;
                }
            case 1:
                {
                    e1.e_2 statement = (e1.e_2) obj;
                    E5.j_2.e(statement, "$this$execute");
                    // The payload string is the only parameter, at position 0.
                    statement.d((String) payload, 0);
                    return q5.x_2.a;
                }
            case 2:
                {
                    Y5.i_2 date = (Y5.i_2) obj;
                    ((WizardFilterBottomSheet) payload).selectedDate = date;
                    return q5.x_2.a;
                }
            // Launches the player update with the chosen name and color.
            default:
                {
                    // The pair carries the name first and the Color second.
                    q5.j_2 pair = (q5.j_2) obj;
                    E5.j_2.e(pair, "<destruct>");
                    String name = (String) pair.y;
                    int color = ((Color) pair.z).value;
                    WizardPlayerActivity activity = (WizardPlayerActivity) payload;
                    // The update runs asynchronously; this call returns before it finishes.
                    F1.e_2.e(K1.e_2.d(activity), null, null, new PlayerRecordCoroutine(activity, name, color, null), 3);
                    return q5.x_2.a;
                }
        }
    }
}

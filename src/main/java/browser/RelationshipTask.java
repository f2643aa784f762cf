/*
 * A Runnable holding one validation outcome: the relation code, the origin Uri, whether validation
 * passed, and the extras. When run, it passes all four in that order to
 * onRelationshipValidationResult on the session's callback.
 */
package browser;

import android.net.Uri;
import android.os.Bundle;

/**
 * Transaction 6: hands a relationship validation result to the session's callback.
 */
public final class RelationshipTask implements Runnable {
    public final CustomTabsSession session;
    public final int relation;
    public final Uri origin;
    public final boolean result;
    public final Bundle extras;

    public RelationshipTask(CustomTabsSession session, int relation, Uri origin, boolean result, Bundle extras) {
        this.session = session;
        this.relation = relation;
        this.origin = origin;
        this.result = result;
        this.extras = extras;
    }

    @Override
    public final void run() {
        session.callback.onRelationshipValidationResult(relation, origin, result, extras);
    }
}

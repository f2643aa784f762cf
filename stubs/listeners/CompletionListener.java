// Stand-in for an unidentified SDK-internal listener that app/async/ResultDispatcher reports to.
package listeners;

import tasks.ResultHolder;

public interface CompletionListener {
    void onSuccess(ResultHolder result);

    void onFailure(Exception problem);
}

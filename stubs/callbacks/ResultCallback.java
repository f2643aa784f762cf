// Stand-in for an unidentified SDK-internal callback that app/async/ResultDispatcher implements:
// told once when a job ends, with the failure or null.
package callbacks;

public interface ResultCallback {
    void onComplete(Exception problem);
}

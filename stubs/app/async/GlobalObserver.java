// Stand-in for an unidentified SDK-internal job that app/async/ResultDispatcher waits for: it
// finishes at once.
package app.async;

public class GlobalObserver {
    /** Runs the job's completion step; the stand-in has none. */
    public void complete(int kind) {
    }
}

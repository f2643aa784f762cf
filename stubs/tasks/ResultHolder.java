// Stand-in for an unidentified SDK-internal result value that app/async/ResultDispatcher hands on.
package tasks;

public class ResultHolder {
    public final Object value;

    public ResultHolder(Object value) {
        this.value = value;
    }
}

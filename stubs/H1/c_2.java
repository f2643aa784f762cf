// Stand-in for the Google Mobile Ads background executors (c_2.a and c_2.b). Both run the task at
// once on the calling thread.
package H1;

import java.util.concurrent.Executor;

public final class c_2 {
    public static final Executor a = Runnable::run;
    public static final Executor b = Runnable::run;
}

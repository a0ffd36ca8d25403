// Stand-in for Google Mobile Ads' executors (shrunken name l5.q90): each runs a task on a new thread.
package l5;

import java.util.concurrent.Executor;

public class q90 {
    public static final Executor a = task -> new Thread(task).start();
    public static final Executor b = task -> new Thread(task).start();
}

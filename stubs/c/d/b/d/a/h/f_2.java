// Stand-in for the review library's queued task listener, run on its executor.
package c.d.b.d.a.h;

import java.util.concurrent.Executor;

public class f_2<T> {
    private final Executor executor;
    private final a_2 listener;

    public f_2(Executor executor, a_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void a(p task) { executor.execute(() -> listener.a(task)); }
}

// Stand-in for the review library's task: a result or an error, and a queue of listeners that
// c() runs once the task is complete.
package c.d.b.d.a.h;

import java.util.ArrayDeque;

public class p {
    public final n b = new n();
    private boolean complete;
    private Object result;
    private Exception error;

    void a(Object result) {
        this.result = result;
        complete = true;
        c();
    }

    public void b(Exception error) {
        this.error = error;
        complete = true;
        c();
    }

    public void c() {
        for (f_2<?> listener; complete && (listener = b.poll()) != null; ) listener.a(this);
    }

    public Object d() { return result; }

    public boolean e() { return complete && error == null; }

    /** The queue of listeners. */
    public static class n extends ArrayDeque<f_2<?>> {
        public void a(f_2<?> listener) { add(listener); }
    }
}

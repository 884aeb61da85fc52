// Stand-in for the review library's task source, which completes its task a.
package c.d.b.d.a.h;

public class m<T> {
    public final p a = new p();

    public void b(T result) { a.a(result); }
}

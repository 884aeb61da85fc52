// Stand-in for the review library's on-complete listener of a task.
package c.d.b.d.a.h;

public interface a_2 {
    void a(p task);
}

// Stand-in for the review library's error for a missing store.
package c.d.b.d.a.f;

public class e_2 extends Exception {
    public e_2() { super("The store app is not installed"); }
}

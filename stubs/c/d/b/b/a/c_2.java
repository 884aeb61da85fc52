// Stand-in for the ads SDK's banner listener: f() is called once the banner has loaded.
package c.d.b.b.a;

public abstract class c_2 {
    public void f() {}
}

// Stand-in for the ads SDK's full-screen callback: b() is called when the ad is dismissed.
package c.d.b.b.a;

public class k {
    public void b() {}
}

// Stand-in for the ads SDK's start-up status.
package c.d.b.b.a.w;

public class b_2 {}

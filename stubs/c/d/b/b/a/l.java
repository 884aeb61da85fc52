// Stand-in for the ads SDK's load error.
package c.d.b.b.a;

public class l {}

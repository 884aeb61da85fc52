/*
 * A single shared listener whose a method ignores the status it receives; AdManager passes
 * INSTANCE.
 */
package app.features;

import c.d.b.b.a.w.b_2;
import c.d.b.b.a.w.c_2;

public final class NoOpCallback implements c_2 { public static final NoOpCallback INSTANCE = new NoOpCallback(); @Override public final void a(b_2 status) {} }

/*
 * Listens for the review-flow task and, when a runs, passes the shared RatingState's application
 * context to a library helper.
 */
package app.features;

import c.d.b.d.a.h.a_2;
import c.d.b.d.a.h.p;

public final class RatingPromptListener implements a_2 {
    public final RatingState state;
    public RatingPromptListener(RatingState state) { this.state = state; }

    @Override public final void a(p task) {
        b.i.b.c_2.b0(state.appContext);
    }
}

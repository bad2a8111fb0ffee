/*
 * Holds one coroutine Job, fixed at construction, in a public final field.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class Holder {
    public final Job delegate;

    public Holder(Job job) {
        this.delegate = job;
    }
}

/*
 * Wraps a single Routine reference, stored and returned as-is with no null check.
 */
package nl.zenrivex.inliteapp.utils.events;

import nl.zenrivex.inliteapp.domain.model.Routine;

public class SyncRoutineEvent {
    private final Routine routine;

    public SyncRoutineEvent(Routine routine) {
        this.routine = routine;
    }

    public Routine getRoutine() {
        return routine;
    }
}

/*
 * Lists the three states an acknowledgement can be in: in progress, succeeded or failed.
 */
package nl.zenrivex.inliteapp.domain.model;

public enum AcknowledgedState {
    IN_PROGRESS,
    SUCCESS,
    FAILED
}

/*
 * Declares four named states, from idle through active to terminated or canceled.
 */
package app.series;

public enum FetchState {
    IDLE,
    ACTIVE,
    TERMINATED,
    CANCELED
}

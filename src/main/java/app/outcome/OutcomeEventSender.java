/*
 * Sends outcome events in four ways: by name, with a float value, as a unique event, or at session
 * end with a duration. Each reports through a ResultCallback and returns an untyped Object.
 */
package app.outcome;

import app.async.ResultCallback;

public interface OutcomeEventSender {
    Object sendOutcomeEvent(final String name, final ResultCallback callback);

    Object sendOutcomeEventWithValue(final String name, final float value, final ResultCallback callback);

    Object sendSessionEndOutcomeEvent(final long duration, final ResultCallback callback);

    Object sendUniqueOutcomeEvent(final String name, final ResultCallback callback);
}

/*
 * Holds one shared LocalValue for a set of session items, created with the provider that returns
 * null.
 */
package session;

import java.util.Set;

import locals.LocalValue;
import locals.LocalValues;

public final class SessionStates {
    public static final LocalValue<Set<SessionItem>> sessionState = LocalValues.create(NullSessionProvider.INSTANCE);
}

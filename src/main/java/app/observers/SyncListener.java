/*
 * Callback contract for status changes and sync results for each destination.
 */
package app.observers;

import destination.Destination;

public interface SyncListener {

    void onItemStatusChanged(Destination leaderboard, int status);

    void onItemsSynced(Destination leaderboard, int status, boolean added);

}

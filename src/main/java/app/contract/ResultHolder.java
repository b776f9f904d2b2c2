/*
 * Lets an implementer hand out its ListRefresher through getSource.
 */
package app.contract;

import lifecycle.ListRefresher;

public interface ResultHolder {
    ListRefresher getSource();
}

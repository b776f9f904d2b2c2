/*
 * Describes a node with a Route array, a Class type and a parent Module.
 */
package module;

import route.Route;

public interface Module {
    Route[] getRoutes();
    Class<?> getType();
    Module getParent();
}

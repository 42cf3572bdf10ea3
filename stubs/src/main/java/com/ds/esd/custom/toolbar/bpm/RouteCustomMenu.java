// Stand-in for the platform's RouteCustomMenu annotation: a route menu of a workflow view.
package com.ds.esd.custom.toolbar.bpm;

public @interface RouteCustomMenu {
    com.ds.bpm.client.RouteToType routeType();
}

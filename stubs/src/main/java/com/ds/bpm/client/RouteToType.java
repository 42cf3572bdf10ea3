// Stand-in for the platform's RouteToType enum, with the constants this project uses.
package com.ds.bpm.client;

public enum RouteToType {
    Reload
}

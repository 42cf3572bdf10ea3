// Stand-in for the platform's RequestPathEnum enum, with the constants this project uses.
package com.ds.esd.custom.api.enums;

public enum RequestPathEnum {
    ctx
}

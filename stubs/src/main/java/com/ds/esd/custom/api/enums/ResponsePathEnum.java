// Stand-in for the platform's ResponsePathEnum enum, with the constants this project uses.
package com.ds.esd.custom.api.enums;

public enum ResponsePathEnum {
    form
}

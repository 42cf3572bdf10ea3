// Stand-in for the platform's Dock enum, with the constants this project uses.
package com.ds.esd.tool.ui.enums;

public enum Dock {
    fill
}

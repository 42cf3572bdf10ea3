// Stand-in for the platform's PerformGroupEnums enum, with the constants this project uses.
package com.ds.bpm.enums.right;

public enum PerformGroupEnums {
    readers, performs, insteadSigns
}

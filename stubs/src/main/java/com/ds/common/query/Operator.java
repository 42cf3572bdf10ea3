// Stand-in for the platform's Operator enum, with the constants this project uses.
package com.ds.common.query;

public enum Operator {
    EQUALS, IN
}

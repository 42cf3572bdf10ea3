// Stand-in for the platform's AggregationType enum, with the constants this project uses.
package com.ds.web.annotation;

public enum AggregationType {
    customDomain
}

// Stand-in for the platform's Aggregation annotation: the aggregation a controller belongs to.
package com.ds.web.annotation;

public @interface Aggregation {
    Class<?> rootClass();

    AggregationType type();
}

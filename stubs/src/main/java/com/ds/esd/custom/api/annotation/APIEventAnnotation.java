// Stand-in for the platform's APIEventAnnotation annotation: binds a method to a UI event.
package com.ds.esd.custom.api.annotation;

public @interface APIEventAnnotation {
    boolean autoRun() default false;

    com.ds.esd.custom.enums.CustomMenuItem[] bindMenu() default {};

    com.ds.esd.custom.api.enums.RequestPathEnum[] customRequestData() default {};

    com.ds.esd.custom.api.enums.ResponsePathEnum[] customResponseData() default {};
}

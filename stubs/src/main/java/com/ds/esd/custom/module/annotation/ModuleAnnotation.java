// Stand-in for the platform's ModuleAnnotation annotation: describes the module a method builds.
package com.ds.esd.custom.module.annotation;

public @interface ModuleAnnotation {
    String caption() default "";

    String imageClass() default "";

    String name() default "";

    boolean cache() default true;

    boolean dynLoad() default false;
}

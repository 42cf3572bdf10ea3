// Stand-in for the platform's GridViewAnnotation annotation: marks a grid view.
package com.ds.esd.custom.annotation;

public @interface GridViewAnnotation {
    String editorPath() default "";
}

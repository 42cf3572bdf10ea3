// Stand-in for the platform's DynLoadAnnotation annotation: marks a module loaded on demand.
package com.ds.esd.custom.module.annotation;

public @interface DynLoadAnnotation {
}

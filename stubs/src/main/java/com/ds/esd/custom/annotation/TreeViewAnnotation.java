// Stand-in for the platform's TreeViewAnnotation annotation: marks a tree view.
package com.ds.esd.custom.annotation;

public @interface TreeViewAnnotation {
}

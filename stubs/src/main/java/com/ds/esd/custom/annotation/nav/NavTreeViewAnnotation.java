// Stand-in for the platform's NavTreeViewAnnotation annotation: marks a nav tree view.
package com.ds.esd.custom.annotation.nav;

public @interface NavTreeViewAnnotation {
}

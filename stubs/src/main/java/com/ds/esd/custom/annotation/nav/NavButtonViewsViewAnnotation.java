// Stand-in for the platform's NavButtonViewsViewAnnotation annotation: marks a nav button views view.
package com.ds.esd.custom.annotation.nav;

public @interface NavButtonViewsViewAnnotation {
}

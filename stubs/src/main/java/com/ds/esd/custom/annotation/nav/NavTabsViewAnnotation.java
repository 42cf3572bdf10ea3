// Stand-in for the platform's NavTabsViewAnnotation annotation: marks a nav tabs view.
package com.ds.esd.custom.annotation.nav;

public @interface NavTabsViewAnnotation {
}

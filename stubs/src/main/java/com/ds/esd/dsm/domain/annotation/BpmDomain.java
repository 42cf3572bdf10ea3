// Stand-in for the platform's BpmDomain annotation: the workflow domain of a controller.
package com.ds.esd.dsm.domain.annotation;

public @interface BpmDomain {
    com.ds.esd.dsm.domain.enums.BpmDomainType type();
}

// Stand-in for the platform's BpmDomainType enum, with the constants this project uses.
package com.ds.esd.dsm.domain.enums;

public enum BpmDomainType {
    route, right
}

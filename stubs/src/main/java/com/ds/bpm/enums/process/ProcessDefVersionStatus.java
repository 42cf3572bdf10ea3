// Stand-in for the platform's ProcessDefVersionStatus: the publication status of a process version.
package com.ds.bpm.enums.process;

public enum ProcessDefVersionStatus {
    RELEASED;

    public String getType() {
        return name();
    }
}

package com.ds.esd.bpm.worklist.view;

import com.ds.bpm.client.ProcessDefVersion;

/**
 * A row of the start-process grid: a process version with its process's name and its number.
 */
public class ProcessDefVersionView {

    private String processDefVersionId;

    private String name;

    private Integer version;

    public ProcessDefVersionView(ProcessDefVersion processDefVersion) {
        this.processDefVersionId = processDefVersion.getProcessDefVersionId();
        this.name = processDefVersion.getProcessDefName();
        this.version = processDefVersion.getVersion();
    }

    public String getProcessDefVersionId() {
        return processDefVersionId;
    }

    public String getName() {
        return name;
    }

    public Integer getVersion() {
        return version;
    }
}

// Stand-in for the platform's ProcessDefVersion: a version of a process definition, read from BPM_PROCESSDEF_VERSION and BPM_PROCESSDEF.
package com.ds.bpm.client;

import java.util.Map;

public class ProcessDefVersion {

    private final Map<String, Object> row;

    public ProcessDefVersion(Map<String, Object> row) {
        this.row = row;
    }

    public String getProcessDefVersionId() {
        return (String) row.get("PROCESSDEF_VERSION_ID");
    }

    public String getProcessDefName() {
        return (String) row.get("DEFNAME");
    }

    public Integer getVersion() {
        return (Integer) row.get("VERSION");
    }

    public String getClassification() {
        return (String) row.get("CLASSIFICATION");
    }

    /**
     * A column of the version's row by name, in any case, such as "viewInstId" or "domainId".
     */
    public String getAttribute(String name) {
        return (String) row.get(name);
    }

    public ProcessDefForm getFormDef() {
        return new ProcessDefForm(getProcessDefVersionId());
    }
}

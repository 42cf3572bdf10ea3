// Stand-in for the platform's ProcessDefForm: the form tables of a process version, read from BPM_PROCESSDEF_FORM.
package com.ds.bpm.client;

import com.ds.server.JDSServer;

import java.util.List;
import java.util.stream.Collectors;

public class ProcessDefForm {

    private final String processDefVersionId;

    public ProcessDefForm(String processDefVersionId) {
        this.processDefVersionId = processDefVersionId;
    }

    public List<String> getTableNames() {
        return JDSServer.getInstance().query("SELECT TABLENAME FROM BPM_PROCESSDEF_FORM WHERE PROCESSDEF_VERSION_ID = ? ORDER BY _ROWID_", processDefVersionId)
                .stream().map(row -> (String) row.get("TABLENAME")).collect(Collectors.toList());
    }
}

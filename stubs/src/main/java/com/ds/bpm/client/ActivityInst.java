// Stand-in for the platform's ActivityInst: a running activity of a process, read from BPM_ACTIVITYINST.
package com.ds.bpm.client;

import com.ds.bpm.client.data.DataMap;
import com.ds.bpm.engine.BPMException;
import com.ds.bpm.engine.WorkflowClientService;
import com.ds.common.database.dao.DBMap;
import com.ds.server.JDSServer;

import java.util.Map;

public class ActivityInst {

    private final String activityInstId;

    private final String processDefVersionId;

    public ActivityInst(Map<String, Object> row) {
        this.activityInstId = (String) row.get("ACTIVITYINST_ID");
        this.processDefVersionId = (String) row.get("PROCESSDEF_VERSION_ID");
    }

    public ProcessDefVersion getProcessDefVersion() throws BPMException {
        return new ProcessDefVersion(JDSServer.getInstance().first(() -> new BPMException("No process version " + processDefVersionId),
                WorkflowClientService.VERSION_QUERY + "V.PROCESSDEF_VERSION_ID = ?", processDefVersionId));
    }

    /**
     * The activity's form values: under each field name, a DBMap of column to value.
     */
    public DataMap getFormValues() {
        DataMap values = new DataMap();
        for (Map<String, Object> row : JDSServer.getInstance().query("SELECT * FROM BPM_FORMVALUE WHERE ACTIVITYINST_ID = ? ORDER BY _ROWID_", activityInstId)) {
            ((DBMap) values.computeIfAbsent((String) row.get("FIELDNAME"), field -> new DBMap())).put((String) row.get("COLNAME"), row.get("VAL"));
        }
        return values;
    }
}

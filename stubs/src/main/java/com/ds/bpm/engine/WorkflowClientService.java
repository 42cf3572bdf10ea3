// Stand-in for the platform's WorkflowClientService: the workflow engine's client, reading the stand-in host's database.
package com.ds.bpm.engine;

import com.ds.bpm.client.ActivityDef;
import com.ds.bpm.client.ActivityInst;
import com.ds.bpm.client.ProcessDefVersion;
import com.ds.bpm.engine.query.BPMCondition;
import com.ds.config.ListResultModel;
import com.ds.server.JDSServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class WorkflowClientService {

    /**
     * A process version joined to its definition; a WHERE clause on V follows.
     */
    public static final String VERSION_QUERY = "SELECT V.*, D.DEFNAME, D.CLASSIFICATION FROM BPM_PROCESSDEF_VERSION V"
            + " JOIN BPM_PROCESSDEF D ON D.PROCESSDEF_ID = V.PROCESSDEF_ID WHERE ";

    public ActivityInst getActivityInst(String activityInstId) throws BPMException {
        return new ActivityInst(JDSServer.getInstance().first(() -> new BPMException("No activity instance " + activityInstId), "SELECT * FROM BPM_ACTIVITYINST WHERE ACTIVITYINST_ID = ?", activityInstId));
    }

    public ActivityDef getActivityDef(String activityDefId) throws BPMException {
        return new ActivityDef(JDSServer.getInstance().first(() -> new BPMException("No activity definition " + activityDefId), "SELECT * FROM BPM_ACTIVITYDEF WHERE ACTIVITYDEF_ID = ?", activityDefId));
    }

    public ListResultModel<List<ProcessDefVersion>> getProcessDefVersionList(BPMCondition condition, Object filter, Map<String, Object> ctx) {
        List<Object> params = new ArrayList<>();
        String sql = VERSION_QUERY + condition.toSql(params) + " ORDER BY V.PROCESSDEF_VERSION_ID";
        ListResultModel<List<ProcessDefVersion>> result = new ListResultModel<>();
        result.setData(JDSServer.getInstance().query(sql, params.toArray()).stream().map(ProcessDefVersion::new).collect(Collectors.toList()));
        return result;
    }
}

// Stand-in for the platform's ActivityDef: an activity of a process definition, read from BPM_ACTIVITYDEF.
package com.ds.bpm.client;

import java.util.Map;

public class ActivityDef {

    private final String activityDefId;

    public ActivityDef(Map<String, Object> row) {
        this.activityDefId = (String) row.get("ACTIVITYDEF_ID");
    }

    public ActivityDefRight getRightAttribute() {
        return new ActivityDefRight(activityDefId);
    }
}

// Stand-in for the platform's ProjectVersion: a version of a project, read from ESD_PROJECTVERSION.
package com.ds.esd.client;

import java.util.Map;

public class ProjectVersion {

    private final String versionName;

    public ProjectVersion(Map<String, Object> row) {
        this.versionName = (String) row.get("VERSIONNAME");
    }

    public String getVersionName() {
        return versionName;
    }
}

// Stand-in for the platform's Project: a project of the space, read from ESD_PROJECT.
package com.ds.esd.client;

import java.util.Map;

public class Project {

    private final String projectName;

    public Project(Map<String, Object> row) {
        this.projectName = (String) row.get("PROJECTNAME");
    }

    public String getProjectName() {
        return projectName;
    }
}

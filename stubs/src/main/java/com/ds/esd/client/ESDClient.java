// Stand-in for the platform's ESDClient: projects, their versions and the space, read from the stand-in host's database, and the modules built for tables.
package com.ds.esd.client;

import com.ds.common.JDSException;
import com.ds.common.database.dao.DBMap;
import com.ds.esd.tool.module.EUModule;
import com.ds.esd.tool.ui.component.Component;
import com.ds.esd.tool.ui.component.block.BlockComponent;
import com.ds.esd.tool.ui.enums.Dock;
import com.ds.esd.tool.ui.module.ModuleComponent;
import com.ds.server.JDSServer;

import java.util.Collections;

public class ESDClient {

    public Project getProjectById(String projectId) throws JDSException {
        return new Project(JDSServer.getInstance().first(() -> new JDSException("No project " + projectId), "SELECT * FROM ESD_PROJECT WHERE PROJECT_ID = ?", projectId));
    }

    public ProjectVersion getProjectVersionByName(String versionName) throws JDSException {
        return new ProjectVersion(JDSServer.getInstance().first(() -> new JDSException("No project version " + versionName), "SELECT * FROM ESD_PROJECTVERSION WHERE VERSIONNAME = ?", versionName));
    }

    public Space getSpace() throws JDSException {
        return new Space(JDSServer.getInstance().first(() -> new JDSException("No space"), "SELECT * FROM ESD_SPACE"));
    }

    /**
     * A module whose top box holds one component per column of the row, carrying the column's
     * name as alias and its value.
     */
    public EUModule createTableModule(String versionName, String tableName, DBMap dbMap, String viewInstId) {
        BlockComponent box = new BlockComponent(Dock.fill, tableName);
        if (dbMap != null) {
            dbMap.forEach((column, value) -> {
                Component field = new Component();
                field.setAlias(column);
                field.setProperties(Collections.singletonMap("value", value));
                box.addChildren(field);
            });
        }
        ModuleComponent module = new ModuleComponent();
        module.addChildren(box);
        return new EUModule(tableName, module);
    }
}

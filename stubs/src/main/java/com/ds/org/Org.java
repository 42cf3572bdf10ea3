// Stand-in for the platform's Org: an org of the directory, read from RT_ORG.
package com.ds.org;

import com.ds.server.OrgManagerFactory;

import java.util.Map;

public class Org {

    private final String orgId;

    private final String name;

    private final String parentId;

    public Org(Map<String, Object> row) {
        this.orgId = (String) row.get("ORG_ID");
        this.name = (String) row.get("NAME");
        this.parentId = (String) row.get("PARENT_ID");
    }

    public String getOrgId() {
        return orgId;
    }

    public String getName() {
        return name;
    }

    /**
     * The parent org, or null at the root.
     */
    public Org getParent() {
        return parentId == null ? null : OrgManagerFactory.getOrgManager().getOrgByID(parentId);
    }
}

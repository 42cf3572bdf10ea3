// Stand-in for the platform's OrgManager: the org directory, read from RT_ORG.
package com.ds.org;

import com.ds.server.JDSServer;

public class OrgManager {

    public Org getOrgByID(String orgId) throws OrgNotFoundException {
        return new Org(JDSServer.getInstance().first(() -> new OrgNotFoundException("No org " + orgId), "SELECT * FROM RT_ORG WHERE ORG_ID = ?", orgId));
    }
}

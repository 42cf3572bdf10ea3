// Stand-in for the platform's OrgManagerFactory: hands out the org directory.
package com.ds.server;

import com.ds.org.OrgManager;

public class OrgManagerFactory {

    public static OrgManager getOrgManager() {
        return new OrgManager();
    }
}

// Stand-in for the platform's RepositoryManager: the tables of each repository, read from DSM_TABLE.
package com.ds.esd.dsm.repository;

import com.ds.common.JDSException;
import com.ds.esd.dsm.repository.database.proxy.DSMTableProxy;
import com.ds.server.JDSServer;

public class RepositoryManager {

    public DSMTableProxy getTableProxyByName(String tableName, String repositoryId) throws JDSException {
        return new DSMTableProxy(JDSServer.getInstance().first(() -> new JDSException("No table " + tableName + " in repository " + repositoryId),
                "SELECT * FROM DSM_TABLE WHERE TABLENAME = ? AND REPOSITORY_ID = ?", tableName, repositoryId));
    }
}

// Stand-in for the platform's DSMFactory: hands out the table repository.
package com.ds.esd.dsm;

import com.ds.esd.dsm.repository.RepositoryManager;

public class DSMFactory {

    private static final DSMFactory INSTANCE = new DSMFactory();

    public static DSMFactory getInstance() {
        return INSTANCE;
    }

    public RepositoryManager getRepositoryManager() {
        return new RepositoryManager();
    }
}

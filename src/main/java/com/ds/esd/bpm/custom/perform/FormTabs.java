package com.ds.esd.bpm.custom.perform;

import com.ds.esd.dsm.repository.database.proxy.DSMTableProxy;

/**
 * One handling tab: a form table of the activity, whose tableName FormData loads.
 */
public class FormTabs {

    private String tableName;

    private String caption;

    public FormTabs(DSMTableProxy proxy) {
        this.tableName = proxy.getTableName();
        this.caption = proxy.getCnName();
    }

    public String getTableName() {
        return tableName;
    }

    public String getCaption() {
        return caption;
    }
}

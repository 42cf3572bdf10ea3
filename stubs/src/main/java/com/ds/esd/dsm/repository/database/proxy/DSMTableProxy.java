// Stand-in for the platform's DSMTableProxy: a table of a repository, with the form field that holds its values.
package com.ds.esd.dsm.repository.database.proxy;

import java.util.Map;

public class DSMTableProxy {

    private final String tableName;

    private final String fieldName;

    private final String cnName;

    public DSMTableProxy(Map<String, Object> row) {
        this.tableName = (String) row.get("TABLENAME");
        this.fieldName = (String) row.get("FIELDNAME");
        this.cnName = (String) row.get("CNNAME");
    }

    public String getTableName() {
        return tableName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getCnName() {
        return cnName;
    }
}

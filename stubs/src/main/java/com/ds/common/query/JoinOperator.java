// Stand-in for the platform's JoinOperator: how two query conditions are joined.
package com.ds.common.query;

public enum JoinOperator {
    JOIN_AND("AND");

    private final String sql;

    JoinOperator(String sql) {
        this.sql = sql;
    }

    public String getSql() {
        return sql;
    }
}

// Stand-in for the platform's BPMCondition: a condition of a workflow query, with the conditions joined to it.
package com.ds.bpm.engine.query;

import com.ds.common.query.JoinOperator;
import com.ds.common.query.Operator;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BPMCondition {

    private final BPMConditionKey key;

    private final Operator operator;

    private final Object value;

    private final Map<BPMCondition, JoinOperator> joined = new LinkedHashMap<>();

    public BPMCondition(BPMConditionKey key, Operator operator, Object value) {
        this.key = key;
        this.operator = operator;
        this.value = value;
    }

    public void addCondition(BPMCondition condition, JoinOperator join) {
        joined.put(condition, join);
    }

    /**
     * The SQL text of the condition: an EQUALS value is added to params as a ? parameter, an IN
     * value is SQL text that the caller wrote and is used as it is.
     */
    public String toSql(List<Object> params) {
        StringBuilder sql = new StringBuilder(key.getColumn());
        if (operator == Operator.IN) {
            sql.append(" IN (").append(value).append(")");
        } else {
            sql.append(" = ?");
            params.add(value);
        }
        joined.forEach((condition, join) -> sql.append(" ").append(join.getSql()).append(" (").append(condition.toSql(params)).append(")"));
        return sql.toString();
    }
}

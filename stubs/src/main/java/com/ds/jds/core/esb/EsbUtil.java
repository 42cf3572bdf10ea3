// Stand-in for the platform's EsbUtil: the expression bus; it knows "$BPMC", the workflow client.
package com.ds.jds.core.esb;

import com.ds.bpm.engine.WorkflowClientService;

public class EsbUtil {

    /**
     * The object an expression names, or null for an expression the stand-in does not know.
     */
    public static Object parExpression(String expression) {
        return "$BPMC".equals(expression) ? new WorkflowClientService() : null;
    }

    public static Object parExpression(String expression, Class<?> type) {
        return type.cast(parExpression(expression));
    }
}

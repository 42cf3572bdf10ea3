// Stand-in for the platform's JDSActionContext: the context of the current action, with its session.
package com.ds.context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class JDSActionContext {

    private static final JDSActionContext CONTEXT = new JDSActionContext();

    private final Map<String, Object> session = new ConcurrentHashMap<>();

    public static JDSActionContext getActionContext() {
        return CONTEXT;
    }

    public Map<String, Object> getSession() {
        return session;
    }

    /**
     * The object of the given type bound to the context; the stand-in host binds none.
     */
    public Object Par(Class<?> type) {
        return null;
    }
}

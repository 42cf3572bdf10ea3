// Stand-in for the platform's BPMConditionKey: the columns a workflow query can filter on.
package com.ds.bpm.engine.query;

public enum BPMConditionKey {
    PROCESSDEF_VERSION_PUBLICATIONSTATUS("V.PUBLICATIONSTATUS"),
    PROCESSDEF_VERSION_PROCESSDEF_ID("V.PROCESSDEF_ID");

    private final String column;

    BPMConditionKey(String column) {
        this.column = column;
    }

    public String getColumn() {
        return column;
    }
}

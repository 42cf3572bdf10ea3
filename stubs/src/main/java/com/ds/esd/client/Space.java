// Stand-in for the platform's Space: the space the projects live in, read from ESD_SPACE.
package com.ds.esd.client;

import java.util.Map;

public class Space {

    private final String name;

    public Space(Map<String, Object> row) {
        this.name = (String) row.get("NAME");
    }

    public String getName() {
        return name;
    }
}

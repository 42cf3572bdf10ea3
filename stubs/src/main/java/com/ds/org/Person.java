// Stand-in for the platform's Person: a person of the directory, read from RT_PERSON.
package com.ds.org;

import com.ds.server.OrgManagerFactory;

import java.util.List;
import java.util.Map;

public class Person {

    private final String id;

    private final String name;

    private final String orgId;

    public Person(Map<String, Object> row) {
        this.id = (String) row.get("PERSON_ID");
        this.name = (String) row.get("NAME");
        this.orgId = (String) row.get("ORG_ID");
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The person's orgs, or null when the person has none.
     */
    public List<Org> getOrgList() {
        return orgId == null ? null : List.of(OrgManagerFactory.getOrgManager().getOrgByID(orgId));
    }
}

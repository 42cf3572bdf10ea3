package com.ds.esd.bpm.custom.plugins.right;

import com.ds.org.Org;
import com.ds.org.Person;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the person selection tree: an org, whose children are the orgs of allOrgs under it
 * and the listed persons of the org, as leaves.
 */
public class PerformOrgTree {

    private String id;

    private String caption;

    private boolean expanded;

    private String parentId;

    private List<PerformOrgTree> sub = new ArrayList<>();

    /**
     * The top node is expanded and has no parentId; the nodes under it are folded.
     */
    public PerformOrgTree(Org org, List<Person> persons, List<Org> allOrgs, boolean expanded, String parentId) {
        this.id = org.getOrgId();
        this.caption = org.getName();
        this.expanded = expanded;
        this.parentId = parentId;
        for (Org child : allOrgs) {
            Org parent = child.getParent();
            if (parent != null && parent.getOrgId().equals(id)) {
                sub.add(new PerformOrgTree(child, persons, allOrgs, false, id));
            }
        }
        for (Person person : persons) {
            List<Org> orgs = person.getOrgList();
            if (orgs != null && orgs.stream().anyMatch(personOrg -> personOrg.getOrgId().equals(id))) {
                sub.add(new PerformOrgTree(person, id));
            }
        }
    }

    private PerformOrgTree(Person person, String parentId) {
        this.id = person.getId();
        this.caption = person.getName();
        this.parentId = parentId;
    }

    public String getId() {
        return id;
    }

    public String getCaption() {
        return caption;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public String getParentId() {
        return parentId;
    }

    public List<PerformOrgTree> getSub() {
        return sub;
    }
}

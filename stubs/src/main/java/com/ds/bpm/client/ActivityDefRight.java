// Stand-in for the platform's ActivityDefRight: the persons of each right group of an activity, read from BPM_ACTIVITYDEF_RIGHT.
package com.ds.bpm.client;

import com.ds.bpm.enums.right.PerformGroupEnums;
import com.ds.org.Person;
import com.ds.server.JDSServer;

import java.util.List;
import java.util.stream.Collectors;

public class ActivityDefRight {

    private final String activityDefId;

    public ActivityDefRight(String activityDefId) {
        this.activityDefId = activityDefId;
    }

    public List<Person> getReaderPersons() {
        return getPersons(PerformGroupEnums.readers);
    }

    public List<Person> getPerFormPersons() {
        return getPersons(PerformGroupEnums.performs);
    }

    public List<Person> getInsteadSignPersons() {
        return getPersons(PerformGroupEnums.insteadSigns);
    }

    private List<Person> getPersons(PerformGroupEnums group) {
        return JDSServer.getInstance().query("SELECT P.* FROM RT_PERSON P JOIN BPM_ACTIVITYDEF_RIGHT R ON R.PERSON_ID = P.PERSON_ID"
                + " WHERE R.ACTIVITYDEF_ID = ? AND R.PERFORMGROUP = ? ORDER BY P.PERSON_ID", activityDefId, group.name())
                .stream().map(Person::new).collect(Collectors.toList());
    }
}

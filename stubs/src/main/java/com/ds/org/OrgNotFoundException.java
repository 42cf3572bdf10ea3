// Stand-in for the platform's OrgNotFoundException: no org has the id asked for.
package com.ds.org;

public class OrgNotFoundException extends RuntimeException {

    public OrgNotFoundException(String message) {
        super(message);
    }
}

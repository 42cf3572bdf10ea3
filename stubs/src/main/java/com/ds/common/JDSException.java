// Stand-in for the platform's JDSException: the checked error of the platform's services.
package com.ds.common;

public class JDSException extends Exception {

    public JDSException(String message) {
        super(message);
    }
}

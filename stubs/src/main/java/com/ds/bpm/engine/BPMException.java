// Stand-in for the platform's BPMException: an error of the workflow engine.
package com.ds.bpm.engine;

import com.ds.common.JDSException;

public class BPMException extends JDSException {

    public BPMException(String message) {
        super(message);
    }
}

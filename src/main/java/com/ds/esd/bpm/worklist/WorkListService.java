package com.ds.esd.bpm.worklist;

/**
 * The work list of the sample nav index; the index names it as the type of its result.
 */
public class WorkListService {
}

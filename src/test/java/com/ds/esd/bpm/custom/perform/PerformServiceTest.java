/*
 * Checks the handling endpoints on activity a1: Display gives one tab per form table of the
 * activity's process version, FormData gives the named table's box filled with the stored values,
 * and an unknown or absent activity id gives an error model or no tabs.
 */
package com.ds.esd.bpm.custom.perform;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.ds.esd.bpm.ControllerTest;

import org.junit.jupiter.api.Test;

class PerformServiceTest extends ControllerTest {

    @Test
    void displayGivesOneTabPerFormTableInOrder() throws Exception {
        // Strict, so the tabs must come as LEAVE then LEAVE_ITEM, with no field besides tableName
        // and caption.
        post("/bpm/custom/Display", "activityInstId", "a1", "processInstId", "pi1")
                .andExpect(content().json("{\"data\":[{\"tableName\":\"LEAVE\",\"caption\":\"Leave\"},{\"tableName\":\"LEAVE_ITEM\",\"caption\":\"Leave item\"}]}", true));
    }

    @Test
    void formDataGivesTheTableBoxWithItsValues() throws Exception {
        // Lenient, so the box and its children may carry fields not listed here; only their
        // aliases and values are checked.
        post("/bpm/custom/FormData", "activityInstId", "a1", "processInstId", "pi1", "tableName", "LEAVE")
                .andExpect(content().json("{\"data\":[{\"alias\":\"LEAVE\",\"children\":["
                        + "{\"alias\":\"DAYS\",\"properties\":{\"value\":\"3\"}},{\"alias\":\"REASON\",\"properties\":{\"value\":\"family\"}}]}]}"));
    }

    @Test
    void anUnknownActivityGivesAnErrorAndAMissingOneNoTabs() throws Exception {
        // Errors come back with status 200, carrying the engine's message in errdes and a null
        // data.
        post("/bpm/custom/FormData", "activityInstId", "nope", "tableName", "LEAVE").andExpect(status().isOk()).andExpect(content().json("{\"data\":null,\"errdes\":\"No activity instance nope\"}", true));
        post("/bpm/custom/Display", "activityInstId", "nope").andExpect(status().isOk()).andExpect(content().json("{\"data\":null,\"errdes\":\"No activity instance nope\"}", true));
        // With no activityInstId at all there is no error: the answer is an empty tab list.
        post("/bpm/custom/Display").andExpect(content().json("{\"data\":[]}"));
    }
}

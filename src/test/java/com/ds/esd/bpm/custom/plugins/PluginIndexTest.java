/*
 * Checks the start-process list: a project id limits it to that project's released versions, an
 * absent or empty one widens it to the whole space, an unknown project gives the error model, and
 * removing the admin user does not change the answer.
 */
package com.ds.esd.bpm.custom.plugins;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import com.ds.esd.bpm.ControllerTest;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

class PluginIndexTest extends ControllerTest {

    /**
     * Shared by two tests: project p1 has the single version v1 of Leave, numbered 1.
     */
    private static final String LEAVE_V1 = "{\"data\":[{\"processDefVersionId\":\"v1\",\"name\":\"Leave\",\"version\":1}]}";

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void listsTheReleasedVersionsOfTheProject() throws Exception {
        post("/bpm/plugins/ProcessDefVersionList", "projectId", "p1").andExpect(content().json(LEAVE_V1, true));
    }

    @Test
    void scopeFollowsTheProjectOrTheSpace() throws Exception {
        // Lenient, so only the ids are checked, in any order, while the number of rows must still
        // match.
        post("/bpm/plugins/ProcessDefVersionList").andExpect(content().json("{\"data\":[{\"processDefVersionId\":\"v1\"},{\"processDefVersionId\":\"v3\"}]}"));
        // An empty projectId counts as no project, giving the same rows as the post above.
        post("/bpm/plugins/ProcessDefVersionList", "projectId", "").andExpect(content().json("{\"data\":[{\"processDefVersionId\":\"v1\"},{\"processDefVersionId\":\"v3\"}]}"));
        post("/bpm/plugins/ProcessDefVersionList", "projectId", "p2").andExpect(content().json("{\"data\":[{\"processDefVersionId\":\"v4\"}]}"));
    }

    @Test
    void anUnknownProjectAnswersTheErrorModel() throws Exception {
        // Strict, so the answer holds only the null data and the message.
        post("/bpm/plugins/ProcessDefVersionList", "projectId", "nope").andExpect(content().json("{\"data\":null,\"errdes\":\"No project nope\"}", true));
    }

    @Test
    @Transactional
    void aMissingAdminUserIsPassedOver() throws Exception {
        // Deletes every person row whose ISADMIN is true.
        jdbc.update("DELETE FROM RT_PERSON WHERE ISADMIN");
        post("/bpm/plugins/ProcessDefVersionList", "projectId", "p1").andExpect(content().json(LEAVE_V1, true));
    }
}

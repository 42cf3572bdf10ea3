/*
 * Checks the person selection endpoints: performSelect gives a tab per right group, each group
 * path builds the org tree of that group's persons from topOrgId down, and a missing group, an
 * unknown org or an unknown activity definition gives an error model.
 */
package com.ds.esd.bpm.custom.plugins.right;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.ds.esd.bpm.ControllerTest;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Each case runs on both paths: OrgTreeService's and PerformTreeService's. Tree children are
 * compared in any order, since the orgs come from a HashMap.
 */
class OrgTreeServiceTest extends ControllerTest {

    @ParameterizedTest
    @ValueSource(strings = {"/bpm/routeto/select/", "/bpm/plugins/select/"})
    void performSelectGivesOneTabPerGroup(String base) throws Exception {
        // contains needs exactly these three groups, in this order, so an added or reordered tab
        // fails.
        post(base + "performSelect", "activityInstId", "a1", "nextActivityDefId", "ad1").andExpect(jsonPath("$.data[*].performGroup", contains("readers", "performs", "insteadSigns")));
    }

    @ParameterizedTest
    @ValueSource(strings = {"/bpm/routeto/select/", "/bpm/plugins/select/"})
    void readersGivesTheTreeOfTheirOrgs(String base) throws Exception {
        // Lenient: fields such as caption are checked only where given, but each sub list must
        // hold as many nodes as listed, so no extra org or person may appear; a person is a leaf
        // with an empty sub.
        post(base + "Readers", "nextActivityDefId", "ad1", "performGroup", "readers", "topOrgId", "root").andExpect(content().json("{\"data\":["
                + "{\"id\":\"root\",\"caption\":\"Root\",\"sub\":[{\"id\":\"deptA\",\"sub\":[{\"id\":\"teamA1\",\"sub\":[{\"id\":\"P1\",\"caption\":\"Pat\",\"sub\":[]}]}]},"
                + "{\"id\":\"deptB\",\"sub\":[{\"id\":\"P2\",\"sub\":[]}]}]}]}"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"/bpm/routeto/select/", "/bpm/plugins/select/"})
    void theTreeHoldsOnlyTheGroupUnderTheTopOrg(String base) throws Exception {
        // The group comes from the performGroup field, not the path: the Performs path with
        // readers gives the readers' tree, cut to deptA, so only P1 remains.
        post(base + "Performs", "nextActivityDefId", "ad1", "performGroup", "readers", "topOrgId", "deptA")
                .andExpect(content().json("{\"data\":[{\"id\":\"deptA\",\"sub\":[{\"id\":\"teamA1\",\"sub\":[{\"id\":\"P1\"}]}]}]}"));
        // For the performs group only P2 is found, so root's sub holds deptB alone and deptA, with
        // no performer, is left out.
        post(base + "InsteadSigns", "nextActivityDefId", "ad1", "performGroup", "performs", "topOrgId", "root")
                .andExpect(content().json("{\"data\":[{\"id\":\"root\",\"sub\":[{\"id\":\"deptB\",\"sub\":[{\"id\":\"P2\"}]}]}]}"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"/bpm/routeto/select/", "/bpm/plugins/select/"})
    void aMissingGroupOrUnknownIdGivesAnError(String base) throws Exception {
        // With no performGroup the answer is still 200; data must be null or empty and errdes must
        // hold some message, whatever its text.
        post(base + "Readers", "nextActivityDefId", "ad1", "topOrgId", "root").andExpect(status().isOk()).andExpect(jsonPath("$.data").isEmpty()).andExpect(jsonPath("$.errdes").isNotEmpty());
        // Strict, so the answer holds only the null data and the message naming the org.
        post(base + "Readers", "nextActivityDefId", "ad1", "performGroup", "readers", "topOrgId", "nope").andExpect(content().json("{\"data\":null,\"errdes\":\"No org nope\"}", true));
        post(base + "Readers", "nextActivityDefId", "nope", "performGroup", "readers", "topOrgId", "root").andExpect(content().json("{\"data\":null,\"errdes\":\"No activity definition nope\"}", true));
    }
}

/*
 * Checks that a plain post to the nav index, with no fields, answers with a body holding nothing
 * but a null data.
 */
package com.ds.esd.bpm;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class BPMNavTreeTest extends ControllerTest {

    @Test
    void indexAnswersTheEmptyResultModel() throws Exception {
        // The true flag makes the comparison strict, so any extra field in the answer fails the
        // test.
        post("/bpm/Index").andExpect(status().isOk()).andExpect(content().json("{\"data\":null}", true));
    }
}

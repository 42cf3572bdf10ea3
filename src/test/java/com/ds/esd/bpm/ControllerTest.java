/*
 * Base of the controller tests: each subclass boots the whole application in one Spring context
 * and drives it through MockMvc, with post building the request and handing back its result for
 * the subclass to assert on.
 */
package com.ds.esd.bpm;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Posts form fields to the started plug-in, on the data of src/test/resources/data.sql.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class ControllerTest {

    /**
     * AutoConfigureMockMvc supplies this, so requests pass through the dispatcher and the
     * controllers without a real HTTP server.
     */
    @Autowired
    private MockMvc mvc;

    /**
     * Posts to path; fields are name, value pairs.
     */
    protected ResultActions post(String path, String... fields) throws Exception {
        MockHttpServletRequestBuilder request = MockMvcRequestBuilders.post(path);
        // Fields are read two at a time, so post("/x", "a", "1", "b", "2") sets a=1 and b=2; an
        // odd count makes fields[i + 1] run past the end and throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) {
            request.param(fields[i], fields[i + 1]);
        }
        return mvc.perform(request);
    }
}

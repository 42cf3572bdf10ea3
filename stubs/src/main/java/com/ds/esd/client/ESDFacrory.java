// Stand-in for the platform's ESDFacrory: hands out the platform client.
package com.ds.esd.client;

public class ESDFacrory {

    public static ESDClient getESDClient() {
        return new ESDClient();
    }
}

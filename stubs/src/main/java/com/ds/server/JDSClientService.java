// Stand-in for the platform's JDSClientService: the signed-in client bound to an action context.
package com.ds.server;

public interface JDSClientService {
}

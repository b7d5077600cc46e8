// Stand-in for the Baidu search SDK, which no registry serves: named by the listener; never produced.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class DrivingRouteResult extends SearchResult {
}

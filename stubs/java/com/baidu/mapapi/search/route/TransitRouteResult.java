// Stand-in for the Baidu search SDK, which no registry serves: the routes a transit search found.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class TransitRouteResult extends SearchResult {
    final List<TransitRouteLine> lines = new ArrayList<TransitRouteLine>();

    /** Suggestions come with AMBIGUOUS_ROURE_ADDR, which this stand-in never reports. */
    public Object getSuggestAddrInfo() {
        return null;
    }

    public List<TransitRouteLine> getRouteLines() {
        return lines;
    }
}

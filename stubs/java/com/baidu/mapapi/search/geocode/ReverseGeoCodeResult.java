// Stand-in for the Baidu search SDK, which no registry serves: named by the listener; never produced.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
}

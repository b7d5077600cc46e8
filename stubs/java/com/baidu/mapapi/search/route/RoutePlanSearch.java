// Stand-in for the Baidu search SDK, which no registry serves: plans a transit route from its input
// alone: walk to a stop a fifth of the way, ride to a stop four fifths of the way, walk to the end.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Arrays;
import java.util.Locale;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    private static LatLng between(LatLng a, LatLng b, double f) {
        return new LatLng(a.latitude + (b.latitude - a.latitude) * f, a.longitude + (b.longitude - a.longitude) * f);
    }

    private static TransitRouteLine.TransitStep step(String how, LatLng a, LatLng b) {
        double dy = (b.latitude - a.latitude) * 111320;
        double dx = (b.longitude - a.longitude) * 111320 * Math.cos(Math.toRadians(a.latitude));
        String text = String.format(Locale.US, "%s约%d米至(%.5f,%.5f)", how, Math.round(Math.hypot(dx, dy)),
                b.latitude, b.longitude);
        return new TransitRouteLine.TransitStep(PlanNode.withLocation(a), text);
    }

    /**
     * Ignores the city and always gives one three-step line and never AMBIGUOUS_ROURE_ADDR, while
     * the Baidu SDK asks its server and can return several lines.
     */
    public void transitSearch(TransitRoutePlanOption option) {
        TransitRouteResult result = new TransitRouteResult();
        LatLng a = option.from == null ? null : option.from.getLocation();
        LatLng b = option.to == null ? null : option.to.getLocation();
        if (a == null || b == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            LatLng s1 = between(a, b, 0.2), s2 = between(a, b, 0.8);
            result.lines.add(new TransitRouteLine(Arrays.asList(step("步行", a, s1), step("乘公交", s1, s2),
                    step("步行", s2, b))));
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetTransitRouteResult(result);
        });
    }

    public void destroy() {
        listener = null;
    }
}

/*
 * Lets a custom plumber see and edit a default valve list in place. Custom valves are inserted
 * just before the request or response marker valve, which is found by simple class name and then
 * cached. Later insertions land after earlier ones, since each goes in at the marker's current
 * index.
 */
package com.brivazo.mwpsdk.pipeline.impl;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mwpsdk.pipeline.AbstractCustomValve;
import com.brivazo.mwpsdk.pipeline.IPipeDefaultValves;
import com.brivazo.mwpsdk.valve.RequestMarkerValve;
import com.brivazo.mwpsdk.valve.ResponseMarkerValve;
import com.brivazo.wtpipeline.Valve;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DefaultValves implements IPipeDefaultValves {

    private static final String POINT_REQUEST = RequestMarkerValve.class.getSimpleName();  //查分点
    private static final String POINT_RESPONSE = ResponseMarkerValve.class.getSimpleName();    //查分点
    private Valve markerRequestValve;
    private Valve markerResponseValve;
    @NotNull
    private List<Valve> defaultValves;

    public DefaultValves(@NotNull List<Valve> defaultValves) {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
        this.defaultValves = defaultValves;
    }

    @NotNull
    @Override
    public List<Valve> getDefaultValves() {
        return defaultValves;
    }

    @Override
    public void addAsRequestValve(AbstractCustomValve customValve) {
        if (customValve == null)
            return;
        if (markerRequestValve == null) {
            for (Valve valve : defaultValves) {
                if (POINT_REQUEST.equals(valve.getClass().getSimpleName())) {
                    markerRequestValve = valve;
                    break;
                }
            }
        }
        // If no marker is found, the valve is silently not added, and the search runs again on the
        // next call.
        if (markerRequestValve != null) {
            // Example: with the marker at index 4, adding A puts A at 4 and the marker at 5;
            // adding B then puts B at 5, giving A, B, marker.
            defaultValves.add(defaultValves.indexOf(markerRequestValve), customValve);
        }
    }

    @Override
    public void addAsResponseValve(AbstractCustomValve customValve) {
        if (customValve == null)
            return;
        if (markerResponseValve == null) {
            for (Valve valve : defaultValves) {
                if (POINT_RESPONSE.equals(valve.getClass().getSimpleName())) {
                    markerResponseValve = valve;
                    break;
                }
            }
        }
        if (markerResponseValve != null) {
            // Same insertion rule as the request side, using the response marker.
            defaultValves.add(defaultValves.indexOf(markerResponseValve), customValve);
        }
    }

}

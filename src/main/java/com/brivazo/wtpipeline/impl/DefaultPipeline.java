/*
 * Builds a pipeline from a list of valves and a closing basic valve, checking labels once at
 * construction; each newInvocation() gets a fresh DefaultPipelineInvocation that shares the same
 * read-only valve list.
 */
package com.brivazo.wtpipeline.impl;

import com.brivazo.wtpipeline.BasicValve;
import com.brivazo.wtpipeline.Pipeline;
import com.brivazo.wtpipeline.PipelineInvocationHandle;
import com.brivazo.wtpipeline.Valve;
import com.brivazo.wtpipeline.exception.DuplicateLabelException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Valves in list order, then the basic valve. Labels (where not null) must be unique so that
 * gotoLabelAndInvoke finds one valve.
 */
public class DefaultPipeline implements Pipeline {

    private final List<Valve> valves;
    private final BasicValve basicValve;

    public DefaultPipeline(List<Valve> valves, BasicValve basicValve) throws DuplicateLabelException {
        List<Valve> copy = new ArrayList<Valve>();
        Set<String> labels = new HashSet<String>();
        if (valves != null) {
            for (Valve valve : valves) {
                // Null entries are skipped, so the invocation's indexes count only real valves.
                if (valve == null) {
                    continue;
                }
                String label = valve.label();
                // Set.add returns false on a repeat: labels "a", "b", "a" throw on the third
                // valve, while any number of null labels pass.
                if (label != null && !labels.add(label)) {
                    throw new DuplicateLabelException("Duplicate valve label: " + label);
                }
                copy.add(valve);
            }
        }
        this.valves = Collections.unmodifiableList(copy);
        this.basicValve = basicValve;
    }

    @Override
    public PipelineInvocationHandle newInvocation() {
        // The basic valve may be null; the invocation then completes right after the last valve.
        return new DefaultPipelineInvocation(valves, basicValve);
    }
}

/*
 * Singleton that builds and holds the SDK's pipelines. The constructor builds the default pipeline
 * from DefaultPlumber's valve list. addCustomPipeline stores further pipelines under caller labels
 * and setDefaultPipeline replaces the default, each letting the caller's plumber edit a fresh copy
 * of the built-in valves. newInvocation starts a run on the labelled pipeline, or on the default
 * when the label is blank or unknown. Every pipeline ends with a new DefaultBasicValve.
 */
package com.brivazo.mwpsdk.pipeline.impl;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mwpsdk.MWPBaseContext;
import com.brivazo.mwpsdk.api.RemoteException;
import com.brivazo.mwpsdk.pipeline.IPipeDefaultValves;
import com.brivazo.mwpsdk.pipeline.IPipePlumber;
import com.brivazo.mwpsdk.pipeline.PipelineExecutor$IPipelineExecutor;
import com.brivazo.mwpsdk.util.StringUtils;
import com.brivazo.mwpsdk.valve.DefaultBasicValve;
import com.brivazo.wtpipeline.BasicValve;
import com.brivazo.wtpipeline.Pipeline;
import com.brivazo.wtpipeline.PipelineInvocationHandle;
import com.brivazo.wtpipeline.Valve;
import com.brivazo.wtpipeline.exception.DuplicateLabelException;
import com.brivazo.wtpipeline.impl.DefaultPipeline;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultPipelineExecutor implements PipelineExecutor$IPipelineExecutor {

    private static final Logger LOGGER = LoggerFactory.getLogger(MWPBaseContext.class);

    private static PipelineExecutor$IPipelineExecutor EXECUTOR = null;

    /**
     * Static and concurrent; labels are never removed, so each label can be registered only once
     * for the life of the process.
     */
    private static Map<String, Pipeline> ALL_PipelineMap = new ConcurrentHashMap<>();

    private DefaultPlumber defaultPlumber;
    private Pipeline defaultPipeline;

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public synchronized static PipelineExecutor$IPipelineExecutor instance() {
        if (EXECUTOR == null) {
            EXECUTOR = new DefaultPipelineExecutor();
        }
        return EXECUTOR;
    }

    private DefaultPipelineExecutor() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
        try {
            defaultPlumber = new DefaultPlumber();
            // If DefaultPipeline throws DuplicateLabelException here, the error is only logged and
            // defaultPipeline stays null, so newInvocation throws until setDefaultPipeline
            // succeeds.
            List<Valve> valves = defaultPlumber.valves(null);
            defaultPipeline = new DefaultPipeline(valves, basicValve());
        } catch (DuplicateLabelException e) {
            LOGGER.error("Instance DefaultPipeline error", e);
        }
    }

    @NotNull
    public BasicValve basicValve() {
        // A new basic valve per pipeline, so pipelines never share one instance.
        return new DefaultBasicValve();
    }

    @Override
    public void addCustomPipeline(@NotNull String label, @NotNull IPipePlumber tc) throws RemoteException {
        if (StringUtils.isBlank(label)) {
            throw new RemoteException(String.format("the label of %s is null.", tc.getClass().toString()));
        }
        if (ALL_PipelineMap.containsKey(label)) {
            throw new RemoteException(String.format("the label %s of %s is duplicate.", label, tc.getClass().toString()));
        }
        // valves(null) builds a new list on each call, so DefaultValves can insert custom valves
        // into it without touching the default pipeline.
        IPipeDefaultValves defaultValves = new DefaultValves(defaultPlumber.valves(null));
        List<Valve> list = tc.valves(defaultValves);
        try {
            Pipeline pipeline = new DefaultPipeline(list, basicValve());
            ALL_PipelineMap.put(label, pipeline);
        } catch (DuplicateLabelException e) {
            throw new RemoteException(e);
        }
    }

    @Override
    public void setDefaultPipeline(@NotNull IPipePlumber tc) throws RemoteException {
        List<Valve> list = defaultPlumber.valves(null);
        IPipeDefaultValves defaultValves = new DefaultValves(list);
        try {
            // The field is assigned only after construction succeeds, so on a duplicate label the
            // previous default stays in use. Each call starts from the built-in valves, not from
            // the current default.
            defaultPipeline = new DefaultPipeline(tc.valves(defaultValves), basicValve());
        } catch (DuplicateLabelException e) {
            throw new RemoteException(e);
        }
    }

    @Override
    public PipelineInvocationHandle newInvocation(@Nullable String label) {

        Pipeline pipeline;

        // Example: a registered label "pay" runs its own pipeline; "" or an unregistered "x" falls
        // through to the default pipeline.
        if (StringUtils.isNotBlank(label) && ALL_PipelineMap.containsKey(label)) {
            pipeline = ALL_PipelineMap.get(label);
            if (pipeline != null) {
                return pipeline.newInvocation();
            }
        }

        if (defaultPipeline == null) {
            throw new IllegalArgumentException("DefaultPipeline is null. Please call setCurrentPlumber first.");
        }
        return defaultPipeline.newInvocation();
    }
}

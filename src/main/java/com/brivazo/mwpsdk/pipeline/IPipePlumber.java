package com.brivazo.mwpsdk.pipeline;

import com.brivazo.wtpipeline.Valve;

import java.util.List;

/**
 * Lays out the valves of a pipeline.
 */
public interface IPipePlumber {

    /**
     * @param defaultValves the default valves to start from (null when laying out the default
     *                      pipeline itself)
     */
    List<Valve> valves(IPipeDefaultValves defaultValves);
}

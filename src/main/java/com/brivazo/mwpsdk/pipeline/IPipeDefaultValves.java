package com.brivazo.mwpsdk.pipeline;

import com.brivazo.wtpipeline.Valve;

import java.util.List;

/**
 * The default valves, with slots for custom valves on the request and on the response side.
 */
public interface IPipeDefaultValves {

    List<Valve> getDefaultValves();

    void addAsRequestValve(AbstractCustomValve customValve);

    void addAsResponseValve(AbstractCustomValve customValve);
}

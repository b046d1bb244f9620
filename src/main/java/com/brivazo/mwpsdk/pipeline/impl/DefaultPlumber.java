/*
 * Supplies the built-in valve order: dispatch to a queue, request checks, protocol building and
 * signing, a request marker, the network send, then response parsing, time correction, tracing,
 * HTTPS and session handling, a response marker and statistics. It ignores the defaultValves
 * argument and returns a fresh list on every call, which DefaultPipelineExecutor relies on when
 * handing copies to custom plumbers.
 */
package com.brivazo.mwpsdk.pipeline.impl;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mwpsdk.pipeline.IPipeDefaultValves;
import com.brivazo.mwpsdk.pipeline.IPipePlumber;
import com.brivazo.mwpsdk.valve.DispatchQueueValve;
import com.brivazo.mwpsdk.valve.NetworkValve;
import com.brivazo.mwpsdk.valve.RequestMarkerValve;
import com.brivazo.mwpsdk.valve.RequestProtocolBuildValve;
import com.brivazo.mwpsdk.valve.RequestSignValve;
import com.brivazo.mwpsdk.valve.RequestValidateValve;
import com.brivazo.mwpsdk.valve.ResponseCorrectTimeValve;
import com.brivazo.mwpsdk.valve.ResponseHttpsValve;
import com.brivazo.mwpsdk.valve.ResponseMarkerValve;
import com.brivazo.mwpsdk.valve.ResponseParserValve;
import com.brivazo.mwpsdk.valve.ResponseSessionValve;
import com.brivazo.mwpsdk.valve.ResponseStatValve;
import com.brivazo.mwpsdk.valve.ResponseTraceValve;
import com.brivazo.wtpipeline.Valve;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DefaultPlumber implements IPipePlumber {

    public DefaultPlumber() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    @NotNull
    public List<Valve> valves(IPipeDefaultValves defaultValves) {
        List<Valve> list = new ArrayList<>();
        //dispatch request to its queue/thread
        list.add(new DispatchQueueValve());

        //request pipeline
        list.add(new RequestValidateValve());    //请求参数的验证等前置检查
        list.add(new RequestProtocolBuildValve());    //请求协议的构建
        list.add(new RequestSignValve());     //请求参数的校验码合成
        // The two marker valves are the insertion points DefaultValves searches for by class name;
        // without them, addAsRequestValve and addAsResponseValve add nothing.
        list.add(new RequestMarkerValve());

        //request network pipeline
        list.add(new NetworkValve());   //请求网络发送

        //response parser is the first pipeline to invoke after request pipeline

        //response parser pipeline
        list.add(new ResponseParserValve());  //请求参数的解码

        //response relation pipeline
        list.add(new ResponseCorrectTimeValve());    //解析response时间，矫正本地时间
        list.add(new ResponseTraceValve());    //打印trace日志
        // Retry targets are simple class names, this one NetworkValve and the session valve below
        // RequestValidateValve, so renaming those classes changes where retries start.
        list.add(new ResponseHttpsValve().retryStartLabelIs(NetworkValve.class.getSimpleName()));     //https升级返回，重新抛回network层进行https请求
        list.add(new ResponseSessionValve().retryStartLabelIs(RequestValidateValve.class.getSimpleName()));    //session统一处理返回，重新抛回到request层（不包含dispatch）

        list.add(new ResponseMarkerValve());
        //response service pipeline
        list.add(new ResponseStatValve());
        return list;
    }


}

package com.brivazo.mwpsdk.pipeline;

import com.brivazo.mwpsdk.api.RemoteException;
import com.brivazo.wtpipeline.PipelineInvocationHandle;

import javax.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

public interface PipelineExecutor$IPipelineExecutor {

    /**
     * 添加自定义Pipeline
     * @param label 自定义Pipeline的label，必须
     * @param tc 自定义Pipeline的Plumber
     * @throws RemoteException
     */
    void addCustomPipeline(@NotNull String label, @NotNull IPipePlumber tc) throws RemoteException;

    /**
     * 自定义修改默认框架请求流程
     * @param tc
     * @throws RemoteException
     */
    void setDefaultPipeline(@NotNull IPipePlumber tc) throws RemoteException;

    /**
     * 新建Pipeline调用
     * @param label 自定义Pipeline的label
     * @return
     */
    PipelineInvocationHandle newInvocation(@Nullable String label);

}

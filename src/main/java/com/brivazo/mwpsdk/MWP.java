/*
 * Entry point of the remote-call SDK: a lazily created singleton whose configuration methods
 * forward to SdkConfig, SDKInitializer, RemoteLogin and PipelineExecutor, plus a fluent builder
 * for single calls. A call starts with getRemoteBuild(pipeName), which creates an MWPBuild. Each
 * builder method writes into one MWPContext and its MWPRequest, both created on first use.
 * asyncCall or syncCall then hands that context to the pipeline named by the stored pipe name. The
 * custom host and URL are copied when the context is created, so they must be set before the build
 * starts to take effect for it.
 */
package com.brivazo.mwpsdk;

import com.brivazo.mwpsdk.api.EasyRemote.IRemote;
import com.brivazo.mwpsdk.api.ICall;
import com.brivazo.mwpsdk.api.IRemoteBuild;
import com.brivazo.mwpsdk.api.IRemoteCallback;
import com.brivazo.mwpsdk.api.MethodEnum;
import com.brivazo.mwpsdk.api.NetStack;
import com.brivazo.mwpsdk.api.RemoteBizDomain;
import com.brivazo.mwpsdk.api.RemoteConfiguration;
import com.brivazo.mwpsdk.api.RemoteEnv;
import com.brivazo.mwpsdk.api.RemoteException;
import com.brivazo.mwpsdk.api.RemoteLogin;
import com.brivazo.mwpsdk.api.RemoteLogin.LoginInfo;
import com.brivazo.mwpsdk.common.SDKInitializer;
import com.brivazo.mwpsdk.common.SdkConfig;
import com.brivazo.mwpsdk.domain.MWPRequest;
import com.brivazo.mwpsdk.domain.MWPResponse;
import com.brivazo.mwpsdk.domain.ProtocolEnum;
import com.brivazo.mwpsdk.pipeline.IPipePlumber;
import com.brivazo.mwpsdk.pipeline.PipelineExecutor;
import com.brivazo.mwpsdk.pipeline.impl.DefaultPlumber;
import com.brivazo.mwpsdk.util.JsonUtil;
import com.brivazo.mwpsdk.util.StringUtils;

import java.lang.reflect.Type;

public class MWP implements IRemote {

    /**
     * Volatile so the double-checked locking in instance() never publishes a partly built object
     * to another thread.
     */
    private static volatile MWP instance = null;

    public static MWP instance() {
        // Checked once without the lock for speed and again inside it, so only one instance is
        // created even when threads race.
        if (instance == null) {
            synchronized (MWP.class) {
                if (instance == null) {
                    instance = new MWP();
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized void init(RemoteConfiguration configuration) {
        SDKInitializer.initCore(configuration);
    }

    @Override
    public IRemoteBuild getRemoteBuild(String pipeName) {
        return get(pipeName);
    }

    /**
     * switch Env model
     */
    @Override
    public void switchEnvMode(RemoteEnv mode) {
        SdkConfig.instance().setEnv(mode);
    }

    /**
     * switch NetStack model
     */
    @Override
    public void switchNetStack(NetStack mode) {
        // A null mode is ignored and leaves the current legacy setting in place.
        if (mode != null) {
            SdkConfig.instance().setLegacyMode(mode.isLegacy());
        }
    }

    /**
     * add BizDomain
     */
    @Override
    public void addBizDomain(String key, RemoteBizDomain bizDomain)
            throws RemoteException {
        SdkConfig.instance().addBizDomain(key, bizDomain);
    }

    /**
     * register LoginInfo
     */
    @Override
    public void registerLoginInfo(String userId, String sessionId) {
        RemoteLogin.get().onLoginSuccess(
                new LoginInfo(userId, sessionId));
    }

    /**
     * set customized  host for server
     */
    @Override
    public void setCustomHost(String host) {
        SdkConfig.instance().setCustomHost(host);
    }

    @Override
    public void setCustomUrl(String url) {
        SdkConfig.instance().setCustomUrl(url);
    }

    /**
     * set customized  header
     */
    @Override
    public void addCustomHeader(String key, String value) throws RemoteException {
        SdkConfig.instance().addCustomHeader(key, value);
    }

    /**
     * @see RemoteEnv
     * 获取MWP-SDK当前环境
     */
    @Override
    public RemoteEnv getEnv(){
        return SdkConfig.instance().getEnv();
    }


    /**
     * add customized pipeline
     */
    public void addCustomPipeline(String pipeName, IPipePlumber pipePlumber)
            throws RemoteException {
        PipelineExecutor.getExecutor().addCustomPipeline(pipeName, pipePlumber);
    }

    /**
     * set default pipeline
     */
    public void setDefaultPipeline(IPipePlumber pipePlumber) throws RemoteException {
        PipelineExecutor.getExecutor().setDefaultPipeline(pipePlumber);
    }

    protected static MWPBuild get(String pipeName) {
        return new MWPBuild(pipeName);
    }

    /**
     * Uses the simple class name of DefaultPlumber as the pipe name, which execute later passes to
     * PipelineExecutor.newInvocation like any other name.
     */
    protected static MWPBuild get() {
        return get(DefaultPlumber.class.getSimpleName());
    }

    /**
     * Fluent builder for one call, where each method returns this builder and changes the single
     * MWPContext it owns.
     */
    public static class MWPBuild implements
            IRemoteBuild<MWPRequest, MWPResponse, IRemoteCallback> {

        private MWPContext mwpContext;

        /**
         * A blank pipe name stores nothing, and execute then passes null to newInvocation. A
         * non-blank name also creates the context right away, which copies SdkConfig's custom URL
         * and host at that moment.
         */
        public MWPBuild(String pipeName){
            if(StringUtils.isNotBlank(pipeName)){
                getRemoteContext().getAttributes().put("context_pipe_name", pipeName);
            }
        }

        /**
         * Specify the API and version from the calling code
         */
        @Override
        public MWPBuild apiAndVersionIs(String api, String version) {
            MWPRequest mwpRequest = getMWPRequest();
            mwpRequest.setApiName(api);
            mwpRequest.setVersion(version);
            return this;
        }

        /**
         * Specify the method demanded by the calling code
         */
        @Override
        public MWPBuild method(MethodEnum method) {
            getRemoteContext().getNetWorkProperty().setMethod(method);
            return this;
        }

        /**
         * Mark the request as requiring a login session
         */
        @Override
        public MWPBuild needLogin() {
            MWPRequest mwpRequest = getMWPRequest();
            mwpRequest.setNeedSession(true);
            return this;
        }

        /**
         * Specify the parameter from the calling code
         */
        @Override
        public MWPBuild parameterIs(Object object) {
            // A null parameter leaves any data set earlier untouched. Otherwise the object is
            // serialized to JSON and replaces it.
            if(object != null) {
                getMWPRequest().setData(JsonUtil.toJson(object));
            }
            return this;
        }

        /**
         * Specify the priority demanded by the calling code
         */
        @Override
        public MWPBuild priority(int priority) {
            getRemoteContext().getNetWorkProperty().setPriority(priority);
            return this;
        }

        /**
         * Specify debug ip
         */
        @Override
        public IRemoteBuild debugIP(String ip) {
            getRemoteContext().getNetWorkProperty().setDebugIP(ip);
            return this;
        }

        @Override
        public IRemoteBuild bizDomainKey(String key) {
            // Blank keys are ignored, so a key set earlier survives.
            if(StringUtils.isNotBlank(key)){
                getRemoteContext().setBizDomainKey(key);
            }
            return this;
        }

        /**
         * Specify if open security in the calling code
         */
        @Override
        public MWPBuild needSecurity(boolean open) {
            // Passing false does not undo an earlier true, and the protocol keeps whatever value
            // it already had.
            if (open) {
                getRemoteContext().getNetWorkProperty().setProtocol(ProtocolEnum.HTTPSECURE);
            }
            return this;
        }


        @Override
        public IRemoteBuild returnClassIs(Type returnClass) {
            getMWPRequest().setReturnClass(returnClass);
            return this;
        }

        @Override
        public MWPContext getRemoteContext() {
            // Created on first use, and every later builder call shares the same context, request
            // and attributes.
            if (mwpContext == null) {
                mwpContext = new MWPContext();
            }
            return mwpContext;
        }

        @Override
        public MWPRequest getMWPRequest() {
            // Creates and stores an empty request the first time, so apiAndVersionIs, needLogin,
            // parameterIs and returnClassIs all fill the same object.
            if (getRemoteContext().getRequest() == null) {
                MWPRequest mwpRequest = new MWPRequest();
                getRemoteContext().setRequest(mwpRequest);
            }
            return getRemoteContext().getRequest();
        }

        @Override
        public ICall asyncCall(IRemoteCallback callback) {
            // Delegates to MWPContext.asyncCall, which wraps the callback, starts the invocation
            // and returns the Call handle without waiting.
            return getRemoteContext().asyncCall(callback);
        }

        @Override
        public MWPResponse syncCall() {
            // Blocks the calling thread until the pipeline invocation completes.
            // MWPContext.syncCall turns a missing response into a timeout error.
            return getRemoteContext().syncCall();
        }
    }
}

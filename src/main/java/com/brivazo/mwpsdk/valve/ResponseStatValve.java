/*
 * Builds one network statistics event for the finished request, sends it, and then continues the
 * pipeline. It counts illegal signatures and timeouts as separate events and maps the network
 * quality to a numeric type. For failed API calls it adds the host, server-related headers,
 * request data, both header maps and an HTTPS flag. Request and response sizes are written onto
 * the context's stat event and sent along with a URI built from the entrance, API name and
 * version. Any error thrown while building or sending the event is swallowed.
 */
package com.brivazo.mwpsdk.valve;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mwpsdk.MWPContext;
import com.brivazo.mwpsdk.common.SdkConfig;
import com.brivazo.mwpsdk.domain.MWPRequest;
import com.brivazo.mwpsdk.domain.MWPResponse;
import com.brivazo.mwpsdk.domain.NetWorkProperty;
import com.brivazo.mwpsdk.domain.ProtocolEnum;
import com.brivazo.mwpsdk.domain.StatEvent;
import com.brivazo.mwpsdk.mstate.MState;
import com.brivazo.mwpsdk.mstate.NetworkClassEnum;
import com.brivazo.mwpsdk.util.CommonUtil;
import com.brivazo.mwpsdk.util.ErrorCode;
import com.brivazo.mwpsdk.util.StatUtil;
import com.brivazo.mwpsdk.util.StringUtils;
import com.brivazo.utils.MGVegetaGlass;
import com.brivazo.vegetaglass.Event;
import com.brivazo.wtpipeline.PipelineContext;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Stat阀门，数据统计<br></br>
 * 请求结束后，汇集信息，然后发送<br></br>
 * <p/>
 */
public class ResponseStatValve extends AbstractValve {

    private static final String EVENT_INVALID_TOKEN = "91120"; // 签名不合法
    private static final String EVENT_NET_TIMEOUT = "22100"; // 网络请求超时计数

    public ResponseStatValve() {
        // 引用hotpatch的BreakPreverified类
        try {
            Class<BreakPreverified> preverifyRef = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void invoke(@NotNull PipelineContext pipelineContext) {
        MWPContext mwpContext = (MWPContext)pipelineContext.getOuterContext();
        MWPRequest mwpRequest= mwpContext.getRequest();
        MWPResponse mwpResponse = mwpContext.getResponse();
        NetWorkProperty netWorkProperty = mwpContext.getNetWorkProperty();
        StatEvent statEvent;

        Map<String, Object> mDefaultKV = new HashMap<>();
        // Outside legacy mode, every event carries feature=chromium, including events for
        // successful calls.
        if (!SdkConfig.instance().isLegacyMode()) {
            mDefaultKV.put("feature", "chromium");
        }

        // 签名不合法时打点
        if (mwpResponse.isIllegalSign()) {
            StatUtil.event(EVENT_INVALID_TOKEN);
        }
        // 打点网络类型
        int type = getConnectivityType(MState.getMStateDefault().getNetworkQuality());
        statEvent = mwpContext.getStatEvent();
        // 打点网络超时
        if (ErrorCode.isTimeout(mwpResponse.getRet())) {
            Map<String, Object> mParam = new HashMap<>();
            // Timeout duration is net end minus net start; for example, a start of 1000 and an end
            // of 4000 records 3000.
            mParam.put("time", String.valueOf(statEvent.getNetEndTime() - statEvent.getNetStartTime()));
            mParam.put("type", String.valueOf(type));
            StatUtil.event(EVENT_NET_TIMEOUT, mParam);
        }

        if (!mwpResponse.isApiSuccess()) {
            // 统计域名
            Map<String, String> headerRequest =  mwpRequest.getHeaders();
            // A missing header value is recorded as an empty string, so the key is present
            // whenever the map has entries. A null or empty header map adds no key.
            if (null != headerRequest && headerRequest.size() > 0) {
                String reqHost = headerRequest.get("Host");
                if (null == reqHost) {
                    reqHost = "";
                }
                mDefaultKV.put("reqHost", reqHost);
            }

            Map<String, String> headerResponse = mwpResponse.getHeaders();
            if (null != headerResponse && headerResponse.size() > 0) {
                // 统计响应头
                String server = headerResponse.get("Server");
                if (null == server) {
                    server = "";
                }
                String zServer = headerResponse.get("Z-Server");
                if (null == zServer) {
                    zServer = "";
                }
                String zProxy = headerResponse.get("Z-Proxy");
                if (null == zProxy) {
                    zProxy = "";
                }
                String bakcend = headerResponse.get("Backend");
                if (null == bakcend) {
                    bakcend = "";
                }

                mDefaultKV.put("server", server);
                mDefaultKV.put("zServer", zServer);
                mDefaultKV.put("zProxy", zProxy);
                mDefaultKV.put("backend", bakcend);
            }

            // 请求数据
            mDefaultKV.put("data", mwpRequest.getData());
            // 请求头
            mDefaultKV.put("requestHead", mwpRequest.getHeaders());
            // 响应头
            mDefaultKV.put("responseHead", mwpResponse.getHeaders());
            // ishttps
            mDefaultKV.put("ishttps", netWorkProperty.getProtocol() == ProtocolEnum.HTTPSECURE ? 1 : 0);
        }

        // The local requestSize holds only the header size, for the head-size field, while
        // statEvent.requestSize also gains the body bytes. For example, 200 header bytes plus a
        // 50-byte body gives a head size of 200 and a total of 250.
        long requestSize = 0;
        if (mwpRequest.getHeaders() != null && !mwpRequest.getHeaders().isEmpty()) {
            requestSize = CommonUtil.calculateMapSize(mwpRequest.getHeaders());
            statEvent.requestSize = requestSize;
        }
        if (StringUtils.isNotBlank(mwpRequest.getData())) {
            // Body size counts bytes from getBytes in the platform default charset, so non-ASCII
            // data counts for more than its character length.
            statEvent.requestSize += mwpRequest.getData().getBytes().length;
        }
        // Response sizes are split the same way, between headers only and headers plus body.
        long responseSize = 0;
        if (mwpResponse.getHeaders() != null && !mwpResponse.getHeaders().isEmpty()) {
            responseSize = CommonUtil.calculateMapSize(mwpResponse.getHeaders());
            statEvent.responseSize = responseSize;
        }
        if (StringUtils.isNotBlank(mwpResponse.getRawData())) {
            statEvent.responseSize += mwpResponse.getRawData().getBytes().length;
        }
        mDefaultKV.put("requestHeadSize", requestSize);
        mDefaultKV.put("responseHeadSize", responseSize);
        mDefaultKV.put("ip", mwpContext.getBaseHost());

        // 统计appkey
        mDefaultKV.put("mwpAppkey", MState.getMStateDefault().getAppkey());

        // The URI has the form entrance/apiName/version; for example, entrance gw, API user.get
        // and version 1.0 give gw/user.get/1.0.
        String uri = netWorkProperty.getEntrance().getEntrance() + "/" + mwpRequest.getApiName() + "/" + mwpRequest.getVersion();
        int stateCode = mwpResponse.getStateCode();
        String ret = mwpResponse.getRet();
        String msg = mwpResponse.getMsg();

        try {
            // Sizes are cast to int for the event, and any Throwable from building or sending it
            // is caught so that a failure here does not stop the pipeline.
            Event event = Event.buildNetWork(uri, stateCode, statEvent.getNetStartTime(), statEvent.getNetEndTime(), (int) statEvent.requestSize, (int) statEvent.responseSize, ret, msg, type, mDefaultKV);
            MGVegetaGlass.instance().onEvent(event);
        } catch (Throwable e) {
        }
        pipelineContext.invokeNext();
    }

    /**
     * Maps the network class string to a code: 2G gives 1, 3G gives 2, 4G gives 3 and WiFi gives
     * 4. Unknown, no network, null and any unmatched value all give 0.
     */
    private int getConnectivityType(String netwrokClass) {
        int iType = 0;
        if (NetworkClassEnum.NET_2G.getNetClass().equals(netwrokClass)) {
            iType = 1;
        } else if (NetworkClassEnum.NET_3G.getNetClass().equals(netwrokClass)) {
            iType = 2;
        } else if (NetworkClassEnum.NET_4G.getNetClass().equals(netwrokClass)) {
            iType = 3;
        } else if (NetworkClassEnum.NET_WIFI.getNetClass().equals(netwrokClass)) {
            iType = 4;
        } else if (NetworkClassEnum.NET_UNKONWN.getNetClass().equals(netwrokClass)) {
            iType = 0;
        } else if (NetworkClassEnum.NET_NO.getNetClass().equals(netwrokClass)) {
            iType = 0;
        }
        return iType;
    }
}

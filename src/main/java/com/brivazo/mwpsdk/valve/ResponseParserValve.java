/*
 * Turns the raw response body into a typed Payload and stores it on the response. The target type
 * comes from the request's return class or, failing that, from the generic argument of the
 * caller's callback. That argument is found by reflection and cached on the callback proxy. With a
 * type, the body is parsed as Payload of that type through NewParameterizedType; without one, it
 * is parsed as a plain Payload. A blank body passes through untouched, and a parse failure ends
 * the pipeline with a JSON parse error.
 */
package com.brivazo.mwpsdk.valve;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mwpsdk.MWPContext;
import com.brivazo.mwpsdk.api.IRemoteCallback;
import com.brivazo.mwpsdk.common.BaseCallbackProxy;
import com.brivazo.mwpsdk.domain.MWPRequest;
import com.brivazo.mwpsdk.domain.MWPResponse;
import com.brivazo.mwpsdk.domain.Payload;
import com.brivazo.mwpsdk.util.ErrorCode;
import com.brivazo.mwpsdk.util.JsonUtil;
import com.brivazo.mwpsdk.util.StringUtils;
import com.brivazo.wtpipeline.PipelineContext;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 响应解析阀门，解析响应数据<br></br>
 * <p/>
 */
public class ResponseParserValve<T> extends AbstractValve {

    private final static Logger LOGGER = LoggerFactory.getLogger(ResponseParserValve.class);

    public ResponseParserValve() {
        // 引用hotpatch的BreakPreverified类
        try {
            Class<BreakPreverified> preverifyRef = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void invoke(@NotNull PipelineContext pipelineContext) {
        MWPContext mwpContext = getOuterContext(pipelineContext);
        MWPResponse mwpResponse = mwpContext.getResponse();
        IRemoteCallback callback = mwpContext.getCallback();
        String data = mwpResponse.getRawData();
        // data为空,直接交给后续阀门处理
        if (StringUtils.isBlank(data)) {
            pipelineContext.invokeNext();
        } else {
            MWPRequest request = mwpContext.getRequest();
            Type clazz = request.getReturnClass();
            if (clazz == null) {
                // The callback is treated as a BaseCallbackProxy, which wraps the caller's real
                // callback and caches its resolved type.
                clazz = getGenericActualType((BaseCallbackProxy)callback);
            }
            Payload payload = parsePayload(data, clazz);
            // 解析失败,设定错误
            if (payload == null) {
                mwpResponse.error(ErrorCode.FAIL_SDK_JSON_PARSE_ERROR);
                pipelineContext.breakPipeline();
            } else {
                mwpResponse.setPayload(payload);
                pipelineContext.invokeNext();
            }
        }
    }

    /**
     * Returns null instead of throwing on any parse exception, and invoke treats that null as a
     * JSON parse error.
     */
    protected Payload parsePayload(@NotNull String data, @Nullable Type type) {
        Payload payload;

        if (type == null) {
            // 默认解析 parse response
            try {
                payload = JsonUtil.fromJson(data, Payload.class);
            } catch (Exception e) {
                LOGGER.error("Json parse with map error", e);
                payload = null;
            }
        } else {
            // 解析parse response with type
            try {
                // An anonymous Payload subclass is created only to obtain a ParameterizedType for
                // Payload. Its raw and owner types are kept and its argument is swapped for the
                // requested type, so a return type of User gives a type equivalent to
                // Payload<User>.
                ParameterizedType pt = (ParameterizedType) new Payload<T>() {
                }.getClass().getGenericSuperclass();
                payload = JsonUtil.fromJson(data, new NewParameterizedType(pt, type));
            } catch (Exception e) {
                LOGGER.error("Json parse with type error", e);
                payload = null;
            }
        }
        return payload;
    }

    /**
     * Looks for the type in three places, in order: the value cached on the proxy, the first
     * argument of the callback class's first generic interface, and the first argument of its
     * generic superclass. Returns null if the proxy wraps no callback or if no lookup works. The
     * result, even a null, is cached on the proxy.
     */
    protected Type getGenericActualType(@NotNull BaseCallbackProxy callback) {
        IRemoteCallback iRemoteCallback = callback.getRemoteCallback();
        if (iRemoteCallback == null) {
            return null;
        }
        Type type = callback.getGenericActualType();
        if (type == null) {
            Class<?> c = iRemoteCallback.getClass();
            try {
                Type[] typeArray = ((ParameterizedType)c.getGenericInterfaces()[0]).getActualTypeArguments();
                type = typeArray[0];
            } catch (Exception e) {
                try {
                    type = ((ParameterizedType)c.getGenericSuperclass()).getActualTypeArguments()[0];
                } catch (Exception e2) {
                }
            }
            callback.setGenericActualType(type);
        }
        return type;
    }

    /**
     * Minimal ParameterizedType that reports another type's raw and owner types but exactly one
     * type argument, the substituted one.
     */
    public static class NewParameterizedType implements ParameterizedType {
        private ParameterizedType ori = null;
        private Type sub = null;

        public NewParameterizedType(ParameterizedType ori, Type sub) {
            // 引用hotpatch的BreakPreverified类
            try {
                Class<BreakPreverified> preverifyRef = BreakPreverified.class;
            } catch (Throwable e) {
            }
            this.ori = ori;
            this.sub = sub;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{sub};
        }

        @Override
        public Type getRawType() {
            return ori.getRawType();
        }

        @Override
        public Type getOwnerType() {
            return ori.getOwnerType();
        }
    }
}

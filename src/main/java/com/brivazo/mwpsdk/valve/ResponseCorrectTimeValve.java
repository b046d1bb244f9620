/*
 * Estimates the clock offset between this device and the server from the mw-st response header,
 * doing so once per network property. The offset is saved in the default state under t_offset, and
 * the property is flagged so that later responses skip this work. A header that is not a number is
 * logged and ignored. After that, the next valve is invoked whether or not an offset was stored.
 */
package com.brivazo.mwpsdk.valve;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mwpsdk.MWPContext;
import com.brivazo.mwpsdk.domain.MWPResponse;
import com.brivazo.mwpsdk.domain.NetWorkProperty;
import com.brivazo.mwpsdk.mstate.MState;
import com.brivazo.mwpsdk.util.CommonUtil;
import com.brivazo.mwpsdk.util.StringUtils;
import com.brivazo.wtpipeline.PipelineContext;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 校正时间阀门<br></br>
 * 检查响应头中的mw-st存不存在，若存在，计算mwp sdk侧和服务器侧的时间差并缓存
 * <p/>
 */
public class ResponseCorrectTimeValve extends AbstractValve {

    private final static Logger LOGGER = LoggerFactory.getLogger(ResponseCorrectTimeValve.class);

    public ResponseCorrectTimeValve() {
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
        NetWorkProperty netWorkProperty = mwpContext.getNetWorkProperty();
        try {
            // 如果已经校正过时间，就不需要校正
            if (!netWorkProperty.isCorrectTime()) {
                String currentTime = CommonUtil.getHeaderValue(mwpResponse.getHeaders(), "mw-st");
                if (StringUtils.isNotBlank(currentTime)) {
                    // The offset is header time minus local milliseconds. For example, a header of
                    // 1000500 read when the local clock shows 1000000 stores 500, meaning the
                    // server is ahead by that much.
                    long offset = Long.parseLong(currentTime) - System.currentTimeMillis();
                    MState.getMStateDefault().putString("t_offset", String.valueOf(offset));
                    netWorkProperty.setCorrectTime(true);
                }
            }
        } catch (NumberFormatException e) {
            LOGGER.error("parse mw-st from response is error.");
        }

        pipelineContext.invokeNext();
    }
}

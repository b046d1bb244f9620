/*
 * Parks pipeline contexts in a static list guarded by one ReentrantLock, then either reruns them
 * from a labelled valve or breaks them. retryAllRequest gives each context a fresh response and
 * jumps its pipeline to retryStartLabel; failAllRequest breaks every pipeline and empties the
 * list.
 */
package com.brivazo.mwpsdk.login;

import com.brivazo.mwpsdk.MWPContext;
import com.brivazo.mwpsdk.domain.MWPResponse;
import com.brivazo.mwpsdk.domain.Payload;
import com.brivazo.mwpsdk.util.StringUtils;
import com.brivazo.mwpsdk.valve.RequestValidateValve;
import com.brivazo.wtpipeline.PipelineContext;
import com.brivazo.wtpipeline.exception.NoLabelFindedException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RequestPool {

	private static final Logger LOGGER = LoggerFactory.getLogger(RequestPool.class);

	/**
	 * Defaults to RequestValidateValve's simple class name; setRetryStartLabel ignores blank
	 * values, so a label is always set.
	 */
	private static String retryStartLabel = RequestValidateValve.class.getSimpleName();

	public static void setRetryStartLabel(String retryStartLabel) {
		if (StringUtils.isNotBlank(retryStartLabel)) RequestPool.retryStartLabel = retryStartLabel;
	}

	private static List<PipelineContext> requestPool = new ArrayList<PipelineContext>();

	private static Lock lock = new ReentrantLock();

	public static void addToRequestPool(PipelineContext pipelineContext) {
		lock.lock();
		try {
			requestPool.add(pipelineContext);
			// The outer context must be an MWPContext; any other type throws ClassCastException
			// after the add has already happened.
			MWPContext mwpContext = (MWPContext) pipelineContext.getOuterContext();
			LOGGER.debug("request add to request pool api=[" + mwpContext.getRequest().getApiName() + "]");
		} finally {
			lock.unlock();
		}
	}

	public static void removeFromRequestPool(PipelineContext pipelineContext) {
		lock.lock();
		try {
			MWPContext mwpContext = (MWPContext) pipelineContext.getOuterContext();
			LOGGER.debug("request remove from request pool api=[" + mwpContext.getRequest().getApiName() + "]");
			requestPool.remove(pipelineContext);
		} catch (Exception e) {
			// ignored: removal failures are not reported
		} finally {
			lock.unlock();
		}
	}

	public static void retryAllRequest() {
		lock.lock();
		try {
			LOGGER.debug("retry all request, current size=" + requestPool.size());
			if (!requestPool.isEmpty()) {
				// iterate over a copy, since each retried request is removed from the pool
				List<PipelineContext> poolTmp = new ArrayList<PipelineContext>(requestPool);
				for (PipelineContext context : poolTmp) {
					MWPContext mwpContext = (MWPContext) context.getOuterContext();
					// A fresh response built from the request's api name and version replaces the
					// earlier one before the rerun.
					mwpContext.setResponse(new MWPResponse(mwpContext.getRequest().getApiName(), mwpContext.getRequest().getVersion(), new Payload()));
					// Runs the pipeline while the lock is held; removeFromRequestPool then takes
					// the same lock again, which ReentrantLock allows from this thread.
					context.gotoLabelAndInvoke(retryStartLabel);
					removeFromRequestPool(context);
				}
			}
		} catch (NoLabelFindedException e) {
			LOGGER.error("retryAllRequest error.", e);
		} finally {
			lock.unlock();
		}
	}

	public static void failAllRequest() {
		lock.lock();
		try {
			LOGGER.debug("session fail  all request");
			// Breaks each pipeline, then clears the whole list in one step.
			for (PipelineContext context : requestPool) {
				context.breakPipeline();
			}
			requestPool.clear();
		} finally {
			lock.unlock();
		}
	}

}

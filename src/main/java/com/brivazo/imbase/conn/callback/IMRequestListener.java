/*
 * Abstract base for a pending request's callback. Construction records the request, a creation
 * time from System.currentTimeMillis, the default timeout and a retry count of zero, and draws a
 * fresh sequence number from the shared SequenceNumberMaker instance. Subclasses implement
 * onSuccess, which takes the typed response M, and onFailure, which takes a reason code and a
 * message. The timeout, timestamp, retry count and request can be changed through setters, while
 * the sequence number stays fixed once assigned.
 */
package com.brivazo.imbase.conn.callback;

import com.brivazo.imbase.conn.support.SequenceNumberMaker;
import com.brivazo.improtocol.base.IMRequest;
import com.brivazo.improtocol.base.IMResponse;

/**
 * 
 * Base class of request listeners; holds the request, its sequence number and timeout
 *
 */
public abstract class IMRequestListener<M extends IMResponse> {
	
	public static final int DEFAULT_TIME_OUT = 15 * 1000;
	
	private int mTimeout;
	private long mTimeStamp;
	private int mRepeatCountIfFaild;
	
	private IMRequest imRequest;
	private int sequenceNo;

	public IMRequestListener(IMRequest imRequest) {
		mTimeout = DEFAULT_TIME_OUT;
		mTimeStamp = System.currentTimeMillis();
		mRepeatCountIfFaild = 0;
		this.imRequest = imRequest;
		// Each listener takes the next value from the process-wide counter, so two live listeners
		// share a number only after the counter wraps.
		sequenceNo = SequenceNumberMaker.getInstance().make();
	}
	/**
	 * success callback
	 * @param imResponse
	 */
	public abstract void onSuccess(final M imResponse);
	
	/**
	 * failed callback
	 * @param reason
	 * @param message
	 */
	public abstract void onFailure(final int reason, final String message);


	/**
	 * Decrements before returning, so with the default count of 0 the first call returns -1.
	 */
	public int minusRepeatCountIfFaild() {
		--mRepeatCountIfFaild;
		return mRepeatCountIfFaild;
	}
	
	public int getmTimeout() {
		return mTimeout;
	}
	
	public void setmTimeout(int mTimeout) {
		this.mTimeout = mTimeout;
	}
	
	public long getmTimeStamp() {
		return mTimeStamp;
	}
	
	public void setmTimeStamp(long mTimeStamp) {
		this.mTimeStamp = mTimeStamp;
	}
	
	public int getmRepeatCountIfFaild() {
		return mRepeatCountIfFaild;
	}
	
	public void setmRepeatCountIfFaild(int mRepeatCountIfFaild) {
		this.mRepeatCountIfFaild = mRepeatCountIfFaild;
	}

	public IMRequest getImRequest() {
		return imRequest;
	}

	public void setImRequest(IMRequest imRequest) {
		this.imRequest = imRequest;
	}

	public int getSequenceNo() {
		return sequenceNo;
	}
	
	@Override
	public String toString() {
		return "IMPacketListener{" +
				"mTimeout=" + mTimeout +
				", mTimeStamp=" + mTimeStamp +
				", mRepeatCountIfFaild=" + mRepeatCountIfFaild +
				", imRequest=" + imRequest +
				", sequenceNo=" + sequenceNo +
				'}';
	}
}

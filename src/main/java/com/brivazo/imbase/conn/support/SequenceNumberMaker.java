/*
 * Lazily created shared counter that hands out short sequence numbers; make() locks the instance.
 */
package com.brivazo.imbase.conn.support;

/**
 * produces sequenceNo
 * 
 */
 public class SequenceNumberMaker {
	/**
	 * for thread safe
	 * 
	 * Wraps back to 1 before reaching 32767
	 */
	private volatile short mSquence;

	private static volatile SequenceNumberMaker mInstance;
	
	public SequenceNumberMaker() {
		mSquence = 1;
	}
	
	public static SequenceNumberMaker getInstance() {
		if(mInstance == null) {
			synchronized (SequenceNumberMaker.class) {
				if(mInstance == null) {
					mInstance = new SequenceNumberMaker();
				}
			}
		}
		return mInstance;
	}

	public short make() {
		synchronized (this) {
			++mSquence;
			// Starting from 1, the first call returns 2; a value reaching 32767 resets to 1, so
			// results run 2 through 32766, then 1, 2 and so on.
			if (mSquence >= Short.MAX_VALUE) 
				mSquence = 1;
			return mSquence;
		}
	}
}

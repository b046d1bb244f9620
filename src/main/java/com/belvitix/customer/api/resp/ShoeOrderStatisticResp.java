/*
 * Response that carries four order counts under rst: orders waiting for payment, delivery, receipt
 * and comment. Each count is read through its own getter.
 */
package com.belvitix.customer.api.resp;

import java.io.Serializable;

public class ShoeOrderStatisticResp  extends BaseResp {
	
	
	Rst rst;

	public Rst getRst() {
		return rst;
	}

	/**
	 * The counts are plain ints, so each getter returns the stored number directly.
	 */
	public class Rst implements Serializable {
		
		int waitToPay;
		int waitToDeliver;
		int waitToReceive;
		int waitToComment;
		
		public int getWaitToPayNum(){
			return waitToPay;
		}
		
		public int getWaitToDeliverNum(){
			return waitToDeliver;
		}
		
		public int getWaitToReceiveNum(){
			return waitToReceive;
		}
		
		public int getWaitToCommenNum(){
			return waitToComment;		
		}

	}

}

/*
 * Opens a customer-service type for a shop. The request writes the shop id and then the service
 * type. The response reads the shop id, the service type and a result, in that order, using the
 * stream's plain string calls with no length read beforehand.
 */
package com.jalvatro.module.im.nova.packet;

import com.brivazo.improtocol.base.IMRequest;
import com.brivazo.improtocol.base.IMResponse;
import com.brivazo.improtocol.codec.IMByteRecStream;
import com.brivazo.improtocol.codec.IMByteSendStream;

/**
 * 开通客服
 *
 */
public class CustomServicePacket {
	/**
	 * Request
	 *
	 */
    static public class Request extends IMRequest
    {
		private String shopId;
		private int customServicetype;
		
		public Request(String shopId, int customServicetype) {
			this.shopId = shopId;
			this.customServicetype = customServicetype;
		}
		
		public String getShopId() {
			return shopId;
		}

		public int getCustomServicetype() {
			return customServicetype;
		}
		
        @Override
        public IMByteSendStream encode()
        {
            // The write order is the wire layout: first the shop id string, then the type int.
            IMByteSendStream wrapStream = new IMByteSendStream();
            wrapStream.writeString(shopId);
            wrapStream.writeInt(customServicetype);
            return wrapStream;
        }
    }
	
    /**
     * Response
     *
     */
    static public class Response extends IMResponse
    {
		private String shopId;
		private int result;
		private int serviceType;
		
		/**
		 * Zeroing these here means a null stream in decode leaves the result and the service type
		 * at 0 and shopId null.
		 */
		public Response() {
			result = 0;
			serviceType = 0;
		}
		
        public String getShopId() {
			return shopId;
		}

		public int getResult() {
			return result;
		}
		
		public int getServiceType() {
			return serviceType;
		}

		@Override
        public void decode(IMByteRecStream stream)
        {
            if (stream != null) {
				shopId = stream.readString();
				// In the response the service type comes before the result. Swapping these two
				// reads would swap their values.
				serviceType = stream.readInt();
				result = stream.readInt();
            }
        }
    }
}

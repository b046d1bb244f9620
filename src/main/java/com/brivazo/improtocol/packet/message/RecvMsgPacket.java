package com.brivazo.improtocol.packet.message;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.base.IMResponse;
import com.brivazo.improtocol.codec.IMByteRecStream;
import com.brivazo.improtocol.entity.PEMessage;

/**
 * @Description: 接收消息
 */

public class RecvMsgPacket {
	public RecvMsgPacket() {
		try {
			// keeps this class from being pre-verified, so it can be hot patched
			Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
		} catch (Throwable e) {}
	}

    public static class Response extends IMResponse {
      private PEMessage peMessage;

      public Response() {
        try {
          // keeps this class from being pre-verified, so it can be hot patched
          Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
      }

      public PEMessage getOriMessage() {
        return this.peMessage;
      }

      @Override
      public void decode(IMByteRecStream byteStream) {
        this.peMessage = PEMessage.decode(byteStream);
      }
    }
}

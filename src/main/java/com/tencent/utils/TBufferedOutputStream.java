/*
 * Buffered output stream that counts the bytes passed through its whole-array write.
 */
package com.tencent.utils;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class TBufferedOutputStream extends BufferedOutputStream {
   private int bytesWritten;

   public TBufferedOutputStream(final OutputStream stream) {
      super(stream);
      // references the hot-patch marker class
      try {
         Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
      } catch (Throwable ignored) {}
      this.bytesWritten = 0;
   }

   public void write(final byte[] bytes) throws IOException {
      super.write(bytes);
      // The count is added only after the write returns, so a write that throws leaves it
      // unchanged. Bytes written through the other write overloads are not counted.
      this.bytesWritten += bytes.length;
   }

   public int getBytesWritten() {
      return this.bytesWritten;
   }
}

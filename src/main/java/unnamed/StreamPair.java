/*
 * Pairs a buffered input and output with an interceptor. Closing does not touch the streams
 * directly; it calls the interceptor's complete with true, true and null.
 */
package unnamed;

import java.io.Closeable;

public final class StreamPair implements Closeable {
   public final Interceptor interceptor;
   public final BufferedInput source;
   public final BufferedOutput sink;

   public StreamPair(BufferedInput source, BufferedOutput sink, Interceptor interceptor) {
      super();
      this.interceptor = interceptor;
      this.source = source;
      this.sink = sink;
   }

   @Override
   public final void close() {
      this.interceptor.complete(true, true, null);
   }
}

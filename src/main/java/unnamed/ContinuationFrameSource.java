/*
 * Presents the payloads of a run of HTTP/2 continuation frames on one stream as a single byte
 * source. Each read serves bytes from the current frame until its remaining count reaches zero. It
 * then skips that frame's padding and, unless (flags & 4) is nonzero, parses the next frame header
 * from the shared BufferedSource. The public fields carry state between reads, so streamId must
 * already hold the expected stream before a header is parsed.
 */
package unnamed;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ContinuationFrameSource implements StreamSource {
    public int length;
    public int flags;
    public int streamId;
    /**
     * Payload bytes of the current frame that have not been handed out yet; zero triggers reading
     * the next header.
     */
    public int remaining;
    public int padding;
    public final BufferedSource source;

    public ContinuationFrameSource(BufferedSource source) {
        this.source = source;
    }

    @Override // unnamed.StreamSource
    public final Timeout timeout() {
        return this.source.delegate.timeout();
    }

    @Override // unnamed.StreamSource
    public final void close() {
    }

    @Override // unnamed.StreamSource
    public final long read(Buffer2 sink, long byteCount) {
        try {
            // A null sink fails here with NullPointerException before any bytes are consumed.
            sink.getClass();
            while (this.remaining == 0) {
                this.source.skip(this.padding);
                this.padding = 0;
                if ((this.flags & 4) != 0) {
                    return -1L;
                }
                int previousStreamId = this.streamId;
                this.length = this.remaining = Checks.readMediumLength(this.source);
                int type = this.source.readByte() & 255;
                this.flags = this.source.readByte() & 255;
                Logger logger = Http2Logger.logger;
                if (logger.isLoggable(Level.FINE)) {
                    ByteString byteString = FrameLogger.PREFACE;
                    logger.fine(FrameLogger.formatHeader(true, this.streamId, this.length, type, this.flags));
                }
                // The mask clears the top bit of the stream id, which HTTP/2 reserves.
                int newStreamId = this.source.readInt() & Integer.MAX_VALUE;
                this.streamId = newStreamId;
                if (type != 9) {
                    throw new IOException(type + " != TYPE_CONTINUATION");
                }
                if (newStreamId != previousStreamId) {
                    Preconditions.fail("TYPE_CONTINUATION streamId changed");
                    return 0L;
                }
            }
            // Capping at remaining keeps a read inside the current payload: with remaining 10 and
            // byteCount 8192, only 10 bytes are requested.
            long read = this.source.read(sink, Math.min(byteCount, this.remaining));
            if (read == -1) {
                return -1L;
            }
            this.remaining -= (int) read;
            return read;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

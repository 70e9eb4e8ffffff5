/*
 * Runs one client WebSocket session. The constructor makes the handshake nonce, checkResponse
 * validates the upgrade response, and connect installs the frame writer, ping scheduling and frame
 * reader over the given streams. loopReader then reads messages until a close code is recorded. On
 * the first text message it sends a fixed series of subscription messages. It sets the shared
 * ConnectionState flag to TRUE when a message contains the lp key, and it echoes heartbeat tokens.
 * send and close queue frames under the object's lock, and writeOneFrame writes one queued frame
 * per call, doing the I/O outside the lock.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.zip.Inflater;

import org.json.JSONException;

public final class WebSocketConnection {
    /**
     * Protocol list holding only HTTP/1.1.
     */
    public static final List PROTOCOLS = TextUtils2.of(Protocol.HTTP_1_1);
    public HttpCall call;
    public PingTask pingTask;
    public FrameReader reader;
    public FrameWriter writer;
    public String queueName;
    public StreamPair streams;
    /**
     * Bytes of queued MessageFrame payloads not yet written; send adds to it and writeOneFrame
     * subtracts after a successful write.
     */
    public long queueSize;
    /**
     * Set once a close frame has been queued; after that, send and close queue nothing more.
     */
    public boolean enqueuedClose;
    public String closeReason;
    /**
     * Set only by failWebSocket; once set, writeOneFrame returns false and send and close return
     * without queuing.
     */
    public boolean failed;
    public int pendingPings;
    public boolean pongReceived;
    public final ConnectionState state;
    public final Random random;
    public final long pingIntervalMillis;
    public WebSocketSettings settings;
    public final short maxMessageSize;
    public final TaskQueue taskRunner;
    /**
     * writeOneFrame polls this before outgoingQueue, so its payloads go out first, each as an
     * opcode 10 frame, which is a pong in RFC 6455.
     */
    public final ArrayDeque messageQueue;
    /**
     * Holds MessageFrame and CloseFrame entries in the order they were queued; writeOneFrame takes
     * one per call.
     */
    public final ArrayDeque outgoingQueue;
    /**
     * Stays -1 until a close code from the peer is recorded; loopReader runs only while it is -1,
     * and writeOneFrame checks it to decide whether sending its own close frame also releases the
     * streams.
     */
    public int receivedCloseCode;
    /**
     * Base64 key sent in the handshake and hashed again by checkResponse.
     */
    public final String nonce;

    /**
     * Copies the settings it needs, creates both queues and the nonce, and rejects any request
     * whose method is not GET.
     */
    public WebSocketConnection(HttpClient client, HttpRequest request, ConnectionState state, Random random, long pingIntervalMillis, long maxMessageSize) {
        client.getClass();
        this.state = state;
        this.random = random;
        this.pingIntervalMillis = pingIntervalMillis;
        this.settings = null;
        this.maxMessageSize = (short) maxMessageSize;
        this.taskRunner = client.taskRunner();
        this.messageQueue = new ArrayDeque();
        this.outgoingQueue = new ArrayDeque();
        this.receivedCloseCode = -1;
        String method = (String) request.method;
        // For any other method the problem is reported and construction aborts with an exception,
        // so no instance exists.
        if (!"GET".equals(method)) {
            ErrorReporter.report(StringFormat.format("Request must be GET: ", method));
            throw null;
        }
        ByteString empty = ByteString.EMPTY;
        // The 16 random bytes encode to a 24-character base64 nonce.
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        this.nonce = ExchangeUtils.copyBytes(bytes).base64();
    }

    /**
     * Accepts the upgrade only if the status is 101, Connection is Upgrade, Upgrade is websocket,
     * the accept hash matches and an exchange exists. The first check that fails throws
     * ProtocolException with the value it got.
     */
    public final void checkResponse(HttpResponse response, WebSocketExchange exchange) throws ProtocolException {
        int code = response.code;
        if (code != 101) {
            throw new ProtocolException(HashUtils.buildMessage(new StringBuilder("Expected HTTP 101 response but was '").append(code)
                    .append(' '), response.message, '\''));
        }
        String connection = HttpResponse.header(response, "Connection");
        // equalsIgnoreCase returns false for null, so a missing header is rejected like a wrong
        // one.
        if (!"Upgrade".equalsIgnoreCase(connection)) {
            throw new ProtocolException("Expected 'Connection' header value 'Upgrade' but was '" + connection + "'");
        }
        String upgrade = HttpResponse.header(response, "Upgrade");
        if (!"websocket".equalsIgnoreCase(upgrade)) {
            throw new ProtocolException("Expected 'Upgrade' header value 'websocket' but was '" + upgrade + "'");
        }
        String accept = HttpResponse.header(response, "Sec-WebSocket-Accept");
        ByteString empty = ByteString.EMPTY;
        // The accept value must be base64(SHA-1(nonce + fixed GUID))
        String expectedAccept = ExchangeUtils.fromString(nonce + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").digest("SHA-1").base64();
        if (!Flows.isEqual(expectedAccept, accept)) {
            throw new ProtocolException("Expected 'Sec-WebSocket-Accept' header value '" + expectedAccept + "' but was '" + accept + "'");
        }
        if (exchange == null) {
            throw new ProtocolException("Web Socket exchange missing: bad interceptor?");
        }
    }

    /**
     * Validates the code and reason and then queues one close frame; the write itself happens
     * later in writeOneFrame.
     */
    public final void close(int code, String reason) {
        synchronized (this) {
            ByteString reasonBytes = null;
            String message;
            // Codes outside 1000 to 4999 are rejected, and inside that range 1004 to 1006 and 1015
            // to 2999 are reserved. For example, 1000 passes, 1005 fails as reserved and 999 fails
            // the range check.
            if (code >= 1000 && code < 5000) {
                if ((1004 <= code && code < 1007) || (1015 <= code && code < 3000)) {
                    message = "Code " + code + " is reserved and may not be used.";
                } else {
                    message = null;
                }
            } else {
                message = "Code must be in range [1000,5000): " + code;
            }
            if (message != null) {
                throw new IllegalArgumentException(message.toString());
            }
            if (reason != null) {
                ByteString empty = ByteString.EMPTY;
                reasonBytes = ExchangeUtils.fromString(reason);
                // The limit applies to the encoded reason bytes. With the two code bytes that
                // writeOneFrame adds, the close payload is at most 125 bytes.
                if (reasonBytes.data.length > 123L) {
                    String message2 = "reason.size() > 123: ".concat(reason);
                    throw new IllegalArgumentException(message2.toString());
                }
            }
            // Validation runs before this check, so a bad code throws even on a failed or closing
            // connection, while a second valid close is ignored.
            if (failed || enqueuedClose) {
                return;
            }
            enqueuedClose = true;
            outgoingQueue.add(new CloseFrame(code, reasonBytes));
            // Until connect creates pingTask, scheduleWriter does nothing; the frame stays queued
            // and connect schedules the writer when the queue is not empty.
            scheduleWriter();
        }
    }

    /**
     * Under the lock it takes the streams, reader and writer, clears the fields and cancels tasks,
     * so only the first call releases them. Reporting FALSE and closing happen outside the lock.
     */
    public final void failWebSocket(Exception exception) {
        StreamPair streamPair;
        FrameReader frameReader;
        FrameWriter frameWriter;
        synchronized (this) {
            if (failed) {
                return;
            }
            failed = true;
            streamPair = streams;
            streams = null;
            frameReader = reader;
            reader = null;
            frameWriter = writer;
            writer = null;
            this.taskRunner.cancelAll();
        }
        // The finally block closes the taken resources even if setting the result flag throws.
        try {
            ((ResultSignal) state.flag).set(Boolean.FALSE);
        } finally {
            if (streamPair != null) {
                Checks.closeQuietly(streamPair);
            }
            if (frameReader != null) {
                Checks.closeQuietly(frameReader);
            }
            if (frameWriter != null) {
                Checks.closeQuietly(frameWriter);
            }
        }
    }

    /**
     * settings must be assigned before this call: it is dereferenced first, so a null value throws
     * before any state changes.
     */
    public final void connect(String queueName, StreamPair streams) {
        WebSocketSettings settings = this.settings;
        settings.getClass();
        synchronized (this) {
            this.queueName = queueName;
            this.streams = streams;
            this.writer = new FrameWriter(streams.sink, this.random, settings.isClient, settings.noContextTakeover, this.maxMessageSize);
            this.pingTask = new PingTask(this);
            long intervalMillis = this.pingIntervalMillis;
            // A ping interval of zero disables pings. Otherwise the first run waits one interval;
            // for example, 30000 ms becomes 30000000000 ns.
            if (intervalMillis != 0L) {
                long toNanos = TimeUnit.MILLISECONDS.toNanos(intervalMillis);
                TaskQueue taskRunner = this.taskRunner;
                String pingName = queueName.concat(" ping");
                taskRunner.schedule(new PingLoop(pingName, this, toNanos), toNanos);
            }
            // Frames queued by send or close before connect could not be scheduled then, so they
            // are flushed here.
            if (!this.outgoingQueue.isEmpty()) {
                scheduleWriter();
            }
        }
        // The reader is created after the lock is released, once the writer and ping task are in
        // place.
        this.reader = new FrameReader(streams.source, this, settings.isClient, settings.maxMessageSize);
    }

    /**
     * Reads frames until receivedCloseCode leaves -1. Control frames are handled as they arrive,
     * and each data message is gathered in the reader's message buffer before it is acted on.
     */
    public final void loopReader() throws IOException, JSONException {
        loop: while (this.receivedCloseCode == -1) {
            FrameReader reader = this.reader;
            reader.getClass();
            reader.readFrameHeader();
            // Control frames are consumed by the reader and do not end the loop.
            if (reader.isControl) {
                reader.readControlFrame();
                continue;
            }
            Buffer2 buffer = reader.messageBuffer;
            int opcode = reader.opcode;
            // Only text (1) and binary (2) may start a message; any other opcode is reported in
            // hex as a protocol error.
            if (opcode != 1 && opcode != 2) {
                byte[] emptyBytes = Checks.EMPTY_BYTES;
                String hex = Integer.toHexString(opcode);
                hex.getClass();
                String message = "Unknown opcode: ".concat(hex);
                throw new ProtocolException(message);
            }
            // Each pass copies the current fragment's payload into the message buffer before
            // looking at the next header.
            while (!reader.finalFrame) {
                long frameLength = reader.frameLength;
                // A zero-length fragment has nothing to copy, so the read is skipped.
                if (frameLength > 0L) {
                    reader.source.read(buffer, frameLength);
                }
                // For uncompressed data, control frames between fragments are handled here, and
                // the next data header must be a continuation.
                if (!reader.compressed) {
                    while (!reader.finalFrame) {
                        reader.readFrameHeader();
                        if (!reader.isControl) {
                            break;
                        }
                        reader.readControlFrame();
                    }
                    // Opcode 0 marks a continuation; for example, a new text frame (1) arriving
                    // before the final fragment is rejected.
                    if (reader.opcode != 0) {
                        int opcode1 = reader.opcode;
                        byte[] emptyBytes = Checks.EMPTY_BYTES;
                        String hex = Integer.toHexString(opcode1);
                        hex.getClass();
                        String message = "Expected continuation opcode. Got: ".concat(hex);
                        throw new ProtocolException(message);
                    }
                    continue;
                }
                // The inflater is created on first use and kept on the reader for later messages.
                if (reader.noContextTakeover) {
                    MessageInflater messageInflater = reader.inflater;
                    if (messageInflater == null) {
                        boolean isClient = reader.isClient;
                        messageInflater = new MessageInflater((byte) 1, isClient);
                        reader.inflater = messageInflater;
                    }
                    Inflater inflater = (Inflater) messageInflater.inflater;
                    Buffer2 inflatedBuffer = messageInflater.buffer;
                    // The inflater's input buffer must be empty before a new message is fed in;
                    // otherwise the failure is reported and reading stops.
                    if (inflatedBuffer.size != 0L) {
                        ErrorReporter.fail("Failed requirement.");
                        return;
                    }
                    // Resetting the Inflater discards its dictionary, so this message is inflated
                    // without earlier context.
                    if (messageInflater.noContextTakeover) {
                        inflater.reset();
                    }
                    inflatedBuffer.write(buffer);
                    inflatedBuffer.truncate(65535);
                    // limit is the inflater's total consumed input once every copied compressed
                    // byte is read, so the loop runs until all of them have passed through.
                    long limit = inflater.getBytesRead() + inflatedBuffer.size;
                    do {
                        ((ByteSource) messageInflater.sink).read(buffer, Long.MAX_VALUE);
                    } while (inflater.getBytesRead() < limit);
                }
                WebSocketConnection callback = reader.callback;
                if (opcode == 1) {
                    String text = buffer.readUtf8();
                    callback.getClass();
                    ConnectionState state = callback.state;
                    // The shared authenticated flag makes this run once per session: the auth
                    // token is sent, then a quote session is created, its field list is set and
                    // one symbol is added, in that order.
                    if (!state.authenticated) {
                        state.authenticated = true;
                        MessageEncoder encoder = MessageEncoder.INSTANCE;
                        callback.send(MessageEncoder.encode("set_auth_token", "widget_user_token"));
                        callback.send(MessageEncoder.encode("quote_create_session", "qs_probe"));
                        callback.send(MessageEncoder.encode("quote_set_fields", "qs_probe", "lp"));
                        callback.send(MessageEncoder.encode("quote_add_symbols", "qs_probe", "BINANCE:BTCUSDT"));
                    }
                    // A text message containing the quoted lp key sets the shared result flag to
                    // TRUE.
                    if (StringUtils.contains(text, "\"lp\"", false)) {
                        ((ResultSignal) state.flag).set(Boolean.TRUE);
                    }
                    // Answer every heartbeat frame with the same payload
                    RegexMatcher pattern = new RegexMatcher("~m~\\d+~m~(~h~\\d+)");
                    if (text.length() < 0) {
                        String message = "Start index out of bounds: 0, input length: " + text.length();
                        throw new IndexOutOfBoundsException(message);
                    }
                    RegexSequence matchSequence = new RegexSequence(pattern, text, (byte) 11);
                    MatchMapper mapper = MatchMapper.INSTANCE;
                    MappedSequence mappedSequence = new MappedSequence(matchSequence, mapper, (byte) 2);
                    SequenceIterator iterator = new SequenceIterator(mappedSequence);
                    while (iterator.hasNext()) {
                        RegexMatch match = (RegexMatch) iterator.next();
                        // Group 1 is the heartbeat token, and the reply prefixes it with its
                        // length. For example, a match on ~m~4~m~~h~7 captures ~h~7 (4
                        // characters), so ~m~4~m~~h~7 is sent back.
                        callback.send("~m~" + ((String) ((RegexGroupList) match.groups()).get(1)).length() + "~m~" + ((RegexGroupList) match.groups()).get(1));
                    }
                    continue loop;
                }
                ByteString payload = buffer.readByteString(buffer.size);
                callback.getClass();
                payload.getClass();
                continue loop;
            }
            Preconditions.fail("closed");
            break;
        }
    }

    /**
     * Each queuing path calls this to run pingTask at once with no delay; before connect creates
     * the task it does nothing.
     */
    public final void scheduleWriter() {
        byte[] emptyBytes = Checks.EMPTY_BYTES;
        PingTask pingTask = this.pingTask;
        if (pingTask != null) {
            this.taskRunner.schedule(pingTask, 0L);
        }
    }

    /**
     * Converts the text to bytes first and then, under the lock, queues it unless the connection
     * has failed or a close is already queued; in those cases the text is dropped.
     */
    public final void send(String text) {
        ByteString empty = ByteString.EMPTY;
        ByteString payload = ExchangeUtils.fromString(text);
        synchronized (this) {
            if (this.failed || this.enqueuedClose) {
                return;
            }
            long size = this.queueSize;
            byte[] data = payload.data;
            // Queued bytes are capped at 16777216 (16 MiB). For example, with 16777200 bytes
            // queued, a 20-byte message would exceed the cap, so the connection is closed with
            // 1001 instead.
            if (data.length + size <= 16777216L) {
                this.queueSize = size + data.length;
                this.outgoingQueue.add(new MessageFrame(payload));
                scheduleWriter();
                return;
            }
            // Calling close while holding the lock works because Java monitors are reentrant.
            close(1001, null);
        }
    }

    /**
     * Writes at most one frame and returns whether it did. The choice of frame and any handover of
     * resources happen under the lock, and the writing and closing happen outside it.
     */
    public final boolean writeOneFrame() {
        FrameWriter writer;
        Object outgoing;
        String error;
        StreamPair streams;
        Object queued;
        String reason;
        FrameReader reader;
        FrameWriter writerToClose;
        synchronized (this) {
            if (this.failed) {
                return false;
            }
            writer = this.writer;
            // Payloads in messageQueue are written before anything in outgoingQueue.
            outgoing = this.messageQueue.poll();
            error = null;
            if (outgoing == null) {
                queued = this.outgoingQueue.poll();
                if (queued instanceof CloseFrame) {
                    int code = this.receivedCloseCode;
                    reason = this.closeReason;
                    // If the peer's close code is known, sending this close ends the exchange, so
                    // streams, reader and writer are taken and tasks are cancelled. Otherwise a
                    // task named after the queue plus " cancel" is scheduled 60 s (60000000000 ns)
                    // later and nothing is released yet.
                    if (code != -1) {
                        streams = this.streams;
                        this.streams = null;
                        reader = this.reader;
                        this.reader = null;
                        writerToClose = this.writer;
                        this.writer = null;
                        this.taskRunner.cancelAll();
                    } else {
                        TaskQueue taskRunner = this.taskRunner;
                        String cancelName = this.queueName + " cancel";
                        taskRunner.schedule(new PingTask(cancelName, this), 60000000000L);
                        streams = null;
                        reader = null;
                        writerToClose = null;
                    }
                } else {
                    // Both queues are empty, so there is nothing to write.
                    if (queued == null) {
                        return false;
                    }
                    streams = null;
                    reason = null;
                    reader = null;
                    writerToClose = null;
                }
            } else {
                streams = null;
                queued = null;
                reason = null;
                reader = null;
                writerToClose = null;
            }
        }
        try {
            if (outgoing != null) {
                writer.getClass();
                writer.writeFrame(10, (ByteString) outgoing);
            } else if (queued instanceof MessageFrame) {
                MessageFrame frame = (MessageFrame) queued;
                writer.getClass();
                writer.writeData(frame.payload);
                // queueSize drops only after the write succeeds, so the bytes of a failed write
                // stay counted.
                synchronized (this) {
                    this.queueSize -= (long) frame.payload.data.length;
                }
            } else {
                if (!(queued instanceof CloseFrame)) {
                    throw new AssertionError();
                }
                CloseFrame closeFrame = (CloseFrame) queued;
                writer.getClass();
                short closeCode = closeFrame.code;
                ByteString closeReasonBytes = closeFrame.reason;
                ByteString empty = ByteString.EMPTY;
                // The same code rules as in close are checked again before encoding.
                if (closeCode >= 1000 && closeCode < 5000) {
                    if ((1004 <= closeCode && closeCode < 1007) || (1015 <= closeCode && closeCode < 3000)) {
                        error = "Code " + (int) closeCode + " is reserved and may not be used.";
                    }
                } else {
                    error = "Code must be in range [1000,5000): " + (int) closeCode;
                }
                if (error != null) {
                    throw new IllegalArgumentException(error.toString());
                }
                // The close payload is the two-byte code followed by the optional reason bytes.
                Buffer2 buffer = new Buffer2();
                buffer.writeShort(closeCode);
                if (closeReasonBytes != null) {
                    buffer.write(closeReasonBytes);
                }
                ByteString payload = buffer.readByteString(buffer.size);
                try {
                    writer.writeFrame(8, payload);
                } finally {
                    // The writer is marked closed in finally, whether the close frame was written
                    // or the write threw.
                    writer.closed = true;
                }
                // streams is non-null only when the peer's close had already been received, so
                // FALSE is reported only when this close completes the exchange.
                if (streams != null) {
                    ConnectionState state = this.state;
                    reason.getClass();
                    ((ResultSignal) state.flag).set(Boolean.FALSE);
                }
            }
        } finally {
            // Resources taken under the lock are closed here even when the write threw.
            if (streams != null) {
                Checks.closeQuietly(streams);
            }
            if (reader != null) {
                Checks.closeQuietly(reader);
            }
            if (writerToClose != null) {
                Checks.closeQuietly(writerToClose);
            }
        }
        return true;
    }
}

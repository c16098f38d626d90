/*
 * Collects what a reader thread learns from the peer: its settings, the end code of each stream,
 * and how the connection was closed.
 */
package okhttp3.internal.http2

import java.io.IOException
import java.io.InputStream

/** A connection whose frames come from [source]; each stream maps to the code that ended it. */
class Http2Connection(private val source: InputStream) {
  val peerSettings = mutableMapOf<Int, Int>()
  val streams = mutableMapOf<Int, ErrorCode?>()
  var connectionCode: ErrorCode? = null
  var streamCode: ErrorCode? = null
  var cause: IOException? = null

  /** Reads the peer's frames on a thread of its own, which is returned. */
  fun start(): Thread =
    Thread { `Http2Connection$ReaderRunnable`(this, Http2Reader(source))() }.apply { start() }

  fun close(connectionCode: ErrorCode, streamCode: ErrorCode, cause: IOException?) {
    this.connectionCode = connectionCode
    this.streamCode = streamCode
    this.cause = cause
    // Streams still open take the stream code and reset ones keep theirs, so {1=null,
    // 3=PROTOCOL_ERROR} closed with CANCEL becomes {1=CANCEL, 3=PROTOCOL_ERROR}.
    streams.replaceAll { _, code -> code ?: streamCode }
  }
}

/*
 * Parses one frame per call from a blocking stream into the handler's connection. Frame types
 * other than SETTINGS, HEADERS and RST_STREAM are read and dropped.
 */
package okhttp3.internal.http2

import java.io.Closeable
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

/** Reads HTTP/2 frames (RFC 7540 section 4.1) and applies each to the connection of its handler. */
class Http2Reader(source: InputStream) : Closeable {
  private val source = DataInputStream(source)

  /** Returns false when the input ends before a frame starts. */
  fun nextFrame(requireSettings: Boolean, handler: `Http2Connection$ReaderRunnable`): Boolean {
    val lengthHigh = source.read()
    if (lengthHigh == -1) return false
    // The length is 24 bits: a first byte of 0x01 and a short of 0x0002 give 65538.
    val length = (lengthHigh shl 16) or source.readUnsignedShort()
    val type = source.readUnsignedByte()
    source.readUnsignedByte() // flags
    // Clears the reserved top bit, so 0x80000001 becomes stream 1.
    val streamId = source.readInt() and 0x7fffffff
    if (requireSettings && type != TYPE_SETTINGS) throw IOException("Expected a SETTINGS frame but was $type")
    val payload = ByteBuffer.wrap(ByteArray(length).also { source.readFully(it) })
    val connection = handler.target as Http2Connection
    when (type) {
      // Each setting is 6 bytes, a 16-bit id then a 32-bit value. A 12-byte payload gives two
      // entries, and any leftover bytes are skipped.
      TYPE_SETTINGS -> repeat(length / 6) {
        connection.peerSettings[payload.short.toInt() and 0xffff] = payload.int
      }
      // putIfAbsent keeps a code already set for the stream.
      TYPE_HEADERS -> connection.streams.putIfAbsent(streamId, null)
      TYPE_RST_STREAM -> {
        val code = payload.int
        connection.streams[streamId] = ErrorCode.entries.firstOrNull { it.httpCode == code }
          ?: throw IOException("Unknown error code $code")
      }
    }
    return true
  }

  override fun close() = source.close()

  internal companion object {
    const val TYPE_HEADERS = 0x1
    const val TYPE_RST_STREAM = 0x3
    const val TYPE_SETTINGS = 0x4
  }
}

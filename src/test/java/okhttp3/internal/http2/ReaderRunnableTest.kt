/*
 * Drives the frame reader, either through Http2Connection.start or directly on the calling thread,
 * over byte inputs built here. It checks the codes, settings and streams left on the connection.
 * Two further tests call other branches of the same class.
 */
package okhttp3.internal.http2

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import net.thunderbird.feature.mail.folder.api.RemoteFolder
import okhttp3.internal.http2.Http2Reader.Companion.TYPE_HEADERS
import okhttp3.internal.http2.Http2Reader.Companion.TYPE_RST_STREAM
import okhttp3.internal.http2.Http2Reader.Companion.TYPE_SETTINGS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ReaderRunnableTest {
  /**
   * Records close so the tests can check that the input gets closed.
   */
  private class Source(bytes: ByteArray) : ByteArrayInputStream(bytes) {
    var closed = false

    override fun close() {
      closed = true
    }
  }

  /**
   * Builds the 9-byte frame header with the first length byte zero, so payloads must stay under
   * 65536 bytes; flags are always zero.
   */
  private fun frame(type: Int, streamId: Int, payload: ByteArray = ByteArray(0)): ByteArray =
    ByteBuffer.allocate(9 + payload.size).put(0).putShort(payload.size.toShort()).put(type.toByte()).put(0)
      .putInt(streamId).put(payload).array()

  @Test fun readsFramesUntilTheInputEnds() {
    val settings = ByteBuffer.allocate(12).putShort(3).putInt(100).putShort(4).putInt(65535).array()
    val reset = ByteBuffer.allocate(4).putInt(ErrorCode.PROTOCOL_ERROR.httpCode).array()
    val source = Source(
      frame(TYPE_SETTINGS, 0, settings) + frame(TYPE_HEADERS, 1) + frame(TYPE_HEADERS, 3) +
        frame(TYPE_RST_STREAM, 3, reset),
    )
    val connection = Http2Connection(source)
    connection.start().join()
    assertEquals(ErrorCode.NO_ERROR, connection.connectionCode)
    assertEquals(mapOf(3 to 100, 4 to 65535), connection.peerSettings)
    // Stream 1 was never reset and takes CANCEL on close; stream 3 keeps its reset code.
    assertEquals(mapOf(1 to ErrorCode.CANCEL, 3 to ErrorCode.PROTOCOL_ERROR), connection.streams)
    assertNull(connection.cause)
    assertTrue(source.closed)
  }

  @Test fun failuresCloseTheConnection() {
    // Nine header bytes plus three of the six payload bytes, so readFully runs out of input.
    val cutShort = frame(TYPE_SETTINGS, 0, ByteArray(6)).copyOf(12)
    // Empty input, a HEADERS frame first, and a truncated payload must all end as PROTOCOL_ERROR
    // with an IOException cause.
    for (bytes in listOf(ByteArray(0), frame(TYPE_HEADERS, 1), cutShort)) {
      val connection = Http2Connection(Source(bytes))
      connection.start().join()
      assertEquals(ErrorCode.PROTOCOL_ERROR, connection.connectionCode)
      assertEquals(ErrorCode.PROTOCOL_ERROR, connection.streamCode)
      assertTrue(connection.cause is IOException)
    }
    val broken = object : InputStream() {
      override fun read(): Int = throw IllegalStateException()
    }
    val connection = Http2Connection(broken)
    // Not an IOException, so it must escape the call while INTERNAL_ERROR is still recorded.
    assertThrows(IllegalStateException::class.java) { `Http2Connection$ReaderRunnable`(connection, Http2Reader(broken))() }
    assertEquals(ErrorCode.INTERNAL_ERROR, connection.connectionCode)
  }

  @Test fun buildsThePreferenceKeyMessage() = assertEquals(
    "Unable to convert preference key [sort] to enum of type defaultEnum: CANCEL",
    `Http2Connection$ReaderRunnable`(28, "sort", ErrorCode.CANCEL)(),
  )

  @Test fun passesTheFolderToTheCallback() {
    // Both ids must call the callback once with the same folder and return Unit.
    for (classId in listOf(29, -1)) {
      val folder = RemoteFolder()
      val received = mutableListOf<RemoteFolder>()
      assertEquals(Unit, `Http2Connection$ReaderRunnable`(classId, { it: RemoteFolder -> received.add(it) }, folder)())
      assertEquals(listOf(folder), received)
    }
  }
}

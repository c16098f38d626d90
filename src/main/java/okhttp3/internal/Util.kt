/*
 * Closes a stream ignoring exceptions, while Errors from close still propagate.
 */
package okhttp3.internal

import java.io.Closeable

/** Closes this, swallowing any failure. */
fun Closeable.closeQuietly() {
  try {
    close()
  } catch (_: Exception) {
  }
}

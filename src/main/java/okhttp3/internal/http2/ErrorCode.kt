/*
 * Only these four codes are known; reader lookups match on httpCode.
 */
package okhttp3.internal.http2

/** Error codes of RFC 7540 section 7 that close a connection or end a stream. */
enum class ErrorCode(val httpCode: Int) {
  NO_ERROR(0x0),
  PROTOCOL_ERROR(0x1),
  INTERNAL_ERROR(0x2),
  CANCEL(0x8),
}

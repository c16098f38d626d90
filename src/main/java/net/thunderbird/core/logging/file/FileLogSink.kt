/*
 * Bound once under the syncDebug qualifier and read by the application.
 */
package net.thunderbird.core.logging.file

class FileLogSink

/*
 * Nests the view model class that the message view fragment uses.
 */
package net.thunderbird.feature.mail.message.reader.api.ui

interface MessageReaderViewContract {
  class ViewModel : androidx.lifecycle.ViewModel()
}

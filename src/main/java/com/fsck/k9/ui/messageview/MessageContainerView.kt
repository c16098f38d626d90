/*
 * View whose displayHtml is, on first read, the same DisplayHtml single that every lookup under
 * the MessageView qualifier returns.
 */
package com.fsck.k9.ui.messageview

import android.content.Context
import android.view.View
import com.fsck.k9.message.html.DisplayHtml
import okhttp3.internal.http2.`Http2Connection$ReaderRunnable`
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.StringQualifier

class MessageContainerView(context: Context) : View(context), KoinComponent {
  val displayHtml by lazy {
    `Http2Connection$ReaderRunnable`(20, this, StringQualifier("MessageView"))() as DisplayHtml
  }
}

/*
 * Activity that gets, on first read, a new FolderIconProvider whose parameter is this activity.
 */
package com.fsck.k9.ui.choosefolder

import androidx.activity.ComponentActivity
import app.k9mail.legacy.ui.folder.FolderIconProvider
import okhttp3.internal.http2.`Http2Connection$ReaderRunnable`
import org.koin.core.parameter.parametersOf

class ChooseFolderActivity : ComponentActivity() {
  val folderIconProvider by lazy {
    `Http2Connection$ReaderRunnable`(6, this, { parametersOf(this) })() as FolderIconProvider
  }
}

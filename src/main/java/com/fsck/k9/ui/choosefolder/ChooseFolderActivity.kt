package com.fsck.k9.ui.choosefolder

import androidx.activity.ComponentActivity
import app.k9mail.legacy.ui.folder.FolderIconProvider
import coil3.gif.`GifDecoder$$ExternalSyntheticLambda0`
import okhttp3.internal.http2.`Http2Connection$ReaderRunnable`

class ChooseFolderActivity : ComponentActivity() {
  val folderIconProvider by lazy {
    `Http2Connection$ReaderRunnable`(6, this, `GifDecoder$$ExternalSyntheticLambda0`(this))() as FolderIconProvider
  }
}

package okhttp3.internal.tls

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.scope.Scope

object CertificateChainCleaner {
  fun getKoinScope(component: ComponentCallbacks): Scope = component.getKoinScope()
}

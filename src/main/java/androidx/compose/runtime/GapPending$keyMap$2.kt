package androidx.compose.runtime

import androidx.fragment.app.Fragment

/** Holds the fragment whose view model store is used. */
class `GapPending$keyMap$2`(@JvmField val `this$0`: Fragment)

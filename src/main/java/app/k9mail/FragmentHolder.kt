package app.k9mail

import androidx.fragment.app.Fragment

/** Holds the fragment whose view model store is used. */
class FragmentHolder(val fragment: Fragment)

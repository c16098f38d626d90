/*
 * View model that both message list fragments keep in their own stores.
 */
package net.thunderbird.feature.changelog.internal

import androidx.lifecycle.ViewModel

class RecentChangesViewModel : ViewModel()

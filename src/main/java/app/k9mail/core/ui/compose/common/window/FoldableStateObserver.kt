/*
 * Keeps whatever value its caller handed over, which callers pass as themselves.
 */
package app.k9mail.core.ui.compose.common.window

class FoldableStateObserver(val parameter: Any)

/*
 * Keeps the component that asked for it, set on each factory lookup.
 */
package app.k9mail.legacy.ui.folder

class FolderIconProvider(val parameter: Any)

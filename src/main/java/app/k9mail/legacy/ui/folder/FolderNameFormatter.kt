/*
 * Keeps the value its caller passed, which is the asking fragment.
 */
package app.k9mail.legacy.ui.folder

class FolderNameFormatter(val parameter: Any)

/*
 * Has no state; callbacks receive the very instance they were given.
 */
package net.thunderbird.feature.mail.folder.api

class RemoteFolder

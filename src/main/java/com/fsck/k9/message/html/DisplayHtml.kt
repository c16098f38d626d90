/*
 * Held as one shared instance under the MessageView qualifier.
 */
package com.fsck.k9.message.html

class DisplayHtml

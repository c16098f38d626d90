/*
 * Stores one untyped value, set at construction and readable as parameter.
 */
package org.openintents.openpgp

class OpenPgpApiManager(val parameter: Any)

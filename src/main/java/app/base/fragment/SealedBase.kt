/*
 * Abstract base class whose constructor takes and ignores one nullable marker argument.
 */
package app.base.fragment

abstract class SealedBase(@Suppress("UNUSED_PARAMETER") marker: Any?)

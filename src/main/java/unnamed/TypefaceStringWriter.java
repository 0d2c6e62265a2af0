/*
 * Declares no members, so all its behaviour comes from AppLogger.
 */
package unnamed;

public final class TypefaceStringWriter extends AppLogger
{
} // TypefaceStringWriter

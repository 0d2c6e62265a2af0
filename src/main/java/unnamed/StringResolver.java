/*
 * Maps a pair of strings to a single resolved string.
 */
package unnamed;

public interface StringResolver
{
    String resolve(String first, String second);
}

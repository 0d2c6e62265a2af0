/*
 * Abstract CharacterStyle base with no members, for span types to extend.
 */
package unnamed;

import android.text.style.CharacterStyle;

public abstract class BaseCharacterStyle extends CharacterStyle {}

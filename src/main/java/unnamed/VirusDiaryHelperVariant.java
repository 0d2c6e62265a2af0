/*
 * Declares an empty final subclass of SessionHelperBase, adding no members.
 */
package unnamed;

public final class VirusDiaryHelperVariant extends SessionHelperBase {}

/*
 * Holds integer resource identifiers for four animations as mutable public static fields.
 */
package unnamed;

public abstract class AnimationResourceIds {

    public static int fadein = 2130771998;
    public static int fadeout = 2130771999;
    public static int flyin = 2130772000;
    public static int message_sending_icon = 2130772005;
}

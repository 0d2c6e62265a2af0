/*
 * Holds style and theme resource ids as public static ints, so code can pass them wherever a style
 * reference is expected. The fields are not final: any code may reassign one, and every later
 * reader then sees the new value. The numbers are fixed literals and are not read from the
 * generated R class.
 */
package unnamed;

public abstract class StyleRes {
    public static int ActivityDialogStyle = 2131886080;
    public static int Animation_AppLock = 2131886087;
    public static int AppTheme = 2131886092;
    public static int AppThemeMain = 2131886095;
    public static int AppTheme_NoActionBarTransparent = 2131886094;
    public static int BMSButton = 2131886096;
    public static int BMSButtonNormal = 2131886097;
    public static int BMSTheme = 2131886098;
    public static int BMSThemeToast = 2131886099;
    public static int CustomAlertDialogStyle = 2131886366;
    public static int CustomButton2018 = 2131886367;
    public static int CustomButtonCancel2018 = 2131886368;
    public static int CustomButtonTime2018 = 2131886369;
    public static int CustomCheckBox2018 = 2131886370;
    public static int CustomDialog = 2131886371;
    public static int CustomEditText2018 = 2131886372;
    public static int CustomEditTextLocked = 2131886373;
    public static int CustomRadioButton2018 = 2131886374;
    public static int CustomSpinner2018 = 2131886375;
    /**
     * CutstomDialog and CustomDialog are separate entries with different ids, so picking the wrong
     * one applies the other style.
     */
    public static int CutstomDialog = 2131886376;
    public static int DialogCameraPreview = 2131886377;
    public static int DialogCustomButtonCancel = 2131886378;
    public static int DialogCustomButtonOk = 2131886379;
    public static int MenuSortStyle = 2131886400;
    public static int NotificationText = 2131886401;
    public static int NotificationTitle = 2131886403;
    public static int PatternView = 2131886404;
    public static int PatternView_Light = 2131886405;
    public static int SafeBoxDarkTheme = 2131886440;
    public static int StyledDialog = 2131886491;
    public static int TextViewChildTitleTabOpen = 2131886628;
    public static int TextViewTabTitle = 2131886629;
    public static int TextViewTitleDiary = 2131886630;
    /**
     * Fields are not kept in numeric order: ThemeDialogCustom (2131886743) comes before
     * Theme_AppCompat_Light_NoActionBar_FullScreen (2131886652), so new entries need no particular
     * position.
     */
    public static int ThemeDialogCustom = 2131886743;
    public static int Theme_AppCompat_Light_NoActionBar_FullScreen = 2131886652;
    public static int Theme_AutoProtect = 2131886654;
    public static int Theme_D1NoTitleDim = 2131886658;
    public static int Theme_Dialog_Transparent = 2131886665;
    public static int Theme_MoreInfoAppsTheme = 2131886739;
    public static int Theme_Transparent = 2131886740;
    public static int Theme_Transparent2 = 2131886741;
    public static int Transparent = 2131886844;
}

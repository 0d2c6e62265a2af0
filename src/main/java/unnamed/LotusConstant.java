package unnamed;

/**
 * Well-known apps, this app's own family among them, that the scan of a newly installed or
 * updated package skips. ScanUpdateBackgound checks the first 26 entries.
 */
public final class LotusConstant {
    public static final String[] knownPackages = new String[]{
            "com.braverex.main",
            "com.braverex.bpb.main",
            "com.facebook.katana",
            "com.facebook.orca",
            "com.facebook.lite",
            "com.facebook.mlite",
            "com.instagram.android",
            "com.whatsapp",
            "com.viber.voip",
            "com.skype.raider",
            "com.zing.zalo",
            "mp3.zing.vn",
            "jp.naver.line.android",
            "com.tencent.mm",
            "com.snapchat.android",
            "com.twitter.android",
            "com.google.android.apps.plus",
            "com.google.android.youtube",
            "com.android.chrome",
            "com.handcent.nextsms",
            "com.jb.gosms",
            "com.netqin.ps",
            "com.truonghau.supercontact",
            "com.sonyericsson.trackid",
            "com.sonyericsson.extras.smarttags",
            "com.sec.android.app.music",
            "org.microemu.android.se.appello.lp.WisepilotSE"
    };
}

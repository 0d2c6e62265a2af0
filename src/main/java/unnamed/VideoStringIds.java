package unnamed;

/**
 * String resource ids. Each field reads its value from the generated R by name.
 */
public abstract class VideoStringIds {
	public static int video_loading_private = R.string.video_loading_private;
}

package unnamed;

/**
 * String resource ids. Each field reads its value from the generated R by name.
 */
public abstract class Strings {
	public static int delete_image_capture = R.string.delete_image_capture;
	public static int file_private = R.string.file_private;
	public static int open_image_capture = R.string.open_image_capture;
	public static int properti_image_capture = R.string.properti_image_capture;
	public static int save_image_capture = R.string.save_image_capture;
}

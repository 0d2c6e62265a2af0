package unnamed;

/**
 * View ids. Each field reads its value from the generated R by name.
 */
public abstract class FragmentIds {
	public static int visible_removing_fragment_view_tag = R.id.visible_removing_fragment_view_tag;
}

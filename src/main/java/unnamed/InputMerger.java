package unnamed;

import java.util.ArrayList;

/**
 * Combines a list of inputs into a single one.
 */
public abstract class InputMerger
{
	/**
	 * Implementations reduce all inputs into one WorkData result.
	 */
	public abstract WorkData merge(ArrayList inputs);

	public static final int DEFAULT_MERGE_MODE = 0;

	static
	{
		Logger3.tagWithPrefix("InputMerger");
	}
}

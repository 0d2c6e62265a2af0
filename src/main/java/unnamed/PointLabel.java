/*
 * A LabeledPoint that passes its coordinate system, position and name unchanged to the parent.
 */
package unnamed;

public final class PointLabel extends LabeledPoint
{
	public PointLabel(int coordinateSystem, float x, float y, String name)
	{
		super(coordinateSystem, x, y, name);
	}
}

/*
 * Wraps a DelegateSource through BaseDelegate and answers isEnabled with the flag fixed at
 * construction.
 */
package unnamed;

public final class BooleanOptionWrapper extends BaseDelegate
{
  public final boolean enabled;

  public BooleanOptionWrapper(DelegateSource source, boolean enabled)
  {
    super(source);
    this.enabled = enabled;
  }

  @Override
  public final boolean isEnabled()
  {
    return this.enabled;
  }
}

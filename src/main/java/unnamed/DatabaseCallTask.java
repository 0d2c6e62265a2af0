/*
 * Runs one of two database loads on the owning context's service with three string arguments,
 * returning the result to whoever calls it. Mode 0 calls loadEntries and any other mode calls
 * loadRecords; both branches call ensureInitialized before asking the service for its database.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DatabaseCallTask
  implements Callable
{
  @Override
  public final Object call()
  {
    MeasurementContext context = owner;
    switch (mode)
    {
    case 0: 
      // Must come before getDatabase so the database is requested from an initialized service.
      context.service.ensureInitialized();
      return context.service.getDatabase().loadEntries(firstArg, secondArg, thirdArg);
    default: 
      context.service.ensureInitialized();
      return context.service.getDatabase().loadRecords(firstArg, secondArg, thirdArg);
    }
  }
  public final MeasurementContext owner;
  public final String firstArg;
  public final String secondArg;
  public final String thirdArg;
  public final int mode;
  
  
  public DatabaseCallTask(MeasurementContext context, String first, String second, String third, int mode)
  {
    this.mode = mode;
    owner = context;
    firstArg = first;
    secondArg = second;
    thirdArg = third;
  }
}

/*
 * Service implementation whose initialize builds a MediaBrowserServiceAdaptor for the wrapped
 * MediaBrowserServiceCompat, stores it in browserService and calls its onCreate.
 */
package unnamed;

import androidx.media.MediaBrowserServiceCompat;

public class MediaBrowserServiceImpl extends MediaBrowserServiceImplBase
    implements ServiceCompatProxy
{
  public final MediaBrowserServiceCompat service;
  
  public MediaBrowserServiceImpl(MediaBrowserServiceCompat service)
  {
    super(service);
    this.service = service;
  }
  
  @Override
  public final void initialize()
  {
    int config = MediaBrowserConfig.value;
    (browserService = new MediaBrowserServiceAdaptor(service, this)).onCreate();
  }
  
}

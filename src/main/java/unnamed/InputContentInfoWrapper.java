/*
 * Adapter that exposes a platform InputContentInfo through the ContentInfoCompat interface. Every
 * getter and requestPermission delegate directly to it, and getInfoObject returns the wrapped
 * platform object itself.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements ContentInfoCompat
{
    public final InputContentInfo inputContentInfo;

    @Override
    public final ClipDescription getDescription()
    {
        return inputContentInfo.getDescription();
    }

    @Override
    public final Object getInfoObject()
    {
        return inputContentInfo;
    }

    @Override
    public final Uri getContentUri()
    {
        return inputContentInfo.getContentUri();
    }

    @Override
    public final void requestPermission()
    {
        inputContentInfo.requestPermission();
    }

    @Override
    public final Uri getLinkUri()
    {
        return inputContentInfo.getLinkUri();
    }


    public InputContentInfoWrapper(Object obj)
    {
        // The argument is cast without a check, so anything that is not an InputContentInfo throws
        // ClassCastException here.
        inputContentInfo = (InputContentInfo)obj;
    }

    public InputContentInfoWrapper(Uri uri, ClipDescription clipDescription, Uri linkUri)
    {
        // Builds a new platform object from the content URI, its clip description and the link
        // URI.
        inputContentInfo = new InputContentInfo(uri, clipDescription, linkUri);
    }
}

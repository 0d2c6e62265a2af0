/*
 * An exception for a failed renewal that carries an IabResult built from a response code and a
 * localized failure message.
 */
package unnamed;

import com.braverex.core.BkavApplication;

public final class RenewException extends Exception {
	public final IabResult error;

	public RenewException(int response) {
		this(response, null);
	}

	public RenewException(int response, Exception ex) {
		// Both public constructors lead here, and the message always comes from the renew_failed
		// string resource.
		this(new IabResult(response, BkavApplication.instance.getString(StringIds2.renew_failed)), ex);
	}

	private RenewException(IabResult result, Exception ex) {
		// The result message becomes the exception message.
		super(result.message, ex);
		this.error = result;
	}
}

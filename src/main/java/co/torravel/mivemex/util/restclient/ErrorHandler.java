package co.torravel.mivemex.util.restclient;

import android.content.Context;

import co.torravel.mivemex.R;
import co.torravel.mivemex.common.ui.text.ResourceString;

import errors.ErrorMessages;

import javax.inject.Inject;

import retrofit.RetrofitError;

/**
 * Turns the older client's errors into the message ids that screens show. It is also the
 * adapter-level error handler of that client, which hands every error on unchanged.
 */
public class ErrorHandler implements retrofit.ErrorHandler {

	private final Context context;

	@Inject
	public ErrorHandler(final Context context) {
		super();
		this.context = context;
	}

	@Override
	public Throwable handleError(final RetrofitError cause) {
		return cause;
	}

	public boolean isNetworkError(final RetrofitError error) {
		return error.getKind() == RetrofitError.Kind.NETWORK;
	}

	/**
	 * The message of ErrorMessages; a throwable that it has none for gets the generic one.
	 */
	public int getErrorResId(final Throwable throwable) {
		final ResourceString message = ErrorMessages.INSTANCE.toErrorMessage(throwable);
		return message != null ? message.getStringId() : R.string.error_default;
	}

	public String getErrorMessage(final Throwable throwable) {
		return context.getString(getErrorResId(throwable));
	}
}

package co.torravel.mivemex.util.restclient;

import retrofit2.Response;

import java.net.HttpURLConnection;

public class RetrofitException extends RuntimeException {

  /**
   * Identifies the event kind which triggered a {@link RetrofitException}.
   */
  public enum Kind {
    /**
     * An {@link java.io.IOException} occurred while communicating to the server.
     */
    NETWORK,
    /**
     * A non-200 HTTP status code was received from the server.
     */
    HTTP,
    /**
     * An internal error occurred while attempting to execute a request.
     */
    UNEXPECTED
  }

  public final Response<?> response;

  public final Kind kind;

  public RetrofitException(String message, Response response, Kind kind, Throwable exception) {
    super(message, exception);
    this.response = response;
    this.kind = kind;
  }

  /**
   * Always of kind HTTP with no cause. The message joins response.code() and response.message() with a
   * space.
   */
  public static RetrofitException fromResponse(Response response) {
    String message = response.code() + " " + response.message();
    return new RetrofitException(message, response, Kind.HTTP, null);
  }

  /** The server answered with a non-2xx status (its body may say why). */
  public final boolean isHttpError() {
    return kind == Kind.HTTP;
  }

  public final boolean isNetworkError() {
    return kind == Kind.NETWORK;
  }

  /**
   * The kind check comes first. Because && short-circuits, response is only read for HTTP-kind
   * exceptions.
   */
  public final boolean isUnauthorized() {
    return kind == Kind.HTTP && response.code() == HttpURLConnection.HTTP_UNAUTHORIZED;
  }

  public final boolean isForbidden() {
    return kind == Kind.HTTP && response.code() == HttpURLConnection.HTTP_FORBIDDEN;
  }

  /** HTTP 403 on a family call: the patient's company has no family add-on. */
  public final boolean familyCompanyFeatureNotAllowed() {
    return isForbidden();
  }

  /** An HTTP 4xx answer: the server refused the request itself. */
  public final boolean isClientError() {
    return kind == Kind.HTTP && response.code() >= 400 && response.code() < 500;
  }

  /**
   * A client error other than 401: the server answered for good about this request (a retry
   * would get the same answer), so the caller can settle the local state that it was changing.
   * A 401 ends the session instead, and network and server errors may pass on a retry.
   */
  public final boolean isRecoverable() {
    return isClientError() && !isUnauthorized();
  }

  /** HTTP 422: the server rejected the request's content, with error codes in the body. */
  public final boolean isUnprocessableEntity() {
    return kind == Kind.HTTP && response.code() == 422;
  }
}

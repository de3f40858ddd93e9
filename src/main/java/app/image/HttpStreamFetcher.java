/*
 * Glide data fetcher that downloads an image over HTTP and hands Glide a stream of known size.
 * loadData copies the URL and headers into a request, stores Glide's callback, and enqueues the
 * call asynchronously with this object as the HTTP callback. onResponse or onFailure then report
 * through the stored callback. cancel aborts the in-flight call, and cleanup releases the stream
 * and body.
 */
package app.image;

import model.ImageUrl;

import loader.DataOrigin;

import util.CollectFlowExtensions;

import http.HttpCall;
import http.HttpCallback;
import http.HttpRequest;
import http.HttpResponse;
import http.HttpResponseBody;

import connection.HttpCallImpl;

import stream.SizedInputStream;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public final class HttpStreamFetcher implements DataFetcher<InputStream>, HttpCallback {

  public final HttpCall.Factory callFactory;

  public final ImageUrl request;

  public SizedInputStream stream;

  public HttpResponseBody responseBody;

  public DataFetcher.DataCallback<? super InputStream> callback;

  /**
   * Volatile because cancel may run on a different thread from the one that assigned the call in
   * loadData.
   */
  public volatile HttpCall call;

  public HttpStreamFetcher(HttpCall.Factory callFactory, ImageUrl request) {
    this.callFactory = callFactory;
    this.request = request;
  }

  @Override public final void loadData(Priority priority,
      DataFetcher.DataCallback<? super InputStream> callback) {
    HttpRequest.Builder requestBuilder = new HttpRequest.Builder();
    requestBuilder.url(request.toUrlString());
    for (Map.Entry<String, String> headerEntry : request.headers.getHeaders().entrySet())
      requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
    HttpRequest request = requestBuilder.build();
    this.callback = callback;
    call = callFactory.newCall(request);
    FirebasePerfOkHttpClient.enqueue(call, this);
  }

  /**
   * The stream is closed first and its close errors are swallowed, so the response body is still
   * closed afterwards.
   */
  @Override public final void cleanup() {
    try {
      if (stream != null)
        stream.close();
    } catch (IOException ignored) {
    }
    if (responseBody != null)
      responseBody.close();
    callback = null;
  }

  @Override public final void cancel() {
    HttpCall local = call;
    if (local != null)
      local.cancel();
  }

  @Override public final Class<InputStream> getDataClass() {
    return InputStream.class;
  }

  @Override public final DataOrigin getDataSource() {
    return DataOrigin.REMOTE;
  }

  @Override public final void onFailure(HttpCallImpl call, IOException e) {
    callback.onLoadFailed(e);
  }

  @Override public final void onResponse(HttpCallImpl call, HttpResponse response) {
    // The body is kept even for failed responses so cleanup can close it.
    responseBody = response.body;
    if (response.isSuccessful()) {
      CollectFlowExtensions.checkNotNull(responseBody, "Argument must not be null");
      long contentLength = responseBody.contentLength();
      // Wraps the body's stream together with its declared content length, giving Glide the
      // expected size.
      stream = new SizedInputStream(responseBody.source().inputStream(), contentLength);
      callback.onDataReady(stream);
    } else {
      // Non-success responses become an HttpException carrying the status message and code.
      callback.onLoadFailed(new HttpException(response.message, response.code, null));
    }
  }
}

/*
 * Builds Retrofit 1 service proxies on an OkHttp 2 client wired for the app's session handling.
 * createService combines a request interceptor that adds auth headers, an authenticator that
 * answers auth challenges, and application interceptors that track token rotation and set
 * Accept-Language. Each call builds a new client and adapter.
 */
package co.torravel.mivemex.util.restclient;

import android.content.Context;

import account.MivemexAccountManager;

import app.config.AppUrls;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.util.restclient.response.NetworkExecutor;

import com.squareup.okhttp.OkHttpClient;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

public class ServiceGenerator {

	public final RestAdapter restAdapter;

	public ServiceGenerator(final RestAdapter restAdapter) {
		super();
		this.restAdapter = restAdapter;
	}

	@Deprecated
	public static <S> S createService(final Context context, final Class<S> serviceClass) {
		final retrofit.RequestInterceptor requestInterceptor = new DefaultRequestInterceptor(context);
		final com.squareup.okhttp.Interceptor responseInterceptor = new DefaultResponseInterceptor(context);
		final com.squareup.okhttp.Authenticator authenticator = new DefaultAuthenticator(
				MivemexAccountManager.Factory.getInstance((Application)context.getApplicationContext()));
		final OkHttpClient okHttpClient = new OkHttpClient();
		final RestAdapter.Builder builder = new RestAdapter.Builder();
		final ErrorHandler errorHandler = new ErrorHandler(context);
		builder.setErrorHandler(errorHandler);
		builder.setEndpoint(AppUrls.apiEndpoint);
		final Executor executor = NetworkExecutor.getInstance().executor;
		// HTTP calls run on NetworkExecutor's executor and callbacks are delivered on the main
		// thread.
		builder.setExecutors(executor, ContextCompat.getMainExecutor(context));
		// Interceptors run in the order added: DefaultResponseInterceptor is outermost, so it logs
		// the request before Accept-Language is set and sees the response last.
		okHttpClient.interceptors().add(responseInterceptor);
		okHttpClient.interceptors().add(new LegacyAcceptLanguageInterceptor());
		builder.setRequestInterceptor(requestInterceptor);
		okHttpClient.setAuthenticator(authenticator);
		okHttpClient.setConnectTimeout(1, TimeUnit.MINUTES);
		okHttpClient.setReadTimeout(1, TimeUnit.MINUTES);
		okHttpClient.setWriteTimeout(1, TimeUnit.MINUTES);
		builder.setClient(new OkClient(
				okHttpClient));
		return builder.build().create(serviceClass);
	}
}

/*
 * A Callable that runs one of three deferred jobs chosen by kind, each treating its receiver and
 * argument as fixed types. Kind 2 loads a message by id through the holder's message DAO. Kind 3
 * fetches the given URL with the repository's HTTP client, traced by Firebase Performance, and
 * returns the body's input stream or null. Any other kind inserts a shopping list item and returns
 * it.
 */
package app.conversation2;

import co.torravel.mivemex.enums.LiquidContainerType;
import conversation.ConversationEntity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;
import app.message.model.Message;
import messages.MessageDaoHolder;
import app.preferences.PreferencesStore;
import app.professional.ProfessionalRepository;
import shoppinglist.ShoppingListItemRepository;
import app.data.model2.ShoppingListItem;
import kotlin.Unit;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;

/**
 * Callable whose kind fixes the types of receiver and argument. A mismatched type throws
 * ClassCastException only when called. (The Lottie JSON parse that R8 had merged in stands in
 * DeferredCallLibraryCopies.)
 */
public final class DeferredCall implements Callable {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public DeferredCall(final int kind, final Object receiver, final Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object call() throws Exception {
        final int kind = this.kind;
        final Object receiver = this.receiver;
        final Object argument = this.argument;
        switch (kind) {
            case 2:
                {
                    final MessageDaoHolder holder = (MessageDaoHolder) receiver;
                    final String id = (String) argument;
                    // These checks fail fast with an exception that names the captured variable
                    // when the holder or id is null.
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(id, "$id");
                    // greenDAO load returns null when no row has this id.
                    return (Message) holder.getMessageDao().load(id);
                }
            case 3:
                {
                    final URL url = (URL) receiver;
                    final ProfessionalRepository repository = (ProfessionalRepository) argument;
                    Intrinsics.checkNotNullParameter(url, "$url");
                    Intrinsics.checkNotNullParameter(repository, "this$0");
                    final Request.Builder requestBuilder = new Request.Builder();
                    final String string = url.toString();
                    Intrinsics.checkNotNullExpressionValue(string, "url.toString()");
                    final HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
                    InputStream stream = null;
                    // Parses the full URL string with no base URL to resolve against.
                    urlBuilder.parse$okhttp(null, string);
                    requestBuilder.url(urlBuilder.build());
                    final Request request = requestBuilder.build();
                    // Runs synchronously on the calling thread. An I/O failure throws out of
                    // call() instead of returning null.
                    final Response response = FirebasePerfOkHttpClient.execute(repository.getApplicationHttpClient().newCall(request));
                    // A failed response logs its status code and is closed, and the call returns null.
                    if (!response.isSuccessful()) {
                        FirebaseCrashlytics.getInstance().log("Error: fetch current professional avatar: code: " + response.code());
                        response.close();
                    } else {
                        // On success the response stays open, because the returned stream reads
                        // from its body. Whoever consumes the stream has to close it.
                        final ResponseBody body = response.body();
                        if (body != null) {
                            stream = body.source().inputStream();
                        }
                    }
                    // The result is null both for an HTTP error and for a success without a body,
                    // so callers cannot tell the two apart.
                    return stream;
                }
            default:
                {
                    final ShoppingListItemRepository repository = (ShoppingListItemRepository) receiver;
                    final ShoppingListItem item = (ShoppingListItem) argument;
                    // A plain insert in a transaction, unlike the insertOrReplace used elsewhere.
                    // A row whose key already exists makes it fail rather than replace.
                    repository.database.shoppingListItemDao.insertInTx(new ShoppingListItem[] { item });
                    return item;
                }
        }
    }
}

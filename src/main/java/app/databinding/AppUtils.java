/*
 * Groups several helpers. One checks that a layout holds four required child views, and one maps
 * an HTTP status and body to a typed response. Others copy a map without its null values, build a
 * content Uri for a file in the external cache, and make a Client from its configuration.
 */
package app.databinding;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import client.Client;
import client.ClientConfiguration;
import client.ClientFactory;
import collections.Maps;
import provider.FileUriProvider;
import response.BadRequestResponse;
import response.FailedResponse;
import response.PayloadTooLargeResponse;
import response.Response;
import response.SuccessResponse;
import response.TimeoutResponse;
import response.TooManyRequestsResponse;
import views.ViewFinder;

import java.io.File;
import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppUtils implements ClientFactory {
  // Throws when one of the layout's required child views is missing.
  public static void checkRequiredViews(View view) {
    // id always holds the view now being checked, so when a lookup fails the exception names the
    // first missing view in check order.
    int id = 2131363254;
    // The first view must also be a Guideline, or the cast throws ClassCastException.
    if ((Guideline) ViewFinder.findChildViewById(view, 2131363254) != null) {
      id = 2131363255;
      if (ViewFinder.findChildViewById(view, 2131363255) != null) {
        id = 2131363256;
        if (ViewFinder.findChildViewById(view, 2131363256) != null) {
          id = 2131363257;
          if (ViewFinder.findChildViewById(view, 2131363257) != null) {
            ConstraintLayout layout = (ConstraintLayout) view;
            return;
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  // Maps an HTTP status code and body to a response.
  public static Response parseResponse(int statusCode, String body) throws JSONException {
    // Status 200 gives a success without reading the body, while 400, 413 and 429 parse the body
    // strictly, so a malformed body there throws JSONException to the caller.
    if (statusCode == 200) {
      return new SuccessResponse();
    }
    if (statusCode == 400) {
      JSONObject json = new JSONObject(body);
      return new BadRequestResponse(json);
    }
    if (statusCode == 413) {
      JSONObject json = new JSONObject(body);
      return new PayloadTooLargeResponse(json);
    }
    if (statusCode == 429) {
      JSONObject json = new JSONObject(body);
      return new TooManyRequestsResponse(json);
    }
    if (statusCode == 408) {
      return new TimeoutResponse();
    }
    // Any other status becomes a failure: a null or empty body gives an empty object, and a body
    // that is not JSON is wrapped, so status 500 with body oops yields {"error":"oops"}.
    JSONObject json = new JSONObject();
    if (body != null && body.length() != 0) {
      try {
        json = new JSONObject(body);
      } catch (Exception e) {
        json.put("error", body);
      }
    }
    return new FailedResponse(json);
  }

  public static LinkedHashMap filterNullValues(Map map) {
    // Keeps the source map's iteration order and drops only entries whose value is null.
    AbstractMap filtered = new LinkedHashMap<>();
    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
      if (entry.getValue() != null) {
        filtered.put(entry.getKey(), entry.getValue());
      }
    }
    return Maps.toLinkedHashMap(filtered);
  }

  public static final Uri getCacheFileUri(Context context, String fileName) {
    File file = new File(context.getExternalCacheDir(), fileName);
    // Turns the file into a content Uri under the given provider authority instead of exposing a
    // raw file path.
    Uri uri = FileUriProvider.getPathStrategy(context, 0, "co.torravel.mivemex.image_provider").getUriForFile(file);
    return uri;
  }

  @Override
  public Client create(ClientConfiguration configuration) {
    return new Client(configuration);
  }
}

/*
 * Exposes the package of the WebView provider through reflection, plus an empty marker interface
 * and a zero flags constant.
 */
package app.parcel;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.net.Uri;

import java.lang.reflect.InvocationTargetException;

public final class WebViewPackageUtil {

  public static final int flags = 0;

  public interface WebViewMarker {

  }

  // Reads the loaded WebView package through a hidden framework method.
  @SuppressLint("PrivateApi")
  public static PackageInfo getWebViewPackageInfo()
      throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
          InvocationTargetException {
    // Lookup and invocation failures surface as the declared checked exceptions, and the cast
    // fails if the call returns something other than a PackageInfo.
    return (PackageInfo)
        Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo").invoke(null);
  }

  static {
    Uri.parse("*");
    Uri.parse("");
  }
}

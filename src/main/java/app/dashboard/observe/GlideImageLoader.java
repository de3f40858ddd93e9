/*
 * Loads a uri into an ImageView through Glide request classes obtained from the view's context.
 * For android.resource uris it also passes the context's theme, plus an object built from the
 * night-mode bits and a per-package key, before the request gets the given drawable and is run
 * into the view. It also returns a rounded avatar drawable for the PROFILE type and defers every
 * other type to the superclass.
 */
package app.dashboard.observe;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import Bd.Key;
import Wd.ObjectKey;

import co.torravel.mivemex.R;
import java.util.concurrent.ConcurrentHashMap;

import java.util.UUID;

public final class GlideImageLoader extends Vg.a_2 {
    @Override
    public final void a(ImageView view, Uri uri, Drawable drawable) {
        com.bumptech.glide.l_2 requestManager = com.bumptech.glide.b_2.d(view.getContext());
        requestManager.getClass();
        com.bumptech.glide.k_2 requestBuilder = new com.bumptech.glide.k_2<>(requestManager.m, requestManager, Drawable.class, requestManager.n);
        Td.a_2 builder = requestBuilder.E(uri);
        if (uri != null && "android.resource".equals(uri.getScheme())) {
            // Resource images are keyed by the app version and the night-mode bits
            Context context = requestBuilder.M;
            Td.a_2 themedBuilder = (com.bumptech.glide.k_2) builder.s(context.getTheme());
            ConcurrentHashMap cache = Wd.b_2.a;
            String packageName = context.getPackageName();
            ConcurrentHashMap keyCache = Wd.b_2.a;
            // Keys are cached per package name in a shared concurrent map, so the package lookup
            // below runs only while no key is stored yet.
            Key key = (Key) keyCache.get(packageName);
            if (key == null) {
                PackageInfo packageInfo;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    context.getPackageName();
                    packageInfo = null;
                }
                // Holds the version code as text, so code 42 becomes "42"; when the package can't
                // be found, a random UUID string is used, giving a key that matches no other
                // process's key.
                String versionName = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                ObjectKey objectKey = new ObjectKey(versionName);
                // putIfAbsent keeps whichever key was stored first if another thread got here too;
                // it returns null only when this call's key was the one stored, and then that key
                // is used.
                key = (Key) keyCache.putIfAbsent(packageName, objectKey);
                if (key == null) {
                    key = objectKey;
                }
            }
            // Masking with 0x30 keeps only the night-mode bits of uiMode, so switching between
            // light and dark changes the value while other configuration bits don't.
            int uiMode = context.getResources().getConfiguration().uiMode & 0x30;
            builder = (com.bumptech.glide.k_2) themedBuilder.q(new Wd.a_2(uiMode, key));
        }
        builder.getClass();
        ((com.bumptech.glide.k_2) ((com.bumptech.glide.k_2) builder.u(Kd.o_2.c, new Kd.l_2())).l(drawable)).C(view);
    }

    @Override
    public final Drawable b(Context context, String type) {
        if ("PROFILE".equals(type)) {
            // Circular placeholder for profile pictures
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.fb_avatar_professional);
            Resources resources = context.getResources();
            t1.b_2 roundedDrawable = new t1.b_2(resources, bitmap);
            roundedDrawable.k = true;
            roundedDrawable.j = true;
            roundedDrawable.g = Math.min(roundedDrawable.m, roundedDrawable.l) / 2;
            roundedDrawable.d.setShader(roundedDrawable.e);
            roundedDrawable.invalidateSelf();
            return roundedDrawable;
        }
        return super.b(context, type);
    }
}

package app.appointment.paging;

import runtime.PreparationStepDao2;

import buffer.BufferedSource;

import android.content.Context;

import com.airbnb.lottie.LottieComposition;

import com.airbnb.lottie.LottieCompositionFactory;

import com.airbnb.lottie.LottieResult;

import java.util.stream.Collectors;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import lottie.model.CompositionCache;

import app.conversation2.FieldExtractor;

import paging.PagingLoad;

import database.AppDatabase;

import app.mealplan.MealPlanCleanupConsumer;

import conversation.SelectorFunction;

import appointment.AppointmentPatient;

import extensions.CollectFlowExtensions;

/**
 * Two unrelated background jobs behind one Callable. Kind 0 loads a page of appointments; any
 * other kind loads a Lottie animation from assets.
 */
public final class AnimationLoadTask implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public AnimationLoadTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                AppointmentQueryCache pagingSource = (AppointmentQueryCache) first;
                PagingLoad.LoadParams params = (PagingLoad.LoadParams) second;
                Date safeKey = (Date) third;
                pagingSource.getClass();
                // Key placement depends on the load type. Refresh passes safeKey as the second
                // query argument and Prepend as the first. Append passes neither key and no limit.
                Date refreshKey = params instanceof PagingLoad.LoadParams.Refresh ? safeKey : null;
                Date prependKey = params instanceof PagingLoad.LoadParams.Prepend ? safeKey : null;
                Integer limit = params instanceof PagingLoad.LoadParams.Append ? null : Integer.valueOf(params.loadSize);
                AppDatabase database = pagingSource.container;
                // peek runs before map, so each raw row gets the database while it is still an
                // Appointment. After mapping, each item goes to MealPlanCleanupConsumer.
                List items = (List) database.appointmentDao.queryAppointments(prependKey, refreshKey, limit).stream().peek(new ConfigApplier(pagingSource)).map(new SelectorFunction(3)).peek(new MealPlanCleanupConsumer(pagingSource, 1)).collect(Collectors.toList());
                Integer loadSize = Integer.valueOf(params.loadSize);
                // The previous key is the first value from a second query bounded by safeKey and
                // loadSize. It is null when that query returns nothing.
                Date itemsBefore = (Date) database.appointmentDao.queryAppointments(null, safeKey, loadSize).stream().map(new FieldExtractor(3)).findFirst().orElse(null);
                // The next key is null for an empty page.
                Object itemsAfter = items.isEmpty() ? null : ((AppointmentPatient) PreparationStepDao2.elementAt(items, 1)).appointment.beginDate;
                return new PagingLoad.LoadResult.Page(items, itemsBefore, itemsAfter);
            default:
                Context context = (Context) first;
                String fileName = (String) second;
                String cacheKey = (String) third;
                HashMap cacheMap = LottieCompositionFactory.a;
                // A null cacheKey skips the cache. A cache hit returns at once, without opening
                // the asset.
                Object cachedComposition = cacheKey != null ? CompositionCache.INSTANCE.get(cacheKey) : null;
                if (cachedComposition != null) {
                    return new LottieResult<>((LottieComposition) cachedComposition);
                }
                try {
                    BufferedSource bufferedSource = CollectFlowExtensions.bufferOf(CollectFlowExtensions.sourceOf(context.getAssets().open(fileName)));
                    // Formats are tried in this order: ZipInputStream, then GZIPInputStream, then
                    // the raw stream.
                    if (LottieCompositionFactory.f(bufferedSource, LottieCompositionFactory.c).booleanValue()) {
                        return LottieCompositionFactory.d(context, new ZipInputStream(new BufferedSource.InputStreamAdapter(bufferedSource)), cacheKey);
                    } else if (LottieCompositionFactory.f(bufferedSource, LottieCompositionFactory.d).booleanValue()) {
                        return LottieCompositionFactory.b(new GZIPInputStream(new BufferedSource.InputStreamAdapter(bufferedSource)), cacheKey);
                    }
                    return LottieCompositionFactory.b(new BufferedSource.InputStreamAdapter(bufferedSource), cacheKey);
                } catch (IOException e) {
                    // An IOException while opening or reading the asset comes back as a failed
                    // LottieResult instead of being thrown.
                    return new LottieResult<>(e);
                }
        }
    }
}

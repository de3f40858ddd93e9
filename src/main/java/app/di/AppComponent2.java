/*
 * Builds every view model of one ViewModel-scoped dependency graph on demand. The constructor
 * creates 75 SwitchingProvider objects, each holding the parent AppComponent, this component and a
 * fixed index. a() registers each provider under a string key in a 75-entry map wrapped in nh.b_2.
 * When a provider's get() runs, its index selects one switch case, which constructs a single view
 * model from parent accessors, from this class's static helpers and from the SavedStateHandle kept
 * in owner. Apart from getOwner and injectGoalsViewModel, each static helper builds new objects on
 * every call, so view models never share the use cases made here. The constructor index, the case
 * number and the key in a() must stay aligned, because the key is the only link from a lookup to
 * the code that builds the object.
 */
package app.di;

import Ai.ComposeNodeUtils;

import C0.FormatHelper;

import E4.W_2;

import Gb.U_2;

import Pi.RetrofitCreator;

import V3.b0_2;
import V3.d0_2;
import V3.e0_2;
import V3.f0_2;
import V3.k0_2;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import co.torravel.mivemex.account.data.network.AuthService;
import co.torravel.mivemex.language.data.network.LanguagesService;
import co.torravel.mivemex.valmeno.data.network.ValmeNoService;
import co.torravel.mivemex.selsaro.data.network.SelsaRoService;
import co.torravel.mivemex.patientonboarding.data.network.PatientOnboardingService;
import co.torravel.mivemex.teldetec.data.network.ProfessionalReviewsService;
import co.torravel.mivemex.revoked.data.network.GympassSubscriptionService;
import co.torravel.mivemex.workplace.data.network.WorkplaceService;

import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Overrides ViewModelComponentBase.a(), the only member that exposes the providers; every other
 * member stores the constructor arguments or builds dependencies for SwitchingProvider.get(). Each
 * instance keeps one SavedStateHandle, so every view model built through its providers that takes
 * the handle receives that same object.
 */
public final class AppComponent2 extends ViewModelComponentBase {

    /**
     * The application-level component. Every static helper reaches parent accessors through this
     * field. For the providers created in the constructor it is the same object stored as
     * SwitchingProvider.appModule, so appModule.x() and appComponent.parent.x() in get() call the
     * same component.
     */
    public final AppComponent parent;

    /**
     * Set once by the constructor and never replaced. getOwner(...) and direct reads of
     * appComponent.owner in get() both return this reference, so a case written either way passes
     * identical saved state.
     */
    public final SavedStateHandle owner;

    /**
     * Each providerFor field pairs with one index and one key: this one is index 0 in the
     * constructor, case 0 in SwitchingProvider.get() and key "t6.d" in a(). The field name has no
     * effect at runtime; only the index and the key decide what gets built and how it is found.
     */
    public final SwitchingProvider providerForT6d;

    public final SwitchingProvider providerForLbc;

    public final SwitchingProvider providerForI3g;

    public final SwitchingProvider providerForZ3k;

    public final SwitchingProvider providerForZ3o;

    public final SwitchingProvider providerForZ3x;

    public final SwitchingProvider providerForK4e;

    public final SwitchingProvider providerForLbl;

    public final SwitchingProvider providerForT6h;

    public final SwitchingProvider providerForKch;

    public final SwitchingProvider providerForG7F;

    public final SwitchingProvider providerForGba;

    public final SwitchingProvider providerForGbc;

    /**
     * Index 13. Case 13 builds a class whose name ends in family.ui.b_2, but the key registered in
     * a() ends in "family.ui.b", without the _2 suffix.
     */
    public final SwitchingProvider providerForFamilyViewModel;

    public final SwitchingProvider providerForX5a;

    public final SwitchingProvider providerForT6k;

    /**
     * Index 16. Its key in a() is "app.inappupdate2.InAppUpdateViewModel", while case 16 builds
     * H6.e_2, so a key string does not have to name the class it produces.
     */
    public final SwitchingProvider providerForH6e;

    public final SwitchingProvider providerForZ9d;

    public final SwitchingProvider providerForW7s;

    public final SwitchingProvider providerForW7u;

    public final SwitchingProvider providerForW7w;

    public final SwitchingProvider providerForW7x;

    public final SwitchingProvider providerForGbk;

    public final SwitchingProvider providerForGbm;

    public final SwitchingProvider providerForZ9f;

    public final SwitchingProvider providerForQ5c;

    public final SwitchingProvider providerForQ5p;

    public final SwitchingProvider providerForC5a;

    public final SwitchingProvider providerForX8n;

    public final SwitchingProvider providerForPatientMenuViewModel;

    public final SwitchingProvider providerForZ9h;

    public final SwitchingProvider providerForN8t;

    public final SwitchingProvider providerForM8o;

    public final SwitchingProvider providerForG9l;

    public final SwitchingProvider providerForG9n;

    public final SwitchingProvider providerForP3b;

    public final SwitchingProvider providerForMessageViewModel;

    public final SwitchingProvider providerForL9k;

    public final SwitchingProvider providerForQ5G;

    public final SwitchingProvider providerForC5q;

    public final SwitchingProvider providerForX9a;

    public final SwitchingProvider providerForN9a;

    public final SwitchingProvider providerForU9e;

    public final SwitchingProvider providerForG9f;

    public final SwitchingProvider providerForLae;

    public final SwitchingProvider providerForYah;

    public final SwitchingProvider providerForPac;

    public final SwitchingProvider providerForUaA;

    public final SwitchingProvider providerForWaterIntakeLogViewModel;

    public final SwitchingProvider providerForYag;

    public final SwitchingProvider providerForLbo;

    public final SwitchingProvider providerForFbd;

    public final SwitchingProvider providerForT6x;

    public final SwitchingProvider providerForG9F;

    public final SwitchingProvider providerForZ3Z;

    public final SwitchingProvider providerForW7y;

    public final SwitchingProvider providerForYbm;

    public final SwitchingProvider providerForGby;

    public final SwitchingProvider providerForGbU;

    /**
     * Index 59, registered as "signup2.SignInViewModel". Case 59 builds signup2.SignInViewModel
     * together with an AuthService and a Google Identity sign-in client.
     */
    public final SwitchingProvider providerForXbc;

    public final SwitchingProvider providerForXbg;

    public final SwitchingProvider providerForXbh;

    public final SwitchingProvider providerForC8a;

    public final SwitchingProvider providerForC8f;

    public final SwitchingProvider providerForXbj;

    public final SwitchingProvider providerForXbn;

    public final SwitchingProvider providerForXbw;

    public final SwitchingProvider providerForXbC;

    public final SwitchingProvider providerForXbD;

    public final SwitchingProvider providerForXbG;

    public final SwitchingProvider providerForHbb;

    public final SwitchingProvider providerForZ3b0;

    public final SwitchingProvider providerForT6B;

    public final SwitchingProvider providerForNbp;

    public final SwitchingProvider providerForKcs;

    /**
     * Only stores references, and nothing is built until a provider's get() is called. Passing
     * this to each SwitchingProvider is why get() can reach getOwner and the other static helpers
     * through appComponent.
     */
    public AppComponent2(
            AppComponent appComponent,
            RetainedComponentImpl retainedComponentImpl,
            SavedStateHandle savedStateHandle) {
        parent = appComponent;
        owner = savedStateHandle;
        // Indexes run from 0 to 74 with no gaps, one per field, and match cases 0–74 in get().
        // Adding a view model needs a new field here, a new case there, a new key in a(), and the
        // 75 in a() raised in both places.
        providerForT6d = new SwitchingProvider<>(appComponent, this, 0);
        providerForLbc = new SwitchingProvider<>(appComponent, this, 1);
        providerForI3g = new SwitchingProvider<>(appComponent, this, 2);
        providerForZ3k = new SwitchingProvider<>(appComponent, this, 3);
        providerForZ3o = new SwitchingProvider<>(appComponent, this, 4);
        providerForZ3x = new SwitchingProvider<>(appComponent, this, 5);
        providerForK4e = new SwitchingProvider<>(appComponent, this, 6);
        providerForLbl = new SwitchingProvider<>(appComponent, this, 7);
        providerForT6h = new SwitchingProvider<>(appComponent, this, 8);
        providerForKch = new SwitchingProvider<>(appComponent, this, 9);
        providerForG7F = new SwitchingProvider<>(appComponent, this, 10);
        providerForGba = new SwitchingProvider<>(appComponent, this, 11);
        providerForGbc = new SwitchingProvider<>(appComponent, this, 12);
        providerForFamilyViewModel = new SwitchingProvider<>(appComponent, this, 13);
        providerForX5a = new SwitchingProvider<>(appComponent, this, 14);
        providerForT6k = new SwitchingProvider<>(appComponent, this, 15);
        providerForH6e = new SwitchingProvider<>(appComponent, this, 16);
        providerForZ9d = new SwitchingProvider<>(appComponent, this, 17);
        providerForW7s = new SwitchingProvider<>(appComponent, this, 18);
        providerForW7u = new SwitchingProvider<>(appComponent, this, 19);
        providerForW7w = new SwitchingProvider<>(appComponent, this, 20);
        providerForW7x = new SwitchingProvider<>(appComponent, this, 21);
        providerForGbk = new SwitchingProvider<>(appComponent, this, 22);
        providerForGbm = new SwitchingProvider<>(appComponent, this, 23);
        providerForZ9f = new SwitchingProvider<>(appComponent, this, 24);
        providerForQ5c = new SwitchingProvider<>(appComponent, this, 25);
        providerForQ5p = new SwitchingProvider<>(appComponent, this, 26);
        providerForC5a = new SwitchingProvider<>(appComponent, this, 27);
        providerForX8n = new SwitchingProvider<>(appComponent, this, 28);
        providerForPatientMenuViewModel = new SwitchingProvider<>(appComponent, this, 29);
        providerForZ9h = new SwitchingProvider<>(appComponent, this, 30);
        providerForN8t = new SwitchingProvider<>(appComponent, this, 31);
        providerForM8o = new SwitchingProvider<>(appComponent, this, 32);
        providerForG9l = new SwitchingProvider<>(appComponent, this, 33);
        providerForG9n = new SwitchingProvider<>(appComponent, this, 34);
        providerForP3b = new SwitchingProvider<>(appComponent, this, 35);
        providerForMessageViewModel = new SwitchingProvider<>(appComponent, this, 36);
        providerForL9k = new SwitchingProvider<>(appComponent, this, 37);
        providerForQ5G = new SwitchingProvider<>(appComponent, this, 38);
        providerForC5q = new SwitchingProvider<>(appComponent, this, 39);
        providerForX9a = new SwitchingProvider<>(appComponent, this, 40);
        providerForN9a = new SwitchingProvider<>(appComponent, this, 41);
        providerForU9e = new SwitchingProvider<>(appComponent, this, 42);
        providerForG9f = new SwitchingProvider<>(appComponent, this, 43);
        providerForLae = new SwitchingProvider<>(appComponent, this, 44);
        providerForYah = new SwitchingProvider<>(appComponent, this, 45);
        providerForPac = new SwitchingProvider<>(appComponent, this, 46);
        providerForUaA = new SwitchingProvider<>(appComponent, this, 47);
        providerForWaterIntakeLogViewModel = new SwitchingProvider<>(appComponent, this, 48);
        providerForYag = new SwitchingProvider<>(appComponent, this, 49);
        providerForLbo = new SwitchingProvider<>(appComponent, this, 50);
        providerForFbd = new SwitchingProvider<>(appComponent, this, 51);
        providerForT6x = new SwitchingProvider<>(appComponent, this, 52);
        providerForG9F = new SwitchingProvider<>(appComponent, this, 53);
        providerForZ3Z = new SwitchingProvider<>(appComponent, this, 54);
        providerForW7y = new SwitchingProvider<>(appComponent, this, 55);
        providerForYbm = new SwitchingProvider<>(appComponent, this, 56);
        providerForGby = new SwitchingProvider<>(appComponent, this, 57);
        providerForGbU = new SwitchingProvider<>(appComponent, this, 58);
        providerForXbc = new SwitchingProvider<>(appComponent, this, 59);
        providerForXbg = new SwitchingProvider<>(appComponent, this, 60);
        providerForXbh = new SwitchingProvider<>(appComponent, this, 61);
        providerForC8a = new SwitchingProvider<>(appComponent, this, 62);
        providerForC8f = new SwitchingProvider<>(appComponent, this, 63);
        providerForXbj = new SwitchingProvider<>(appComponent, this, 64);
        providerForXbn = new SwitchingProvider<>(appComponent, this, 65);
        providerForXbw = new SwitchingProvider<>(appComponent, this, 66);
        providerForXbC = new SwitchingProvider<>(appComponent, this, 67);
        providerForXbD = new SwitchingProvider<>(appComponent, this, 68);
        providerForXbG = new SwitchingProvider<>(appComponent, this, 69);
        providerForHbb = new SwitchingProvider<>(appComponent, this, 70);
        providerForZ3b0 = new SwitchingProvider<>(appComponent, this, 71);
        providerForT6B = new SwitchingProvider<>(appComponent, this, 72);
        providerForNbp = new SwitchingProvider<>(appComponent, this, 73);
        providerForKcs = new SwitchingProvider<>(appComponent, this, 74);
    }

    /**
     * Builds s8.b_2 from a new t5.a_2 and parent c1(). consentFlowUseCase builds an s8.b_2 with
     * the same arguments inline instead of calling this method, and case 30 is this helper's only
     * caller.
     */
    public static s8.b_2 consentStatusUseCase(AppComponent2 appComponent2) {
        return new s8.b_2(new t5.a_2(), appComponent2.parent.c1());
    }

    /**
     * Used only by case 54. This b0_2 and the other imported V3 classes (d0_2, e0_2, f0_2) are all
     * built around parent y1(), and each call produces a new object.
     */
    public static b0_2 preferenceFlagUseCase(AppComponent2 appComponent2) {
        return new b0_2(new t5.a_2(), appComponent2.parent.y1());
    }

    /**
     * Builds the v8.a_2 for case 28 from eleven arguments, whose order must match its constructor.
     * The locals fix the order in which parent accessors run: c1(), b1(), then b0() and g1() for
     * z3.p_2, before the context is read.
     */
    public static v8.a_2 patientHomeUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        j8.j_2 user = app.c1();
        L7.f_2 profile = app.b1();
        // z3.p_2 is built only here in this class, from the b0() and g1() accessors.
        z3.p_2 session = new z3.p_2(app.b0(), app.g1());
        // resourceHelper() constructs a new Zb.e_2 on each call. So this v8.a_2 does not share its
        // helper with the one case 28 builds separately for Zb.d_2.
        Zb.e_2 resources = appComponent2.resourceHelper();
        Pc.d_2 clock = new Pc.d_2();
        i8.k_2 account = app.O0();
        // As with every read of applicationModule.context in this file, the context goes through
        // ComposeNodeUtils.g before any constructor receives it.
        Context context = app.applicationModule.context;
        ComposeNodeUtils.g(context);
        // z3.o_2 gets its own W_2. W_2 is also created fresh inside resourceHelper() and in cases
        // 15, 29, 31, 33 and 40, so none of those instances are shared.
        z3.o_2 sessionHelper = new z3.o_2(context, new W_2());
        // c1() is called four times for this object alone: for user, for k5.a_2, for S7.u_2 and
        // for its inner S7.e_2. The calls go through both appComponent2.parent and the app local,
        // which name the same component.
        return new v8.a_2(
                user,
                profile,
                session,
                resources,
                clock,
                account,
                sessionHelper,
                new k5.a_2(new t5.a_2(), appComponent2.parent.c1()),
                new S7.u_2(
                        app.c1(),
                        new S7.e_2(new t5.a_2(), app.c1()),
                        new t5.a_2()),
                app.l1(),
                new t5.a_2());
    }

    /**
     * Used only by case 5. It has the same argument pattern as preferenceFlagUseCase (a new
     * t5.a_2, then y1()) but builds a different class.
     */
    public static d0_2 preferenceValueUseCase(AppComponent2 appComponent2) {
        return new d0_2(new t5.a_2(), appComponent2.parent.y1());
    }

    /**
     * t9.d_2 wraps y1() here, and reportGenerationUseCase builds a second, separate t9.d_2. Case
     * 28 calls both helpers, so its view model receives two distinct t9.d_2 objects.
     */
    public static t9.a_2 reportSettingsUseCase(AppComponent2 appComponent2) {
        return new t9.a_2(
                new t5.a_2(),
                new t9.d_2(appComponent2.parent.y1()));
    }

    /**
     * Used only by case 5. The arguments are y1(), j0(), then a new t5.a_2, unlike the helpers
     * that pass t5.a_2 first, so swapping the argument patterns between classes would not compile
     * or would misplace values.
     */
    public static e0_2 preferenceStateUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new e0_2(app.y1(), app.j0(), new t5.a_2());
    }

    /**
     * Combines a privavex.usecase.L_2 over S0(), V0() and u0() with a j6.c_2 over R0() and u0(),
     * then passes u0() once more directly, so u0() is read three times per call. Cases 8, 15 and
     * 72 each call this and each get their own copy.
     */
    public static privavex.usecase.E_2 privaVexEntriesUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new privavex.usecase.E_2(
                new privavex.usecase.L_2(app.S0(), app.V0(), app.u0(), new t5.a_2()),
                new j6.c_2(new t5.a_2(), app.R0(), app.u0()),
                app.u0(),
                new t5.a_2());
    }

    /**
     * V3.r_2 wraps j0(). checkInStatusUseCase, dashboardUseCase (inside z5.b_2) and case 5 each
     * build the same wrapper separately. Case 5 also calls this helper, so it ends up with two
     * V3.r_2 objects.
     */
    public static f0_2 preferenceReportUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new f0_2(app.y1(), new V3.r_2(app.j0()), new t5.a_2());
    }

    /**
     * The reader here and the writer two helpers below are built from the same v0() accessor, each
     * with its own t5.a_2. Case 52 passes both to t6.x_2, plus v0() itself.
     */
    public static privavex.usecase.F_2 privaVexLocalReader(AppComponent2 appComponent2) {
        return new privavex.usecase.F_2(appComponent2.parent.v0(), new t5.a_2());
    }

    /**
     * A thin constructor over y1(), called only from case 28.
     */
    public static T5.d_2 preferencesWrapper(AppComponent2 appComponent2) {
        return new T5.d_2(appComponent2.parent.y1());
    }

    public static privavex.usecase.H_2 privaVexLocalWriter(AppComponent2 appComponent2) {
        return new privavex.usecase.H_2(appComponent2.parent.v0(), new t5.a_2());
    }

    /**
     * Unlike most helpers, it reaches the parent through the static AppComponent.W(...) rather
     * than an instance accessor. Case 48 uses this helper, and cases 28 and 72 pass W(appModule)
     * directly.
     */
    public static k0_2 stateFlagUseCase(AppComponent2 appComponent2) {
        return new k0_2(AppComponent.W(appComponent2.parent), new t5.a_2());
    }

    /**
     * Used only by case 54. It reads j0() and then D0(), the same D0() accessor that case 5 passes
     * directly to Z3.x_2.
     */
    public static V3.u_2 weeklyStateUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new V3.u_2(app.j0(), app.D0(), new t5.a_2());
    }

    /**
     * Cases 40, 45 and 50 each call this, producing three unrelated ra.d_2 objects. It mixes the
     * static accessor AppComponent.D(app) with the instance accessors c1(), y1() and E1().
     */
    public static ra.d_2 profileUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new ra.d_2(
                new t5.a_2(),
                app.c1(),
                AppComponent.D(app),
                app.y1(),
                app.E1());
    }

    /**
     * The widest use case in the helpers. It nests z5.b_2 (holding g0(), a V3.r_2 over j0(), and
     * j0() again) and F6.c_2 over eight parent accessors. It also nests T5.b_2 with an inner
     * T5.e_2, plus T5.c_2 and da.a_2, the last two built around y1(). Case 28 is the only caller.
     */
    public static v8.i_2 dashboardUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new v8.i_2(
                new t5.a_2(),
                app.c1(),
                app.f0(),
                new z5.b_2(app.g0(), new V3.r_2(app.j0()), app.j0(), new t5.a_2()),
                new F6.c_2(
                        new t5.a_2(),
                        app.o0(),
                        app.W1(),
                        app.u0(),
                        app.X0(),
                        app.b0(),
                        app.h1(),
                        app.z1(),
                        app.y1()),
                new T5.b_2(new t5.a_2(), app.c1(), app.b1(), new T5.e_2(app.y1())),
                new T5.c_2(app.y1()),
                new da.a_2(app.y1()));
    }

    /**
     * ra.h takes the same four arguments, in the same order, as the ra.k_2 built inline in cases
     * 45 and 50: a new t5.a_2, c1(), y1() and AppComponent.K(app). Case 45 receives both an ra.h
     * from here and an ra.k_2.
     */
    public static ra.h profileDetailsUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new ra.h(new t5.a_2(), app.c1(), app.y1(), AppComponent.K(app));
    }

    /**
     * h1() is read twice: once for c9.n_2 directly, and once inside c9.v_2, which c9.j_2 then
     * wraps. The callers are cases 28 and 33, both of which also build c9.l_2 and c9.p_2 over h1()
     * themselves.
     */
    public static c9.n_2 planDetailsUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new c9.n_2(
                new t5.a_2(),
                app.h1(),
                new c9.j_2(new c9.v_2(new t5.a_2(), app.h1()), new t5.a_2()));
    }

    /**
     * The locals are read as h1(), Y1(), c1() but passed as user, plans, settings.
     * planEntriesUseCase and planItemsUseCase pass the same four values in the same order to
     * different classes, reading them as Y1(), c1(), h1(). Case 34 calls this together with
     * planEntriesUseCase.
     */
    public static physicalactivity.usecase.K_2 planSyncUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        X8.b_2 plans = app.h1();
        vc.b_2 settings = app.Y1();
        j8.j_2 user = app.c1();
        return new physicalactivity.usecase.K_2(new t5.a_2(), user, plans, settings);
    }

    /**
     * Used only by case 24. The context reaches s8.d_2 as its last argument, after the user object
     * from c1().
     */
    public static s8.d_2 consentLinkUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        j8.j_2 user = app.c1();
        Context context = app.applicationModule.context;
        ComposeNodeUtils.g(context);
        return new s8.d_2(new t5.a_2(), user, context);
    }

    /**
     * W1(), q1() and Y1() are the same trio that pc.c_2 (cases 28 and 48) and pc.e_2 (case 74) are
     * built from; only this class and pc.e_2 also take a t5.a_2. Case 48 passes both this object
     * and a pc.c_2.
     */
    public static pc.i_2 waterIntakeGoalUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new pc.i_2(app.W1(), app.q1(), app.Y1(), new t5.a_2());
    }

    /**
     * Builds a fresh s8.b_2 inline rather than calling consentStatusUseCase, and reads c1() twice
     * plus Q0(). Case 17 pairs the result with selsaRoUseCase, which reads Q0() and c1() again on
     * its own.
     */
    public static s8.f_2 consentFlowUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new s8.f_2(
                new t5.a_2(),
                app.Q0(),
                new s8.b_2(new t5.a_2(), app.c1()),
                app.c1());
    }

    /**
     * Used only by case 27. k5.a_2 and o7.b_2 are both built inline from a new t5.a_2 and c1().
     * Case 27 also asks userFeatureUseCase for another o7.b_2 and builds another k5.a_2, so that
     * view model holds several objects of those classes.
     */
    public static z5.d_2 patientDataUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new z5.d_2(
                app.c1(),
                app.O0(),
                new k5.a_2(new t5.a_2(), app.c1()),
                new o7.b_2(new t5.a_2(), app.c1()),
                app.M0(),
                new t5.a_2());
    }

    /**
     * Used only by case 29. It builds inline what other helpers return: C9.b_2(context), as
     * contextNotifier does, and K8.b_2 with an inner K8.d_2, exactly as conversationsUseCase does.
     * c1() is read four times: for user, i8.i_2, K8.d_2 and C8.b_2.
     */
    public static C8.c_2 patientMenuUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        j8.j_2 user = app.c1();
        Context context = app.applicationModule.context;
        ComposeNodeUtils.g(context);
        return new C8.c_2(
                user,
                new C9.b_2(context),
                app.X0(),
                app.O0(),
                app.M0(),
                new i8.i_2(app.c1()),
                app.f0(),
                app.m1(),
                new t5.a_2(),
                app.I0(),
                new K8.b_2(
                        new K8.d_2(app.c1(), new t5.a_2()),
                        app.d1(),
                        new t5.a_2()),
                new C8.b_2(app.c1(), app.O0(), app.b1(), new t5.a_2()));
    }

    /**
     * O5.b_2 wraps q0(), the same accessor passed directly to xb.j_2 and xb.n_2 in cases 64 and
     * 65. Cases 29 and 49 call this helper, and each gets its own i8.g_2.
     */
    public static i8.g_2 accountStatusUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new i8.g_2(
                app.c1(),
                new t5.a_2(),
                new O5.b_2(app.q0(), new t5.a_2()));
    }

    /**
     * Used only by case 40. The AppComponent.I(app) read here is also passed to X9.a_2 directly
     * and inside Q9.i_2 in that case.
     */
    public static Q9.d_2 goalsUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new Q9.d_2(new t5.a_2(), app.c1(), AppComponent.I(app));
    }

    /**
     * Used only by case 45. It reads both static accessors D and K, plus a new F2.B_2; case 45
     * also passes AppComponent.K(appModule) as its own first argument.
     */
    public static ra.b_2 profileSummaryUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new ra.b_2(
                new t5.a_2(),
                AppComponent.D(app),
                AppComponent.K(app),
                new F2.B_2());
    }

    /**
     * Wraps W1() alone; case 28 is the only caller.
     */
    public static v8.k_2 waterTrackerReader(AppComponent2 appComponent2) {
        return new v8.k_2(appComponent2.parent.W1());
    }

    /**
     * Builds the same privavex.usecase.L_2 as privaVexEntriesUseCase, but without the j6.c_2 half.
     * Case 28 calls this, not privaVexEntriesUseCase.
     */
    public static v8.o_2 privaVexListingUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new v8.o_2(
                new privavex.usecase.L_2(app.S0(), app.V0(), app.u0(), new t5.a_2()),
                new t5.a_2());
    }

    /**
     * Passes j0() twice, once bare and once inside a V3.r_2, alongside y1() and I0(). Used only by
     * case 27.
     */
    public static z5.j_2 checkInStatusUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new z5.j_2(
                app.y1(),
                new V3.r_2(app.j0()),
                app.I0(),
                app.j0(),
                new t5.a_2());
    }

    /**
     * Used only by case 5. Case 5 also passes d1() directly, so d1() reaches that view model
     * twice, once through K8.b_2.
     */
    public static K8.b_2 conversationsUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new K8.b_2(
                new K8.d_2(app.c1(), new t5.a_2()),
                app.d1(),
                new t5.a_2());
    }

    /**
     * Member injection for the L9.k_2 built in case 37. It writes K0() into the view model's y
     * field, then calls j1() on the parent without keeping the result. It must run after the
     * constructor and before the object is handed out, which is the order case 37 keeps.
     */
    public static void injectGoalsViewModel(AppComponent2 appComponent2, L9.k_2 viewModel) {
        AppComponent app = appComponent2.parent;
        viewModel.y = app.K0();
        app.j1();
    }

    /**
     * Used only by case 5, reading j0() and z0() with a new t5.a_2 last.
     */
    public static V3.F_2 preferenceDisplayUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new V3.F_2(app.j0(), app.z0(), new t5.a_2());
    }

    /**
     * This k5.c_2 and the four m5 helpers below (activityLogSummary, activityLogEntries,
     * activityLogDetails, activityLogEditor) each wrap the same o0() accessor in a new object.
     * Case 25 uses this one, case 26 two m5 helpers, and case 38 the other two plus o0() directly.
     */
    public static k5.c_2 activityLogReader(AppComponent2 appComponent2) {
        return new k5.c_2(appComponent2.parent.o0());
    }

    /**
     * Has eight constructor arguments. The locals are read in the order S0(), Y1(), K0(), B0(),
     * u0(), then the context, with R0() read last inline; the t5.a_2 is created between tracker
     * and diaryFlags. Cases 28 and 72 call it.
     */
    public static j6.Z_2 privaVexSyncUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        O6.g_2 entries = app.S0();
        vc.b_2 settings = app.Y1();
        k3.e0_2 tracker = app.K0();
        privavex.usecase.J_2 diaryFlags = app.B0();
        e6.f_2 diaryStore = app.u0();
        Context context = app.applicationModule.context;
        ComposeNodeUtils.g(context);
        return new j6.Z_2(
                entries,
                settings,
                tracker,
                new t5.a_2(),
                diaryFlags,
                diaryStore,
                context,
                app.R0());
    }

    /**
     * Used only by case 19. The same K1() and J1() pair is also passed to Sa.c_2 by
     * summaryUseCase.
     */
    public static r7.b_2 measurementsSummary(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new r7.b_2(app.K1(), app.J1());
    }

    /**
     * r7.d_2 here and r7.g_2 in the next helper both wrap X0(); case 19 takes this one and case 20
     * the other. Cases 18, 20, 21, 34 and 47 also pass X0() directly.
     */
    public static r7.d_2 measurementsReader(AppComponent2 appComponent2) {
        return new r7.d_2(appComponent2.parent.X0());
    }

    public static r7.g_2 measurementsHistory(AppComponent2 appComponent2) {
        return new r7.g_2(appComponent2.parent.X0());
    }

    /**
     * The one helper that builds nothing: it returns the stored SavedStateHandle. So every view
     * model given getOwner(...) and every one given appComponent.owner share one handle.
     */
    public static SavedStateHandle getOwner(AppComponent2 appComponent2) {
        return appComponent2.owner;
    }

    public static m5.b_2 activityLogSummary(AppComponent2 appComponent2) {
        return new m5.b_2(appComponent2.parent.o0());
    }

    /**
     * appUpdatePromptUseCase, appUpdateDismissUseCase and appUpdateStatusUseCase each pair a new
     * t5.a_2 with y1(). Case 16 receives all three, in prompt, status, dismiss order, with
     * AppComponent.s(appModule) in second place.
     */
    public static G6.b_2 appUpdatePromptUseCase(AppComponent2 appComponent2) {
        return new G6.b_2(new t5.a_2(), appComponent2.parent.y1());
    }

    public static m5.g_2 activityLogEntries(AppComponent2 appComponent2) {
        return new m5.g_2(appComponent2.parent.o0());
    }

    /**
     * The same construction as the o7.b_2 made inline in patientDataUseCase. Case 27 receives
     * both, as separate objects.
     */
    public static o7.b_2 userFeatureUseCase(AppComponent2 appComponent2) {
        return new o7.b_2(new t5.a_2(), appComponent2.parent.c1());
    }

    public static m5.i_2 activityLogDetails(AppComponent2 appComponent2) {
        return new m5.i_2(appComponent2.parent.o0());
    }

    public static G6.d_2 appUpdateDismissUseCase(AppComponent2 appComponent2) {
        return new G6.d_2(new t5.a_2(), appComponent2.parent.y1());
    }

    public static m5.n_2 activityLogEditor(AppComponent2 appComponent2) {
        return new m5.n_2(appComponent2.parent.o0());
    }

    /**
     * Used only by case 40, alongside goalsUseCase, both reading c1().
     */
    public static Q9.b_2 goalsListUseCase(AppComponent2 appComponent2) {
        return new Q9.b_2(new t5.a_2(), appComponent2.parent.c1());
    }

    /**
     * The WorkplaceService is obtained from RetrofitCreator.e over the parent's r.get() and cast
     * to the interface; xc.d_2 also receives h_2.get(). Case 32 pairs the resulting h8.a_2 with
     * workplaceReader, and both read f1().
     */
    public static h8.a_2 workplaceUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new h8.a_2(
                app.f1(),
                new xc.d_2(
                        (WorkplaceService) RetrofitCreator.e(
                                app.r.get(),
                                "retrofit",
                                WorkplaceService.class,
                                "create(...)"),
                        app.h_2.get()));
    }

    /**
     * V3.c_2 over j0() and I0(). settingsHomeUseCase builds the same object inline, and case 5
     * calls this helper.
     */
    public static V3.c_2 settingsSyncUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new V3.c_2(app.j0(), app.I0());
    }

    public static h8.c_2 workplaceReader(AppComponent2 appComponent2) {
        return new h8.c_2(appComponent2.parent.f1());
    }

    /**
     * Used only by case 5: y1(), g0() and a new t5.a_2.
     */
    public static V3.g_2 settingsDefaultsUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new V3.g_2(app.y1(), app.g0(), new t5.a_2());
    }

    /**
     * Five arguments, with y1() at both ends: directly first, and inside t9.d_2 last. Z() is the
     * same accessor that cases 7, 9, 27, 28 and 30 pass directly. Used only by case 28.
     */
    public static t9.g_2 reportGenerationUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new t9.g_2(
                app.y1(),
                new t5.a_2(),
                app.c1(),
                app.Z(),
                new t9.d_2(app.y1()));
    }

    /**
     * Called from cases 2, 25 and 28, and each call builds its own s3.g_2 over the context. Case
     * 66 builds the same class separately as its localeHelper.
     */
    public static z3.k_2 loginStateUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        B3.d_2 session = app.b0();
        j8.j_2 user = app.c1();
        Context context = app.applicationModule.context;
        ComposeNodeUtils.g(context);
        return new z3.k_2(session, user, new t5.a_2(), new s3.g_2(context));
    }

    /**
     * Used only by case 59. The locals fix the order of parent reads: i.get(), static J, then Y1()
     * and X1() for i8.b_2 and again for C9.a_2, static V, H1(), b0.get() and y1(). All of these
     * are read before analytics is fetched. AccountSync then takes nine arguments in exactly this
     * order.
     */
    public static account.domain.AccountSync loginUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        account.MivemexAccountManager session = app.i.get();
        D9.j_2 authState = AppComponent.J(app);
        // i8.b_2 and C9.a_2 share the Y1()/X1() pair, and C9.a_2 also takes y1(). Cases 27 and 29
        // build their own i8.b_2 the same way, and case 39 builds its own C9.a_2.
        i8.b_2 accountSettings = new i8.b_2(app.Y1(), app.X1());
        C9.a_2 accountPreferences = new C9.a_2(app.Y1(), app.X1(), app.y1());
        i8.x_2 accountSync = AppComponent.V(app);
        R5.z_2 registration = app.H1();
        // b0.get() is a field read on the parent, a different member from the b0() accessor that
        // other helpers call. R5.t_2 is the only object in this file that receives it.
        R5.t_2 registrationHelper = new R5.t_2(new t5.a_2(), app.b0.get());
        o9.e_2 preferences = app.y1();
        kh.a_2 applicationModule = app.applicationModule;
        Context context = applicationModule.context;
        ComposeNodeUtils.g(context);
        // getInstance returns the one FirebaseAnalytics object for the app process, so account.AnalyticsReporter gets
        // the same analytics instance as any other caller of getInstance.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        // Kotlin's checkNotNullExpressionValue throws a NullPointerException naming
        // "getInstance(...)" if analytics is null, so AnalyticsReporter is never built with a null
        // analytics object.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(...)");
        // Reads the same applicationModule.context field a second time, so account.AnalyticsReporter gets the same
        // Context reference that was used for analytics.
        Context appContext = applicationModule.context;
        ComposeNodeUtils.g(appContext);
        return new account.domain.AccountSync(
                session,
                authState,
                accountSettings,
                accountPreferences,
                accountSync,
                registration,
                registrationHelper,
                new account.AnalyticsReporter(preferences, analytics, appContext),
                new t5.a_2());
    }

    /**
     * Used only by case 3. The j0() here is also passed straight to Z3.k_2 in that case, so the
     * view model sees j0() both directly and through T3.a_2.
     */
    public static T3.a_2 settingsLoaderUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new T3.a_2(app.j0(), new t5.a_2(), app.c1());
    }

    /**
     * planNotesUseCase over N1() and planNotesReader over h1() (through
     * physicalactivity.usecase.B_2) are called together, and only by case 53.
     */
    public static b9.b_2 planNotesUseCase(AppComponent2 appComponent2) {
        return new b9.b_2(appComponent2.parent.N1(), new t5.a_2());
    }

    /**
     * The locals read c1() before b1(), but eb.b_2 takes profile before user. Case 50 is the
     * caller and also passes b1() directly.
     */
    public static eb.b_2 profileEventsUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        j8.j_2 user = app.c1();
        L7.f_2 profile = app.b1();
        return new eb.b_2(new t5.a_2(), profile, user);
    }

    public static b9.d_2 planNotesReader(AppComponent2 appComponent2) {
        return new b9.d_2(new physicalactivity.usecase.B_2(new t5.a_2(), appComponent2.parent.h1()));
    }

    /**
     * Case 34 receives this together with planSyncUseCase. The two are built from identical
     * inputs, each obtained by new accessor calls.
     */
    public static c9.c_2 planEntriesUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        vc.b_2 settings = app.Y1();
        j8.j_2 user = app.c1();
        X8.b_2 plans = app.h1();
        return new c9.c_2(new t5.a_2(), user, plans, settings);
    }

    public static G6.f_2 appUpdateStatusUseCase(AppComponent2 appComponent2) {
        return new G6.f_2(new t5.a_2(), appComponent2.parent.y1());
    }

    /**
     * The ProfessionalReviewsService comes from RetrofitCreator.e over the parent's r.get(),
     * inside ea.c_2. The da.b_2 over y1() is built fresh and is a different class from the da.a_2
     * in dashboardUseCase. Used only by case 44.
     */
    public static ca.b_2 professionalReviewsUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new ca.b_2(
                new t5.a_2(),
                new ea.c_2(
                        new t5.a_2(),
                        (ProfessionalReviewsService) RetrofitCreator.e(
                                app.r.get(),
                                "retrofit",
                                ProfessionalReviewsService.class,
                                "create(...)")),
                app.c1(),
                new da.b_2(app.y1()));
    }

    /**
     * The challenge helpers split their inputs. This one wraps z1(); challengeProgressUseCase uses
     * static S; challengeDetailsUseCase takes z1(), h_2.get() and c1(); challengeRewardsUseCase
     * takes h_2.get() alone. Case 57 uses the first two, and case 58 the other two.
     */
    public static Cb.b_2 challengeListUseCase(AppComponent2 appComponent2) {
        return new Cb.b_2(appComponent2.parent.z1());
    }

    /**
     * T8.k_2 over s0() and Y0(), the same pair that each T8.c_2 and T8.j_2 in cases 31 and 72 is
     * built from. Case 31 is the caller.
     */
    public static T8.k_2 attachmentsUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new T8.k_2(app.s0(), app.Y0());
    }

    public static Cb.d_2 challengeProgressUseCase(AppComponent2 appComponent2) {
        return new Cb.d_2(AppComponent.S(appComponent2.parent));
    }

    public static c9.f_2 planItemsUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        vc.b_2 settings = app.Y1();
        j8.j_2 user = app.c1();
        X8.b_2 plans = app.h1();
        return new c9.f_2(new t5.a_2(), user, plans, settings);
    }

    public static Cb.g_2 challengeDetailsUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new Cb.g_2(app.z1(), app.h_2.get(), app.c1());
    }

    /**
     * Builds two independent image-picker and image-capture pairs from the same b6 classes. The
     * first pair goes into the X6.b_2 photoSource together with v0() and n0(); the second is
     * passed straight to j6.v_2. Those accessors are read again at the end, so n0() and v0() are
     * each called twice. Cases 0 and 72 call this helper.
     */
    public static j6.v_2 privaVexPhotoUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        e6.f_2 diaryStore = app.u0();
        Z5.b_2 diaryLocal = app.v0();
        g5.b_2 diaryRemote = app.n0();
        kh.a_2 applicationModule = app.applicationModule;
        Context pickerContext = applicationModule.context;
        ComposeNodeUtils.g(pickerContext);
        // b6.d_2 combines a b6.a_2 over the context with new Ah.b_2 and b6.c_2 objects. The b6.a_2
        // and b6.c_2 for capture below are separate instances, so picker and capture share
        // neither.
        b6.d_2 imagePicker = new b6.d_2(new b6.a_2(pickerContext), new Ah.b_2(), new b6.c_2());
        Context captureContext = applicationModule.context;
        ComposeNodeUtils.g(captureContext);
        b6.a_2 captureFiles = new b6.a_2(captureContext);
        b6.c_2 captureNames = new b6.c_2();
        // captureContext goes through ComposeNodeUtils.g a second time before becoming b6.b_2's
        // third argument. The same reference is used for the files object and for the capture
        // object.
        ComposeNodeUtils.g(captureContext);
        b6.b_2 imageCapture = new b6.b_2(captureFiles, captureNames, captureContext);
        // X6.b_2 takes the local store from v0(), the remote source from n0(), a new t5.a_2, then
        // the picker and the capture in that order.
        X6.b_2 photoSource = new X6.b_2(diaryLocal, diaryRemote, new t5.a_2(), imagePicker, imageCapture);
        W6.b_2 photoUploader = new W6.b_2(app.h_2.get());
        // This context becomes j6.v_2's fifth argument. It is read separately from the reads used
        // by the second picker and capture below.
        Context context = applicationModule.context;
        ComposeNodeUtils.g(context);
        Context secondPickerContext = applicationModule.context;
        ComposeNodeUtils.g(secondPickerContext);
        b6.d_2 secondImagePicker = new b6.d_2(
                new b6.a_2(secondPickerContext), new Ah.b_2(), new b6.c_2());
        Context secondCaptureContext = applicationModule.context;
        ComposeNodeUtils.g(secondCaptureContext);
        b6.a_2 secondCaptureFiles = new b6.a_2(secondCaptureContext);
        b6.c_2 secondCaptureNames = new b6.c_2();
        Context secondCaptureOwnerContext = applicationModule.context;
        ComposeNodeUtils.g(secondCaptureOwnerContext);
        b6.b_2 secondImageCapture = new b6.b_2(
                secondCaptureFiles, secondCaptureNames, secondCaptureOwnerContext);
        return new j6.v_2(
                new t5.a_2(),
                diaryStore,
                photoSource,
                photoUploader,
                context,
                secondImagePicker,
                secondImageCapture,
                app.n0(),
                app.v0());
    }

    public static Cb.j_2 challengeRewardsUseCase(AppComponent2 appComponent2) {
        return new Cb.j_2(appComponent2.parent.h_2.get());
    }

    /**
     * Cases 8, 15 and 72 call this alongside privaVexEntriesUseCase. j6.y_2 takes t5.a_2 first,
     * then S0(), then the context.
     */
    public static j6.y_2 privaVexContextUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        O6.g_2 entries = app.S0();
        Context context = app.applicationModule.context;
        ComposeNodeUtils.g(context);
        return new j6.y_2(new t5.a_2(), entries, context);
    }

    /**
     * Builds V3.c_2 inline, exactly as settingsSyncUseCase does, then adds y1() and the parent's
     * i.get(). Used only by case 28.
     */
    public static v8.r_2 settingsHomeUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new v8.r_2(
                new V3.c_2(app.j0(), app.I0()),
                app.y1(),
                app.i.get(),
                new t5.a_2());
    }

    /**
     * contextFormatter, contextNotifier, settingsContextHelper and linkOpener each wrap only the
     * application context in a new object. They differ just in the class built: Zb.b_2, C9.b_2,
     * V3.o_2 and tc.a_2.
     */
    public static Zb.b_2 contextFormatter(AppComponent2 appComponent2) {
        Context context = appComponent2.parent.applicationModule.context;
        ComposeNodeUtils.g(context);
        return new Zb.b_2(context);
    }

    /**
     * Used only by case 10. La.b_2 wraps m1(), y0() and a new t5.a_2, and case 10 also passes m1()
     * directly. O0() ends this argument list.
     */
    public static e7.p_2 mealLogUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new e7.p_2(
                app.E1(),
                app.D1(),
                new t5.a_2(),
                app.F1(),
                new La.b_2(app.m1(), app.y0(), new t5.a_2()),
                app.O0());
    }

    /**
     * Used only by case 28. R6.a_2 receives S0() and the context, while privaVexSyncUseCase in the
     * same case reads S0() again for its own entries.
     */
    public static R6.a_2 privaVexImageUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        O6.g_2 entries = app.S0();
        Context context = app.applicationModule.context;
        ComposeNodeUtils.g(context);
        return new R6.a_2(entries, context);
    }

    /**
     * Creates its service interface from the parent's r.get() through RetrofitCreator.e, like the
     * other three services built in the static helpers. Used only by case 49.
     */
    public static Xa.e_2 gympassSubscriptionUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new Xa.e_2(
                (GympassSubscriptionService) RetrofitCreator.e(
                        app.r.get(),
                        "retrofit",
                        GympassSubscriptionService.class,
                        "create(...)"),
                app.c1(),
                new t5.a_2());
    }

    /**
     * Used only by case 30. Z6.a_2 takes T0(), the context and a new t5.a_2, and case 30 also
     * passes T0() directly.
     */
    public static Z6.a_2 imageCacheUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        Y6.e_2 images = app.T0();
        Context context = app.applicationModule.context;
        ComposeNodeUtils.g(context);
        return new Z6.a_2(images, context, new t5.a_2());
    }

    /**
     * Used only by case 7, reading b1() then c1(). Case 7 also passes b1() directly.
     */
    public static O7.c_2 familyInfoUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new O7.c_2(new t5.a_2(), app.b1(), app.c1());
    }

    public static C9.b_2 contextNotifier(AppComponent2 appComponent2) {
        Context context = appComponent2.parent.applicationModule.context;
        ComposeNodeUtils.g(context);
        return new C9.b_2(context);
    }

    /**
     * AppComponent.w(app) is read here, and read again by case 13, which passes it beside this use
     * case. So that view model gets w twice, once wrapped in S7.r_2.
     */
    public static S7.r_2 familyMembersUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new S7.r_2(
                app.c1(),
                AppComponent.w(app),
                app.f0(),
                new t5.a_2());
    }

    /**
     * Used only by case 54, as the third argument of Z3.Z_2.
     */
    public static V3.o_2 settingsContextHelper(AppComponent2 appComponent2) {
        Context context = appComponent2.parent.applicationModule.context;
        ComposeNodeUtils.g(context);
        return new V3.o_2(context);
    }

    /**
     * Takes seventeen arguments, most of them parent accessors passed straight through. Only
     * ba.b_2 (built from a new t5.a_2, c1(), l1(), O0() and b1()) and one t5.a_2 are created here.
     * Used only by case 28.
     */
    public static v8.y_2 dashboardCardsUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new v8.y_2(
                app.E1(),
                app.D1(),
                app.I1(),
                app.R1(),
                app.Q1(),
                app.H1(),
                app.A1(),
                app.i1(),
                new t5.a_2(),
                app.M1(),
                app.P1(),
                app.N1(),
                app.O1(),
                app.L1(),
                new ba.b_2(
                        new t5.a_2(),
                        app.c1(),
                        app.l1(),
                        app.O0(),
                        app.b1()),
                app.C1(),
                app.h0());
    }

    /**
     * Used only by case 30. Case 30 also passes its own T5.c_2 over y1() and F0() directly, so
     * that view model holds two T5.c_2 objects and reads F0() twice.
     */
    public static hc.p_2 reminderUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        Context context = app.applicationModule.context;
        ComposeNodeUtils.g(context);
        return new hc.p_2(
                context,
                new Pc.d_2(),
                new T5.c_2(app.y1()),
                app.F0(),
                new t5.a_2());
    }

    /**
     * Eight arguments: six parent accessors, a w6.b_2 over w0() and y0(), and a t5.a_2. Used only
     * by case 47, which also passes w0() directly.
     */
    public static Sa.c_2 summaryUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new Sa.c_2(
                app.F1(),
                app.K1(),
                app.J1(),
                app.N1(),
                app.P1(),
                app.O1(),
                new w6.b_2(app.w0(), app.y0()),
                new t5.a_2());
    }

    /**
     * Called by cases 5, 28, 33 and 40, and each receives its own tc.a_2 over the application
     * context.
     */
    public static tc.a_2 linkOpener(AppComponent2 appComponent2) {
        Context context = appComponent2.parent.applicationModule.context;
        ComposeNodeUtils.g(context);
        return new tc.a_2(context);
    }

    /**
     * The SelsaRoService is created from r.get() inside p8.j_2, which gets its own t5.a_2. Used
     * only by case 17.
     */
    public static s8.h selsaRoUseCase(AppComponent2 appComponent2) {
        AppComponent app = appComponent2.parent;
        return new s8.h(
                new t5.a_2(),
                new p8.j_2(
                        (SelsaRoService) RetrofitCreator.e(
                                app.r.get(),
                                "retrofit",
                                SelsaRoService.class,
                                "create(...)"),
                        new t5.a_2()),
                app.Q0(),
                app.c1());
    }

    /**
     * Ab.a_2 gets two different Ah.b_2 objects, one directly and one inside Zb.c_2. Used only by
     * case 23.
     */
    public static Ab.a_2 challengeShareHelper(AppComponent2 appComponent2) {
        Context context = appComponent2.parent.applicationModule.context;
        ComposeNodeUtils.g(context);
        return new Ab.a_2(context, new Ah.b_2(), new Zb.c_2(new Ah.b_2()));
    }

    /**
     * feedPreferenceUseCase feeds case 28, planReaderUseCase case 33 and familyPreferenceUseCase
     * case 4. Each pairs a new t5.a_2 with one accessor: y1(), h1() and y1() respectively.
     */
    public static F6.e_2 feedPreferenceUseCase(AppComponent2 appComponent2) {
        return new F6.e_2(new t5.a_2(), appComponent2.parent.y1());
    }

    public static c9.h planReaderUseCase(AppComponent2 appComponent2) {
        return new c9.h(new t5.a_2(), appComponent2.parent.h1());
    }

    public static S7.c_2 familyPreferenceUseCase(AppComponent2 appComponent2) {
        return new S7.c_2(new t5.a_2(), appComponent2.parent.y1());
    }

    /**
     * The only instance helper. It reads parent itself and returns a new Zb.e_2 with its own W_2
     * on each call. Case 5 calls it twice, once directly and once inside Zb.d_2, so those are
     * different objects. Cases 28 and 54 use it only inside Zb.d_2, case 47 directly, and
     * patientHomeUseCase once.
     */
    public final Zb.e_2 resourceHelper() {
        Context context = parent.applicationModule.context;
        ComposeNodeUtils.g(context);
        return new Zb.e_2(context, new W_2());
    }

    /**
     * Gives ViewModelComponentBase the lookup table: a 75-entry map from string key to
     * SwitchingProvider, built anew on each call and wrapped in nh.b_2. Nothing is instantiated
     * here; a view model is only built when its provider's get() runs.
     */
    @Override
    public final nh.b_2 a() {
        // 75 appears twice, as the expected size passed to Ii.l_2.h and as the builder's size.
        // Both must equal the number of b(...) calls below and the number of providers.
        Ii.l_2.h(75, "expectedSize");
        jf.m_2.a_2 builder = new jf.m_2.a_2<>(75);
        // Each b(key, provider) call pairs a key with the field set up at the same index. For
        // example, key "g7.F" maps to providerForG7F, index 10, whose case builds
        // mealplan.draft.observers.F_2, so the key text and the built class need not agree.
        builder.b("t6.d", providerForT6d);
        builder.b("lb.c", providerForLbc);
        builder.b("I3.g", providerForI3g);
        builder.b("Z3.k", providerForZ3k);
        builder.b("Z3.o", providerForZ3o);
        builder.b("Z3.x", providerForZ3x);
        builder.b("k4.e", providerForK4e);
        builder.b("lb.l", providerForLbl);
        builder.b("t6.h", providerForT6h);
        builder.b("kc.h", providerForKch);
        builder.b("g7.F", providerForG7F);
        builder.b("Gb.a", providerForGba);
        builder.b("Gb.c", providerForGbc);
        builder.b("co.torravel.mivemex.nutriumcare.family.ui.b", providerForFamilyViewModel);
        builder.b("X5.a", providerForX5a);
        builder.b("t6.k", providerForT6k);
        builder.b("app.inappupdate2.InAppUpdateViewModel", providerForH6e);
        builder.b("z9.d", providerForZ9d);
        builder.b("w7.s", providerForW7s);
        builder.b("w7.u", providerForW7u);
        builder.b("w7.w", providerForW7w);
        builder.b("w7.x", providerForW7x);
        builder.b("Gb.k", providerForGbk);
        builder.b("Gb.m", providerForGbm);
        builder.b("z9.f", providerForZ9f);
        builder.b("q5.c", providerForQ5c);
        builder.b("q5.p", providerForQ5p);
        builder.b("C5.a", providerForC5a);
        builder.b("x8.n", providerForX8n);
        builder.b("co.torravel.mivemex.patientmenu.ui.c", providerForPatientMenuViewModel);
        builder.b("z9.h", providerForZ9h);
        builder.b("n8.t", providerForN8t);
        builder.b("M8.o", providerForM8o);
        builder.b("g9.l", providerForG9l);
        builder.b("g9.n", providerForG9n);
        builder.b("P3.b", providerForP3b);
        builder.b("co.torravel.mivemex.message.view.o", providerForMessageViewModel);
        builder.b("L9.k", providerForL9k);
        builder.b("q5.G", providerForQ5G);
        builder.b("C5.q", providerForC5q);
        builder.b("X9.a", providerForX9a);
        builder.b("n9.a", providerForN9a);
        builder.b("u9.e", providerForU9e);
        builder.b("G9.f", providerForG9f);
        builder.b("la.e", providerForLae);
        builder.b("ya.h", providerForYah);
        builder.b("Pa.c", providerForPac);
        builder.b("Ua.A", providerForUaA);
        builder.b("co.torravel.mivemex.waterintakelog.view.a", providerForWaterIntakeLogViewModel);
        builder.b("Ya.g", providerForYag);
        builder.b("lb.o", providerForLbo);
        builder.b("fb.d", providerForFbd);
        builder.b("t6.x", providerForT6x);
        // Keys such as "g9.F" here and "G9.f" above differ only in letter case yet are distinct
        // strings pointing at different providers, so the case of every key must be kept exactly.
        builder.b("g9.F", providerForG9F);
        builder.b("Z3.Z", providerForZ3Z);
        builder.b("w7.y", providerForW7y);
        builder.b("Yb.m", providerForYbm);
        builder.b("Gb.y", providerForGby);
        builder.b("Gb.U", providerForGbU);
        builder.b("signup2.SignInViewModel", providerForXbc);
        builder.b("xb.g", providerForXbg);
        builder.b("xb.h", providerForXbh);
        builder.b("c8.a", providerForC8a);
        builder.b("c8.f", providerForC8f);
        builder.b("xb.j", providerForXbj);
        builder.b("xb.n", providerForXbn);
        builder.b("xb.w", providerForXbw);
        builder.b("xb.C", providerForXbC);
        builder.b("xb.D", providerForXbD);
        builder.b("xb.G", providerForXbG);
        builder.b("Hb.b", providerForHbb);
        builder.b("Z3.b0", providerForZ3b0);
        builder.b("t6.B", providerForT6B);
        builder.b("Nb.p", providerForNbp);
        builder.b("kc.s", providerForKcs);
        // builder.a() completes the map, which nh.b_2 then wraps as the declared return type of
        // a().
        jf.v_2 map = builder.a();
        return new nh.b_2<>(map);
    }

    /**
     * Stores only the two components and an index. get() dispatches on the index, so this one
     * class serves all 75 entries without a separate factory per view model.
     */
    public static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {

        /**
         * The constructor in AppComponent2 sets this to the same AppComponent as the owning
         * component's parent. get() reaches it both as appModule and as appComponent.parent.
         */
        public final AppComponent appModule;

        public final AppComponent2 appComponent;

        /**
         * Must be between 0 and 74. It is fixed at construction and selects the switch case, and
         * any other value makes get() throw.
         */
        public final int index;

        public SwitchingProvider(AppComponent appModule, AppComponent2 appComponent, int index) {
            this.appModule = appModule;
            this.appComponent = appComponent;
            this.index = index;
        }

        /**
         * Runs the constructor of the indexed view model on every call, with no caching, so two
         * get() calls return two separate objects. The (T) casts are unchecked, so the class built
         * in a case must match the type expected by whoever looks up that key.
         */
        @Override
        public final T get() {
            // Parent dependencies are reached two ways below, appModule.x() and
            // appComponent.parent.x(), which call the same object. AppComponent2 helpers take
            // appComponent, so their own parent reads reach it too.
            return switch (index) {
                // privaVexPhotoUseCase builds its own W6.b_2 internally. This case builds another
                // from h_2.get() and passes both, so the view model holds two separate uploaders.
                case 0 ->
                        (T) new t6.d_2(
                                AppComponent2.getOwner(appComponent),
                                provider.ProviderFactory.createProvider(),
                                new Ah.b_2(),
                                AppComponent2.privaVexPhotoUseCase(appComponent),
                                new W6.b_2(appModule.h_2.get()),
                                appModule.n0(),
                                appModule.v0());
                // No AppComponent2 builders here: lb.c_2 gets the static accessors H, K and D, a
                // new a0.l_2 and Ah.b_2, a ProviderFactory provider, and the saved state last.
                case 1 ->
                        (T) new lb.c_2(
                                AppComponent.H(appModule),
                                new a0.l_2(),
                                new Ah.b_2(),
                                AppComponent.K(appModule),
                                AppComponent.D(appModule),
                                provider.ProviderFactory.createProvider(),
                                AppComponent2.getOwner(appComponent));
                // I3.g_2 takes the saved state first, then static G and a fresh loginStateUseCase.
                // G(appModule) is passed by many cases in this switch.
                case 2 ->
                        (T) new I3.g_2(
                                AppComponent2.getOwner(appComponent),
                                AppComponent.G(appModule),
                                AppComponent2.loginStateUseCase(appComponent));
                // Z3.k_2 takes settingsLoaderUseCase (whose T3.a_2 already holds j0()), static G,
                // and j0() again directly.
                case 3 ->
                        (T) new Z3.k_2(
                                AppComponent2.settingsLoaderUseCase(appComponent),
                                AppComponent.G(appModule),
                                appModule.j0());
                // Cases 4 to 29 that need it read a value as AppComponent.r(appModule).get() and
                // cast it to l3.j_2. Cases from 30 on instead read appModule.C.get(), which case
                // 66 stores in an l3.j_2 local without a cast.
                case 4 ->
                        (T) new Z3.o_2(
                                AppComponent2.familyPreferenceUseCase(appComponent),
                                (l3.j_2) AppComponent.r(appModule).get());
                // Z3.x_2 takes 25 arguments. resourceHelper() is called twice (directly and inside
                // Zb.d_2), and a V3.r_2 over j0() is built here while preferenceReportUseCase
                // builds another, so none of these are shared. Case 71 builds the same v8.q_2
                // shape.
                case 5 ->
                        (T) new Z3.x_2(
                                AppComponent.C(appModule),
                                appModule.d1(),
                                AppComponent2.conversationsUseCase(appComponent),
                                appModule.D0(),
                                appModule.C1(),
                                AppComponent.G(appModule),
                                appModule.j0(),
                                appComponent.resourceHelper(),
                                AppComponent2.linkOpener(appComponent),
                                new Zb.d_2(appComponent.resourceHelper()),
                                AppComponent2.settingsSyncUseCase(appComponent),
                                AppComponent2.settingsDefaultsUseCase(appComponent),
                                AppComponent2.getOwner(appComponent),
                                appModule.g0(),
                                new V3.r_2(appModule.j0()),
                                AppComponent2.preferenceReportUseCase(appComponent),
                                AppComponent2.preferenceStateUseCase(appComponent),
                                appModule.o0(),
                                AppComponent2.preferenceValueUseCase(appComponent),
                                AppComponent2.preferenceDisplayUseCase(appComponent),
                                new v8.q_2(
                                        appComponent.parent.b1(),
                                        appComponent.parent.b0(),
                                        new t5.a_2()),
                                appModule.M0(),
                                provider.ProviderFactory.createProvider(),
                                appModule.y1(),
                                (l3.j_2) AppComponent.r(appModule).get());
                // k4.e_2 needs only static G, a ProviderFactory provider, the saved state and the
                // l3.j_2 value.
                case 6 ->
                        (T) new k4.e_2(
                                AppComponent.G(appModule),
                                provider.ProviderFactory.createProvider(),
                                AppComponent2.getOwner(appComponent),
                                (l3.j_2) AppComponent.r(appModule).get());
                // i8.a_2 and z5.k_2 are both built inline from a new t5.a_2 and parent.c1(). Cases
                // 27 and 28 build such an i8.a_2 again, and cases 27 and 50 such a z5.k_2.
                case 7 ->
                        (T) new lb.l_2(
                                AppComponent.G(appModule),
                                provider.ProviderFactory.createProvider(),
                                AppComponent2.getOwner(appComponent),
                                AppComponent2.familyInfoUseCase(appComponent),
                                appModule.b1(),
                                appModule.E1(),
                                appModule.Z(),
                                new i8.a_2(
                                        new t5.a_2(),
                                        appComponent.parent.c1()),
                                (l3.j_2) AppComponent.r(appModule).get(),
                                new z5.k_2(
                                        new t5.a_2(),
                                        appComponent.parent.c1()));
                // Shares no objects with cases 15 and 72, although all three call
                // privaVexEntriesUseCase and privaVexContextUseCase, because each call builds new
                // ones.
                case 8 ->
                        (T) new t6.h(
                                AppComponent2.privaVexEntriesUseCase(appComponent),
                                AppComponent2.privaVexContextUseCase(appComponent),
                                (l3.j_2) AppComponent.r(appModule).get(),
                                provider.ProviderFactory.createProvider(),
                                AppComponent2.getOwner(appComponent));
                // Uses only parent accessors: static Y and A, and the instance accessors Z0(), Z()
                // and Y1().
                case 9 ->
                        (T) new kc.h(
                                AppComponent.Y(appModule),
                                appModule.Z0(),
                                AppComponent.A(appModule),
                                appModule.Z(),
                                appModule.Y1());
                // Builds mealplan.draft.observers.F_2 for key "g7.F". m1() is passed directly and
                // again inside mealLogUseCase's La.b_2. Case 46 builds Pa.c_2 from m1() and the
                // same pair of a new F9.b_2 and a new ComposeNodeUtils.
                case 10 ->
                        (T) new mealplan.draft.observers.F_2(
                                appModule.U0(),
                                AppComponent2.contextNotifier(appComponent),
                                AppComponent.y(appModule),
                                AppComponent.x(appModule),
                                appModule.m1(),
                                AppComponent.G(appModule),
                                AppComponent.A(appModule),
                                new F9.b_2(),
                                new ComposeNodeUtils(),
                                AppComponent.C(appModule),
                                AppComponent2.getOwner(appComponent),
                                new i8.i_2(
                                        appComponent.parent.c1()),
                                appModule.o0(),
                                appModule.M0(),
                                new Pc.d_2(),
                                AppComponent.X(appModule),
                                (l3.j_2) AppComponent.r(appModule).get(),
                                AppComponent2.mealLogUseCase(appComponent),
                                AppComponent.B(appModule));
                // Gb.a_2 here and Gb.c_2 in case 12 both take static G first and the l3.j_2 value
                // last. The middle argument is static S in one and z1() in the other.
                case 11 ->
                        (T) new Gb.a_2(
                                AppComponent.G(appModule),
                                AppComponent.S(appModule),
                                (l3.j_2) AppComponent.r(appModule).get());
                case 12 ->
                        (T) new Gb.c_2(
                                AppComponent.G(appModule),
                                appModule.z1(),
                                (l3.j_2) AppComponent.r(appModule).get());
                // AppComponent.w is read twice for this view model, once inside
                // familyMembersUseCase and once here.
                case 13 ->
                        (T) new co.torravel.mivemex.nutriumcare.family.ui.b_2(
                                AppComponent2.familyMembersUseCase(appComponent),
                                AppComponent.w(appModule),
                                provider.ProviderFactory.createProvider(),
                                (l3.j_2) AppComponent.r(appModule).get());
                // Builds X5.a_2 from a new E6.c_2, static T, and J0(), L0() and x1(). It takes no
                // saved state and no l3.j_2 value.
                case 14 ->
                        (T) new X5.a_2(
                                new E6.c_2(),
                                AppComponent.T(appModule),
                                appModule.J0(),
                                appModule.L0(),
                                appModule.x1());
                // Zb.a_2 wraps its own W_2, and cases 29 and 33 build a Zb.a_2 the same way.
                case 15 ->
                        (T) new t6.k_2(
                                new Zb.a_2(new W_2()),
                                appModule.i1(),
                                appModule.I1(),
                                (l3.j_2) AppComponent.r(appModule).get(),
                                AppComponent2.privaVexContextUseCase(appComponent),
                                AppComponent2.privaVexEntriesUseCase(appComponent),
                                new Pc.d_2(),
                                AppComponent2.getOwner(appComponent));
                case 16 ->
                        (T) new H6.e_2(
                                AppComponent2.appUpdatePromptUseCase(appComponent),
                                AppComponent.s(appModule),
                                AppComponent2.appUpdateStatusUseCase(appComponent),
                                AppComponent2.appUpdateDismissUseCase(appComponent));
                // consentFlowUseCase and selsaRoUseCase each read Q0() and c1() on their own, so
                // z9.d_2 receives two use cases over those same accessors.
                case 17 ->
                        (T) new z9.d_2(
                                provider.ProviderFactory.createProvider(),
                                AppComponent2.consentFlowUseCase(appComponent),
                                AppComponent2.selsaRoUseCase(appComponent));
                case 18 -> {
                    // The static read initializes the view model class before it is built.
                    Object instance = w7.s_2.Q;
                    // w7.s_2 here and w7.x_2 in case 21 both take X0() and static X, then H0()
                    // here or static A there, with the l3.j_2 value last.
                    yield (T) new w7.s_2(
                            appModule.X0(),
                            AppComponent.X(appModule),
                            appModule.H0(),
                            (l3.j_2) AppComponent.r(appModule).get());
                }
                case 19 ->
                        (T) new w7.u_2(
                                AppComponent2.measurementsSummary(appComponent),
                                AppComponent2.measurementsReader(appComponent),
                                (l3.j_2) AppComponent.r(appModule).get());
                // X0() is passed directly, and again inside measurementsHistory's r7.g_2.
                case 20 ->
                        (T) new w7.w_2(
                                appModule.X0(),
                                AppComponent2.measurementsHistory(appComponent),
                                (l3.j_2) AppComponent.r(appModule).get());
                case 21 ->
                        (T) new w7.x_2(
                                appModule.X0(),
                                AppComponent.X(appModule),
                                AppComponent.A(appModule),
                                (l3.j_2) AppComponent.r(appModule).get());
                // Gb.k_2 takes Gb.a_2's argument list from case 11 with static A inserted before
                // the l3.j_2 value.
                case 22 ->
                        (T) new Gb.k_2(
                                AppComponent.G(appModule),
                                AppComponent.S(appModule),
                                AppComponent.A(appModule),
                                (l3.j_2) AppComponent.r(appModule).get());
                // Gb.m_2 starts with z1() rather than G, and ends with U0() and
                // challengeShareHelper after the l3.j_2 value.
                case 23 ->
                        (T) new Gb.m_2(
                                appModule.z1(),
                                AppComponent.G(appModule),
                                AppComponent.A(appModule),
                                (l3.j_2) AppComponent.r(appModule).get(),
                                appModule.U0(),
                                AppComponent2.challengeShareHelper(appComponent));
                case 24 ->
                        (T) new z9.f_2(
                                provider.ProviderFactory.createProvider(),
                                AppComponent2.consentLinkUseCase(appComponent),
                                AppComponent2.getOwner(appComponent));
                // z3.n_2 over b0(), c1(), K0() and a t5.a_2 is built here and again in case 28.
                // k5.a_2 is built inline, as in cases 26, 27 and 28.
                case 25 ->
                        (T) new q5.c_2(
                                AppComponent2.activityLogReader(appComponent),
                                AppComponent.A(appModule),
                                AppComponent2.loginStateUseCase(appComponent),
                                new z3.n_2(
                                        appComponent.parent.b0(),
                                        appComponent.parent.c1(),
                                        appComponent.parent.K0(),
                                        new t5.a_2()),
                                (l3.j_2) AppComponent.r(appModule).get(),
                                AppComponent.G(appModule),
                                new k5.a_2(
                                        new t5.a_2(),
                                        appComponent.parent.c1()));
                case 26 ->
                        (T) new q5.p_2(
                                AppComponent2.activityLogSummary(appComponent),
                                AppComponent2.activityLogEntries(appComponent),
                                (l3.j_2) AppComponent.r(appModule).get(),
                                new k5.a_2(
                                        new t5.a_2(),
                                        appComponent.parent.c1()));
                // C5.a_2 takes 20 arguments. Four are built inline: k5.a_2, z5.k_2 and i8.a_2 from
                // a new t5.a_2 and parent.c1(), and i8.i_2 from c1() alone. patientDataUseCase and
                // userFeatureUseCase add further objects of the same families.
                case 27 ->
                        (T) new C5.a_2(
                                AppComponent.A(appModule),
                                new i8.b_2(
                                        appModule.Y1(),
                                        appModule.X1()),
                                AppComponent2.patientDataUseCase(appComponent),
                                AppComponent.V(appModule),
                                AppComponent2.checkInStatusUseCase(appComponent),
                                (l3.j_2) AppComponent.r(appModule).get(),
                                new k5.a_2(
                                        new t5.a_2(),
                                        appComponent.parent.c1()),
                                AppComponent2.userFeatureUseCase(appComponent),
                                new i8.i_2(
                                        appComponent.parent.c1()),
                                appModule.M0(),
                                appModule.I0(),
                                appModule.N0(),
                                provider.ProviderFactory.createProvider(),
                                AppComponent.C(appModule),
                                new z5.k_2(
                                        new t5.a_2(),
                                        appComponent.parent.c1()),
                                appModule.Z(),
                                AppComponent.G(appModule),
                                new i8.a_2(
                                        new t5.a_2(),
                                        appComponent.parent.c1()),
                                appModule.L1(),
                                appModule.Z0());
                // Builds x8.n_2 from 53 arguments, more than any other case, so every position
                // must match its constructor. The context is read once at the top and passed
                // first.
                case 28 -> {
                    Context context = appModule.applicationModule.context;
                    ComposeNodeUtils.g(context);
                    // Each AppComponent2 helper here is called once, so the view model gets one
                    // instance of each. Helpers that need the context, such as
                    // privaVexImageUseCase, read it again themselves.
                    yield (T) new x8.n_2(
                            context,
                            AppComponent2.privaVexImageUseCase(appComponent),
                            AppComponent.E(appModule),
                            AppComponent2.privaVexSyncUseCase(appComponent),
                            AppComponent.W(appModule),
                            AppComponent.X(appModule),
                            appModule.P0(),
                            AppComponent2.waterTrackerReader(appComponent),
                            appModule.V1(),
                            appModule.E0(),
                            appModule.e0(),
                            AppComponent.Y(appModule),
                            new z3.n_2(
                                    appComponent.parent.b0(),
                                    appComponent.parent.c1(),
                                    appComponent.parent.K0(),
                                    new t5.a_2()),
                            AppComponent2.loginStateUseCase(appComponent),
                            AppComponent2.privaVexListingUseCase(appComponent),
                            AppComponent.A(appModule),
                            appModule.i1(),
                            appModule.d0(),
                            new pc.c_2(
                                    appModule.W1(),
                                    appModule.q1(),
                                    appModule.Y1()),
                            new c9.p_2(
                                    new t5.a_2(),
                                    appComponent.parent.h1()),
                            AppComponent2.linkOpener(appComponent),
                            new c9.l_2(
                                    new t5.a_2(),
                                    appComponent.parent.h1()),
                            AppComponent2.planDetailsUseCase(appComponent),
                            new K.l_2(),
                            appModule.g1(),
                            appModule.h1(),
                            AppComponent2.dashboardCardsUseCase(appComponent),
                            AppComponent.C(appModule),
                            appModule.M0(),
                            AppComponent2.getOwner(appComponent),
                            appModule.J0(),
                            AppComponent2.settingsHomeUseCase(appComponent),
                            appModule.o0(),
                            (l3.j_2) AppComponent.r(appModule).get(),
                            appModule.b0(),
                            AppComponent.G(appModule),
                            appModule.S0(),
                            provider.ProviderFactory.createProvider(),
                            new k5.a_2(
                                    new t5.a_2(),
                                    appComponent.parent.c1()),
                            appModule.Z(),
                            appModule.Y1(),
                            AppComponent2.feedPreferenceUseCase(appComponent),
                            AppComponent2.preferencesWrapper(appComponent),
                            appModule.l1(),
                            AppComponent2.reportGenerationUseCase(appComponent),
                            AppComponent2.reportSettingsUseCase(appComponent),
                            new i8.a_2(
                                    new t5.a_2(),
                                    appComponent.parent.c1()),
                            appModule.L1(),
                            AppComponent2.patientHomeUseCase(appComponent),
                            AppComponent2.dashboardUseCase(appComponent),
                            appModule.h0(),
                            appModule.j0(),
                            new Zb.d_2(
                                    appComponent.resourceHelper()));
                }
                // The parent's i.get() is the sixth argument. Cases 39, 49, 59, 70 and 73,
                // loginUseCase and settingsHomeUseCase read the same i.get().
                case 29 -> {
                    Context context = appModule.applicationModule.context;
                    ComposeNodeUtils.g(context);
                    yield (T) new co.torravel.mivemex.patientmenu.ui.c_2(
                            context,
                            AppComponent2.patientMenuUseCase(appComponent),
                            AppComponent.A(appModule),
                            new i8.b_2(
                                    appModule.Y1(),
                                    appModule.X1()),
                            AppComponent.V(appModule),
                            appModule.i.get(),
                            (l3.j_2) AppComponent.r(appModule).get(),
                            new Zb.a_2(new W_2()),
                            AppComponent2.accountStatusUseCase(appComponent),
                            AppComponent.G(appModule),
                            appModule.d1(),
                            AppComponent2.getOwner(appComponent),
                            provider.ProviderFactory.createProvider());
                }
                // z9.h takes 30 arguments, mixing the static accessors Y, R, z, P, O, Q and N with
                // instance accessors and the field reads C.get() and B.get(). H7.h is built the
                // same way in case 42, and a1() is passed both directly and inside it.
                case 30 ->
                        (T) new z9.h(
                                AppComponent.Y(appModule),
                                AppComponent.R(appModule),
                                AppComponent.z(appModule),
                                AppComponent2.reminderUseCase(appComponent),
                                appModule.E0(),
                                AppComponent.P(appModule),
                                AppComponent.O(appModule),
                                AppComponent2.imageCacheUseCase(appComponent),
                                appModule.K0(),
                                appModule.Y1(),
                                appModule.C.get(),
                                appModule.j0(),
                                appModule.a1(),
                                appModule.Z(),
                                appModule.B.get(),
                                new H7.h(
                                        new t5.a_2(),
                                        appModule.a1(),
                                        appModule.n1()),
                                AppComponent.Q(appModule),
                                appModule.T1(),
                                appModule.O0(),
                                new z7.c_2(
                                        appModule.y1(),
                                        appModule.O0()),
                                appModule.X1(),
                                appModule.U0(),
                                AppComponent.N(appModule),
                                appModule.T0(),
                                appModule.P0(),
                                new T5.c_2(appModule.y1()),
                                appModule.F0(),
                                provider.ProviderFactory.createProvider(),
                                AppComponent2.consentStatusUseCase(appComponent),
                                appModule.I0());
                // Builds three T8 objects from s0() and Y0(): fileCache, fileReader and
                // sharedFileReader, the last wrapped with the context in T8.e_2.
                // attachmentsUseCase adds a T8.k_2 from the same pair. Each is a separate instance
                // even where the class repeats.
                case 31 -> {
                    T8.c_2 fileCache = new T8.c_2(
                            appComponent.parent.s0(),
                            appComponent.parent.Y0());
                    T8.j_2 fileReader = new T8.j_2(
                            appComponent.parent.s0(),
                            appComponent.parent.Y0());
                    T8.j_2 sharedFileReader = new T8.j_2(
                            appComponent.parent.s0(),
                            appComponent.parent.Y0());
                    Context context = appComponent.parent.applicationModule.context;
                    ComposeNodeUtils.g(context);
                    yield (T) new n8.t_2(
                            fileCache,
                            fileReader,
                            new T8.e_2(sharedFileReader, context),
                            appModule.c1(),
                            appModule.K0(),
                            new W_2(),
                            AppComponent2.attachmentsUseCase(appComponent),
                            appModule.C.get(),
                            new t5.a_2());
                }
                case 32 ->
                        (T) new M8.o_2(
                                AppComponent2.workplaceReader(appComponent),
                                AppComponent2.workplaceUseCase(appComponent));
                // g9.l_2 builds c9.l_2 and c9.p_2 over h1() and also takes planDetailsUseCase, as
                // case 28 does, plus h1() directly. The T1() here is also the first argument of
                // g9.n_2 in case 34.
                case 33 ->
                        (T) new g9.l_2(
                                appModule.K0(),
                                appModule.d0(),
                                new c9.l_2(
                                        new t5.a_2(),
                                        appComponent.parent.h1()),
                                AppComponent2.planDetailsUseCase(appComponent),
                                new c9.p_2(
                                        new t5.a_2(),
                                        appComponent.parent.h1()),
                                AppComponent2.linkOpener(appComponent),
                                AppComponent2.planReaderUseCase(appComponent),
                                appModule.N1(),
                                appModule.P1(),
                                appModule.O1(),
                                AppComponent2.planItemsUseCase(appComponent),
                                appModule.C.get(),
                                new t5.a_2(),
                                appModule.h1(),
                                appModule.T1(),
                                new Zb.a_2(new W_2()),
                                new Pc.d_2(),
                                new FormatHelper());
                case 34 ->
                        (T) new g9.n_2(
                                appModule.T1(),
                                appModule.X0(),
                                appModule.K0(),
                                AppComponent2.planEntriesUseCase(appComponent),
                                AppComponent2.planSyncUseCase(appComponent),
                                appModule.C.get(),
                                appModule.h1(),
                                new Ah.b_2());
                // P3.b_2 here and the message view model in case 36 each get their own L3.c_2 over
                // AppComponent.t(parent); only P3.b_2 also gets the saved state. Case 72 builds an
                // L3.a_2 over the same t.
                case 35 ->
                        (T) new P3.b_2(
                                new L3.c_2(
                                        AppComponent.t(appComponent.parent),
                                        new t5.a_2()),
                                appComponent.owner,
                                new t5.a_2());
                case 36 ->
                        (T) new co.torravel.mivemex.message.view.o_2(
                                new L3.c_2(
                                        AppComponent.t(appComponent.parent),
                                        new t5.a_2()));
                // The block form is needed because the view model must be built, then passed to
                // injectGoalsViewModel, and only then yielded. The two J9.i_2 objects, and the two
                // J9.g_2 objects each with its own H9.e_2, are built separately from identical
                // inputs, and h_2.get() is read three times.
                case 37 -> {
                    L9.k_2 viewModel = new L9.k_2(
                            new J9.i_2(appComponent.parent.h_2.get()),
                            new J9.i_2(appComponent.parent.h_2.get()),
                            new J9.g_2(
                                    appComponent.parent.j1(),
                                    appComponent.parent.y1(),
                                    new H9.e_2(
                                            appComponent.parent.j1(),
                                            appComponent.parent.u1())),
                            new J9.g_2(
                                    appComponent.parent.j1(),
                                    appComponent.parent.y1(),
                                    new H9.e_2(
                                            appComponent.parent.j1(),
                                            appComponent.parent.u1())),
                            appModule.h_2.get());
                    // Must follow construction. The y field is set only after the constructor has
                    // finished, so code in the L9.k_2 constructor cannot see that value.
                    AppComponent2.injectGoalsViewModel(appComponent, viewModel);
                    yield (T) viewModel;
                }
                // Key "q5.G" maps here, to conversation.viewmodel.G_2, built from
                // activityLogDetails, activityLogEditor and o0() directly.
                case 38 ->
                        (T) new conversation.viewmodel.G_2(
                                AppComponent2.activityLogDetails(appComponent),
                                AppComponent2.activityLogEditor(appComponent),
                                appModule.o0());
                // C9.a_2 is built like the one in loginUseCase. Y1() is passed both inside it and
                // directly, followed by static J, K0() and i.get().
                case 39 ->
                        (T) new C5.q_2(
                                new C9.a_2(
                                        appModule.Y1(),
                                        appModule.X1(),
                                        appModule.y1()),
                                appModule.Y1(),
                                AppComponent.J(appModule),
                                appModule.K0(),
                                appModule.i.get());
                case 40 ->
                        (T) new X9.a_2(
                                AppComponent.H(appModule),
                                AppComponent2.goalsUseCase(appComponent),
                                AppComponent.I(appModule),
                                AppComponent2.goalsListUseCase(appComponent),
                                AppComponent.D(appModule),
                                appModule.c1(),
                                AppComponent2.profileUseCase(appComponent),
                                new Q9.i_2(
                                        new t5.a_2(),
                                        appComponent.parent.c1(),
                                        AppComponent.H(appComponent.parent),
                                        AppComponent.I(appComponent.parent)),
                                appModule.C.get(),
                                new Pc.d_2(),
                                new Ah.b_2(),
                                new W_2(),
                                AppComponent2.contextFormatter(appComponent),
                                AppComponent2.linkOpener(appComponent),
                                new t5.a_2(),
                                appComponent.owner);
                case 41 ->
                        (T) new n9.a_2(
                                appModule.C.get(),
                                appComponent.owner);
                case 42 ->
                        (T) new u9.e_2(
                                new H7.h(
                                        new t5.a_2(),
                                        appModule.a1(),
                                        appModule.n1()));
                case 43 ->
                        (T) new G9.f_2(
                                appModule.c1(),
                                new t5.a_2(),
                                appModule.C.get());
                // The only case that reads AppComponent.M. It also takes
                // professionalReviewsUseCase, whose da.b_2 reads y1().
                case 44 ->
                        (T) new la.e_2(
                                appModule.c1(),
                                new t5.a_2(),
                                AppComponent.M(appModule),
                                appModule.C.get(),
                                AppComponent2.professionalReviewsUseCase(appComponent));
                // Four profile objects come from helpers and inline construction: ra.d_2, ra.h,
                // ra.k_2 and ra.b_2. K is read directly and again inside ra.h, ra.k_2 and ra.b_2.
                case 45 ->
                        (T) new ya.h(
                                AppComponent.K(appModule),
                                AppComponent2.profileUseCase(appComponent),
                                AppComponent2.profileDetailsUseCase(appComponent),
                                new ra.k_2(
                                        new t5.a_2(),
                                        appComponent.parent.c1(),
                                        appComponent.parent.y1(),
                                        AppComponent.K(appComponent.parent)),
                                AppComponent2.profileSummaryUseCase(appComponent),
                                appModule.c1(),
                                appModule.C.get(),
                                appComponent.owner);
                case 46 ->
                        (T) new Pa.c_2(
                                appModule.m1(),
                                new F9.b_2(),
                                new ComposeNodeUtils());
                // Ua.A_2 takes ten arguments. resourceHelper() gives it its own Zb.e_2, and
                // summaryUseCase its own w6.b_2.
                case 47 ->
                        (T) new Ua.A_2(
                                appModule.c1(),
                                appModule.U0(),
                                appModule.H0(),
                                appModule.w0(),
                                appModule.X0(),
                                appModule.T1(),
                                appComponent.resourceHelper(),
                                AppComponent2.summaryUseCase(appComponent),
                                appModule.O0(),
                                appModule.o0());
                // W1() reaches this view model directly, inside pc.c_2 and inside
                // waterIntakeGoalUseCase. stateFlagUseCase adds a k0_2 over static W.
                case 48 ->
                        (T) new co.torravel.mivemex.waterintakelog.view.a_2(
                                appModule.W1(),
                                appModule.T1(),
                                new pc.c_2(
                                        appModule.W1(),
                                        appModule.q1(),
                                        appModule.Y1()),
                                AppComponent2.waterIntakeGoalUseCase(appComponent),
                                appModule.K0(),
                                appModule.C.get(),
                                AppComponent2.stateFlagUseCase(appComponent));
                // The account-status and Xa.e_2 helpers both read c1() again, on top of the direct
                // c1() argument, and the account-status helper also reads q0().
                case 49 ->
                        (T) new Ya.g_2(
                                appModule.i.get(),
                                AppComponent2.accountStatusUseCase(appComponent),
                                appModule.c1(),
                                AppComponent2.gympassSubscriptionUseCase(appComponent),
                                appModule.E1(),
                                new t5.a_2());
                // lb.o_2 takes 17 arguments under key "lb.o". Q9.i_2 and ra.k_2 are built as in
                // cases 40 and 45, and z5.k_2 as in cases 7 and 27.
                case 50 ->
                        (T) new lb.o_2(
                                new t5.a_2(),
                                AppComponent.H(appModule),
                                AppComponent.I(appModule),
                                appModule.c1(),
                                new Q9.i_2(
                                        new t5.a_2(),
                                        appComponent.parent.c1(),
                                        AppComponent.H(appComponent.parent),
                                        AppComponent.I(appComponent.parent)),
                                AppComponent2.profileUseCase(appComponent),
                                AppComponent2.profileEventsUseCase(appComponent),
                                appModule.E1(),
                                appModule.b1(),
                                new ra.k_2(
                                        new t5.a_2(),
                                        appComponent.parent.c1(),
                                        appComponent.parent.y1(),
                                        AppComponent.K(appComponent.parent)),
                                AppComponent.K(appModule),
                                AppComponent.D(appModule),
                                new a0.l_2(),
                                new Yb.e_2(),
                                new Ah.b_2(),
                                new z5.k_2(
                                        new t5.a_2(),
                                        appComponent.parent.c1()),
                                appComponent.owner);
                // Takes only the saved state; case 62 builds c8.a_2 the same way.
                case 51 ->
                        (T) new fb.d_2(appComponent.owner);
                case 52 ->
                        (T) new t6.x_2(
                                AppComponent2.privaVexLocalReader(appComponent),
                                AppComponent2.privaVexLocalWriter(appComponent),
                                appModule.K0(),
                                appComponent.owner,
                                appModule.v0());
                case 53 ->
                        (T) new physicalactivity.viewmodel.F_2(
                                AppComponent2.planNotesReader(appComponent),
                                AppComponent2.planNotesUseCase(appComponent),
                                appModule.K0());
                // Z3.Z_2 ends with C1(), the same accessor case 5 passes to Z3.x_2.
                case 54 ->
                        (T) new Z3.Z_2(
                                new Zb.d_2(
                                        appComponent.resourceHelper()),
                                AppComponent2.weeklyStateUseCase(appComponent),
                                AppComponent2.settingsContextHelper(appComponent),
                                AppComponent2.preferenceFlagUseCase(appComponent),
                                appModule.C1());
                // Takes no dependencies; case 60 is the other view model built with an empty
                // constructor.
                case 55 ->
                        (T) new w7.y_2();
                case 56 ->
                        (T) new Yb.m_2(
                                appModule.Z0(),
                                appModule.K0());
                case 57 ->
                        (T) new Gb.y_2(
                                appModule.c1(),
                                appModule.z1(),
                                AppComponent.S(appModule),
                                AppComponent2.challengeProgressUseCase(appComponent),
                                AppComponent2.challengeListUseCase(appComponent),
                                appModule.K0(),
                                appModule.C.get());
                // U_2 is the class imported from Gb and is registered under key "Gb.U".
                case 58 ->
                        (T) new U_2(
                                appModule.z1(),
                                AppComponent2.challengeDetailsUseCase(appComponent),
                                AppComponent2.challengeRewardsUseCase(appComponent),
                                appModule.c1(),
                                appModule.C.get());
                // The AuthService is created from g0.get(), not from the r.get() that the static
                // helpers use. Case 66 creates its three services from g0.get() as well.
                case 59 -> {
                    AuthService service = (AuthService) RetrofitCreator.e(
                            appModule.g0.get(),
                            "retrofit",
                            AuthService.class,
                            "create(...)");
                    // account.SessionAuthenticator takes a second g0.get() read besides the one that built the service.
                    account.SessionAuthenticator authRepository = new account.SessionAuthenticator(
                            service,
                            appModule.g0.get(),
                            new t5.a_2());
                    Context context = appModule.applicationModule.context;
                    ComposeNodeUtils.g(context);
                    // Identity.getSignInClient returns a Google Identity SignInClient for this
                    // context, which signup2.SignInViewModel receives.
                    SignInClient signInClient = Identity.getSignInClient(context);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(signInClient, "getSignInClient(...)");
                    yield (T) new signup2.SignInViewModel(
                            authRepository,
                            signInClient,
                            appModule.i.get(),
                            AppComponent.F(appModule),
                            appComponent.owner,
                            appModule.C.get(),
                            AppComponent2.loginUseCase(appComponent),
                            appModule.O0(),
                            new i8.i_2(
                                    appComponent.parent.c1()),
                            appModule.A0());
                }
                case 60 ->
                        (T) new xb.g_2();
                case 61 ->
                        (T) new xb.h(appModule.C.get());
                case 62 ->
                        (T) new c8.a_2(appComponent.owner);
                // c8.f_2 receives static u then v, while the X7.b_2 inside it is given v then u.
                // Case 69 builds the same X7.b_2.
                case 63 ->
                        (T) new c8.f_2(
                                AppComponent.u(appModule),
                                AppComponent.v(appModule),
                                new X7.b_2(
                                        AppComponent.v(appComponent.parent),
                                        AppComponent.u(appComponent.parent),
                                        new t5.a_2(),
                                        appComponent.parent.G0()),
                                new t5.a_2(),
                                appModule.A0(),
                                appModule.C.get());
                // xb.j_2 takes q0() before G1(), and xb.n_2 in case 65 takes them the other way
                // round, so the two argument lists are not interchangeable.
                case 64 ->
                        (T) new xb.j_2(
                                appModule.q0(),
                                appModule.G1(),
                                appComponent.owner,
                                appModule.C.get(),
                                new t5.a_2());
                case 65 ->
                        (T) new xb.n_2(
                                appModule.G1(),
                                appModule.q0(),
                                appModule.C.get(),
                                new t5.a_2());
                // Builds xb.w_2 from sixteen locals in constructor order. The three services each
                // call g0.get() separately: PatientOnboardingService and LanguagesService inside
                // PatientOnboardingManagerImpl, and ValmeNoService inside d8.c_2.
                case 66 -> {
                    app.onboarding.PatientOnboardingManagerImpl onboardingRepository = new app.onboarding.PatientOnboardingManagerImpl(
                            (PatientOnboardingService) RetrofitCreator.e(
                                    appModule.g0.get(),
                                    "retrofit",
                                    PatientOnboardingService.class,
                                    "create(...)"),
                            (LanguagesService) RetrofitCreator.e(
                                    appModule.g0.get(),
                                    "retrofit",
                                    LanguagesService.class,
                                    "create(...)"),
                            new t5.a_2());
                    t5.a_2 dispatchers = new t5.a_2();
                    F2.B_2 formatter = new F2.B_2();
                    SavedStateHandle savedStateHandle = appComponent.owner;
                    d8.c_2 partnerRepository = new d8.c_2(
                            (ValmeNoService) RetrofitCreator.e(
                                    appModule.g0.get(),
                                    "retrofit",
                                    ValmeNoService.class,
                                    "create(...)"),
                            new t5.a_2());
                    l3.j_2 tracker = appModule.C.get();
                    V7.g_2 partnerReader = AppComponent.u(appModule);
                    nb.c_2 languageMapper = new nb.c_2();
                    kh.a_2 applicationModule = appModule.applicationModule;
                    Context context = applicationModule.context;
                    ComposeNodeUtils.g(context);
                    s3.g_2 localeHelper = new s3.g_2(context);
                    nb.a_2 countryMapper = new nb.a_2();
                    // O5.e_2 reads r0(), q0() and G0() from the parent. q0() is read again for
                    // accountStore right after, so it is called twice for this view model.
                    O5.e_2 registration = new O5.e_2(
                            new t5.a_2(),
                            appComponent.parent.r0(),
                            appComponent.parent.q0(),
                            appComponent.parent.G0());
                    L5.d_2 accountStore = appModule.q0();
                    s3.h localeStore = appModule.A0();
                    // nb.b_2 is built over p0(), while cases 69 and 70 build nb.d_2 over the same
                    // p0().
                    nb.b_2 preferenceMapper = new nb.b_2(appComponent.parent.p0());
                    ec.b_2 notifications = AppComponent.U(appModule);
                    // A second context read, passed as xb.w_2's last argument; localeHelper above
                    // keeps its own earlier read.
                    Context appContext = applicationModule.context;
                    ComposeNodeUtils.g(appContext);
                    yield (T) new xb.w_2(
                            onboardingRepository,
                            dispatchers,
                            formatter,
                            savedStateHandle,
                            partnerRepository,
                            tracker,
                            partnerReader,
                            languageMapper,
                            localeHelper,
                            countryMapper,
                            registration,
                            accountStore,
                            localeStore,
                            preferenceMapper,
                            notifications,
                            appContext);
                }
                // signup2.C_2 here and signup2.D_2 in case 68 each take only C.get().
                case 67 ->
                        (T) new signup2.C_2(appModule.C.get());
                case 68 ->
                        (T) new signup2.D_2(appModule.C.get());
                // signup2.G_2 repeats case 63's X7.b_2 and adds nb.d_2 over p0(), with the saved
                // state last.
                case 69 ->
                        (T) new signup2.G_2(
                                appModule.C.get(),
                                AppComponent.U(appModule),
                                appModule.A0(),
                                new X7.b_2(
                                        AppComponent.v(appComponent.parent),
                                        AppComponent.u(appComponent.parent),
                                        new t5.a_2(),
                                        appComponent.parent.G0()),
                                new t5.a_2(),
                                new nb.d_2(
                                        appComponent.parent.p0()),
                                appComponent.owner);
                // Hb.b_2 ends with a1(), the accessor that case 30 passes both directly and inside
                // H7.h.
                case 70 ->
                        (T) new Hb.b_2(
                                appModule.c1(),
                                AppComponent.J(appModule),
                                appModule.i.get(),
                                new nb.d_2(
                                        appComponent.parent.p0()),
                                appModule.C.get(),
                                appModule.a1());
                // v8.q_2 over b1(), b0() and a t5.a_2 is built as in case 5.
                case 71 ->
                        (T) new Z3.b0_2(
                                appModule.M0(),
                                appModule.O0(),
                                new v8.q_2(
                                        appComponent.parent.b1(),
                                        appComponent.parent.b0(),
                                        new t5.a_2()),
                                appModule.y1(),
                                new t5.a_2(),
                                appComponent.owner);
                // privavex.viewmodel.B_2 receives three T8 objects: T8.e_2 wrapping its own
                // T8.j_2, a second T8.j_2, and a T8.c_2. It is the only case that calls all four
                // of privaVexEntriesUseCase, privaVexContextUseCase, privaVexPhotoUseCase and
                // privaVexSyncUseCase.
                case 72 -> {
                    Pc.d_2 clock = new Pc.d_2();
                    T8.j_2 fileReader = new T8.j_2(
                            appComponent.parent.s0(),
                            appComponent.parent.Y0());
                    Context context = appComponent.parent.applicationModule.context;
                    ComposeNodeUtils.g(context);
                    // j6.n_2 alone reads seven parent accessors, among them u0() and s0(). j6.r_2,
                    // j6.c_2 and the direct u0() argument read those again.
                    yield (T) new privavex.viewmodel.B_2(
                            clock,
                            new T8.e_2(fileReader, context),
                            new T8.j_2(
                                    appComponent.parent.s0(),
                                    appComponent.parent.Y0()),
                            new T8.c_2(
                                    appComponent.parent.s0(),
                                    appComponent.parent.Y0()),
                            appModule.u0(),
                            appModule.S0(),
                            appComponent.owner,
                            new t5.a_2(),
                            AppComponent2.privaVexEntriesUseCase(appComponent),
                            AppComponent2.privaVexContextUseCase(appComponent),
                            new privavex.usecase.A_2(
                                    new t5.a_2(),
                                    appComponent.parent.R0()),
                            AppComponent2.privaVexPhotoUseCase(appComponent),
                            appModule.v0(),
                            appModule.n0(),
                            appModule.R0(),
                            new j6.n_2(
                                    new t5.a_2(),
                                    appComponent.parent.v0(),
                                    appComponent.parent.u0(),
                                    appComponent.parent.B0(),
                                    appComponent.parent.S0(),
                                    appComponent.parent.V0(),
                                    appComponent.parent.Y1(),
                                    appComponent.parent.s0()),
                            new j6.r_2(
                                    new t5.a_2(),
                                    appComponent.parent.u0(),
                                    appComponent.parent.s0()),
                            AppComponent.E(appModule),
                            AppComponent2.privaVexSyncUseCase(appComponent),
                            AppComponent.W(appModule),
                            appModule.K0(),
                            appModule.C.get(),
                            new j6.c_2(
                                    new t5.a_2(),
                                    appComponent.parent.R0(),
                                    appComponent.parent.u0()),
                            new L3.a_2(
                                    AppComponent.t(appComponent.parent),
                                    new t5.a_2()));
                }
                // Nb.p_2 gets i.get() and an s3.i_2 that holds y1() directly and inside t9.e_2,
                // plus x1(). x1() is also read by case 14.
                case 73 ->
                        (T) new Nb.p_2(
                                appModule.i.get(),
                                new s3.i_2(
                                        appComponent.parent.y1(),
                                        new t9.e_2(
                                                new t5.a_2(),
                                                appComponent.parent.y1()),
                                        appComponent.parent.x1(),
                                        new t5.a_2()));
                case 74 -> {
                    // The static read initializes the view model class before it is built.
                    Object instance = kc.s_2.I;
                    // rc.a_2, rc.c_2 and pc.e_2 are all built around W1(), which is also the first
                    // direct argument.
                    yield (T) new kc.s_2(
                            appModule.W1(),
                            appModule.V1(),
                            appModule.T1(),
                            appModule.K0(),
                            new rc.a_2(
                                    appComponent.parent.c1(),
                                    appComponent.parent.W1()),
                            new rc.c_2(
                                    appComponent.parent.W1()),
                            new pc.e_2(
                                    appComponent.parent.W1(),
                                    appComponent.parent.q1(),
                                    appComponent.parent.Y1(),
                                    new t5.a_2()),
                            appModule.R1(),
                            appModule.Q1(),
                            appModule.C.get());
                }
                // Reached for any index outside 0–74. The AssertionError carries the index, so the
                // bad value appears in the error.
                default ->
                        throw new AssertionError(
                                index);
            };
        }
    }

    public static final class Constants {

        public static final int FACTORY_COUNT = 0;
    }
}

package app.fitness;

import app.callbacks.DispatchFunction;

import app.functions.CallbackHandlers;

import app.ui.support.UiSupportUtils;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.tasks.Task;

import consent.ConsentRepository;

import kotlin.jvm.internal.Intrinsics;

import patient.PatientEntity;

import photo.FragmentPhotoPicker;

/**
 * The two fields hold different types depending on which method the instance is built for. a
 * expects a ConsentRepository and a PatientEntity; b expects a GoogleFitSignInConfig and a
 * Context; c expects a FragmentPhotoPicker and a kotlin.jvm.functions.Function0. Calling another method on the same
 * instance throws ClassCastException.
 */
public final class FitnessPermissionHandler implements xh.d_2, f.a_2, ze.a_2.a_3 {
   public final Object realSource;
   public final Object profileReadResolver;

   public FitnessPermissionHandler(Object realSource, Object profileReadResolver) {
      this.realSource = realSource;
      this.profileReadResolver = profileReadResolver;
   }

   @Override
   public final Object a() {
      ConsentRepository repository = (ConsentRepository)this.realSource;
      PatientEntity patient = (PatientEntity)this.profileReadResolver;
      return repository.dataSource.getPrivacyPolicyLiveData(patient);
   }

   @Override
   public final void b(Eh.b_2.a_2 emitter) {
      GoogleFitSignInConfig config = (GoogleFitSignInConfig)this.realSource;
      Context appContext = (Context)this.profileReadResolver;
      Intrinsics.checkNotNullParameter(config, "this$0");
      Intrinsics.checkNotNullParameter(appContext, "$appContext");
      FitnessOptions fitnessOptions = config.fitnessOptions;
      GoogleSignInAccount account = GoogleSignIn.getAccountForExtension(appContext, fitnessOptions);
      Intrinsics.checkNotNullExpressionValue(account, "getAccountForExtension(...)");
      // Sign-out is attempted only when the account already holds the fitness permissions.
      // Otherwise the emitter's b is called at once and no task is started.
      if (GoogleSignIn.hasPermissions(account, fitnessOptions)) {
         Task task = GoogleSignIn.getClient(appContext, config.createSignInOptions()).signOut();
         // Both listeners are attached to the same sign-out task, so the emitter hears back on
         // either outcome.
         task.addOnFailureListener(new CallbackHandlers(emitter, 2));
         task.addOnSuccessListener(new PickerResultListener(new DispatchFunction(emitter, 7)));
      } else {
         emitter.b();
      }

   }

   @Override
   public final void c(Object result) {
      FragmentPhotoPicker picker = (FragmentPhotoPicker)this.realSource;
      kotlin.jvm.functions.Function0 onPermissionDenied = (kotlin.jvm.functions.Function0)this.profileReadResolver;
      Boolean isGranted = (Boolean)result;
      Intrinsics.checkNotNullParameter(picker, "this$0");
      Intrinsics.checkNotNullParameter(onPermissionDenied, "$onPermissionDenied");
      Intrinsics.checkNotNullParameter(isGranted, "isGranted");
      // Only a denial calls onPermissionDenied. A grant clears the camera launcher's callback
      // instead.
      if (isGranted) {
         UiSupportUtils.clearCallback(picker.cameraLauncher);
      } else {
         onPermissionDenied.invoke();
      }

   }
}

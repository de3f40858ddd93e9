package app.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.tasks.Task;

import consent.ConsentRepository;

import kotlin.jvm.internal.Intrinsics;

import co.torravel.mivemex.patient.data.local.PatientEntity;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import kotlin.Unit;

import photo.FragmentPhotoPicker;

/**
 * The two fields hold different types depending on which method the instance is built for.
 * execute expects a ConsentRepository and a PatientEntity; subscribe expects a
 * GoogleFitSignInConfig and a Context; onActivityResult expects a FragmentPhotoPicker and a
 * kotlin.jvm.functions.Function0. Calling another method on the same
 * instance throws ClassCastException.
 */
public final class FitnessPermissionHandler implements io.reactivex.rxjava3.core.CompletableOnSubscribe, androidx.activity.result.ActivityResultCallback, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection {
   public final Object realSource;
   public final Object profileReadResolver;

   public FitnessPermissionHandler(Object realSource, Object profileReadResolver) {
      this.realSource = realSource;
      this.profileReadResolver = profileReadResolver;
   }

   @Override
   public final Object execute() {
      ConsentRepository repository = (ConsentRepository)this.realSource;
      PatientEntity patient = (PatientEntity)this.profileReadResolver;
      return repository.dataSource.getPrivacyPolicyLiveData(patient);
   }

   @Override
   public final void subscribe(CompletableEmitter emitter) {
      GoogleFitSignInConfig config = (GoogleFitSignInConfig)this.realSource;
      Context appContext = (Context)this.profileReadResolver;
      Intrinsics.checkNotNullParameter(config, "this$0");
      Intrinsics.checkNotNullParameter(appContext, "$appContext");
      FitnessOptions fitnessOptions = config.getFitnessOptions();
      GoogleSignInAccount account = GoogleSignIn.getAccountForExtension(appContext, fitnessOptions);
      Intrinsics.checkNotNullExpressionValue(account, "getAccountForExtension(...)");
      // Sign-out is attempted only when the account already holds the fitness permissions.
      // Otherwise the emitter completes at once and no task is started.
      if (GoogleSignIn.hasPermissions(account, fitnessOptions)) {
         Task task = GoogleSignIn.getClient(appContext, config.createSignInOptions()).signOut();
         // Both listeners are attached to the same sign-out task, so the emitter hears back on
         // either outcome.
         // An error the emitter no longer takes goes to RxJavaPlugins.onError.
         task.addOnFailureListener(e -> {
            if (!emitter.tryOnError(e)) {
               RxJavaPlugins.onError(e);
            }
         });
         task.addOnSuccessListener(new PickerResultListener(ignored -> {
            emitter.onComplete();
            return Unit.INSTANCE;
         }));
      } else {
         emitter.onComplete();
      }

   }

   @Override
   public final void onActivityResult(Object result) {
      FragmentPhotoPicker picker = (FragmentPhotoPicker)this.realSource;
      kotlin.jvm.functions.Function0 onPermissionDenied = (kotlin.jvm.functions.Function0)this.profileReadResolver;
      Boolean isGranted = (Boolean)result;
      Intrinsics.checkNotNullParameter(picker, "this$0");
      Intrinsics.checkNotNullParameter(onPermissionDenied, "$onPermissionDenied");
      Intrinsics.checkNotNullParameter(isGranted, "isGranted");
      // Only a denial calls onPermissionDenied. A grant launches the camera instead.
      if (isGranted) {
         androidx.activity.result.ActivityResultLauncherKt.launch(picker.getCameraLauncher(), null);
      } else {
         onPermissionDenied.invoke();
      }

   }
}

/*
 * Sets up a navigation argument as nullable, typed with NavType.k, and defaulting to the value
 * held in the given sign-in args.
 */
package signup.navigation;

import androidx.navigation.NavArgument;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import units.Unit2;

public final class NavArgumentConfigurer implements Function1 {

    public final int mode;

    public final SignInRoute.SignIn.SignInArgs defaultSignInArgs;

    public NavArgumentConfigurer(SignInRoute.SignIn.SignInArgs signInArgs, int mode) {
        this.mode = mode;
        this.defaultSignInArgs = signInArgs;
    }

    @Override
    public final Object invoke(Object obj) {
        NavType navType = NavType.k;
        int mode = this.mode;
        SignInRoute.SignIn.SignInArgs signInArgs = this.defaultSignInArgs;
        NavArgumentBuilder argumentBuilder = (NavArgumentBuilder) obj;
        // Both branches run the same steps, so any mode, such as 0 or 1, gives the same argument
        // setup.
        switch (mode) {
            case 0: {
                // Throws NullPointerException if either the captured args or the builder is null,
                // before anything is changed.
                Intrinsics.checkNotNullParameter(signInArgs, "$defaultSignInArgs");
                Intrinsics.checkNotNullParameter(argumentBuilder, "$this$navArgument");
                NavArgument.Builder builder = argumentBuilder.builder;
                // Type and nullability are written straight into the underlying
                // NavArgument.Builder, while the default goes through setDefaultValue.
                builder.type = (NavType<Object>) (NavType) navType;
                builder.isNullable = true;
                argumentBuilder.setDefaultValue(signInArgs.value);
                // The Unit2 singleton serves as the lambda's no-value result.
                return Unit2.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter(signInArgs, "$defaultSignInArgs");
                Intrinsics.checkNotNullParameter(argumentBuilder, "$this$navArgument");
                NavArgument.Builder builder = argumentBuilder.builder;
                builder.type = (NavType<Object>) (NavType) navType;
                builder.isNullable = true;
                argumentBuilder.setDefaultValue(signInArgs.value);
                return Unit2.INSTANCE;
            }
        }
    }
}

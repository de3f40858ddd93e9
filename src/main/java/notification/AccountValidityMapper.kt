package notification

import co.torravel.mivemex.exceptions.InvalidAccountException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

/** Completes for an account that is a professional's or a patient's; any other fails with InvalidAccountException. */
object AccountValidityMapper : Function<Boolean, Completable> {
    override fun apply(isValid: Boolean): Completable =
        if (isValid) Completable.complete() else Completable.error(InvalidAccountException())
}

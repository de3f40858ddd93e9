/*
 * Posts each received value to the wrapped LiveData. Kind 0 casts the value to Float and any other
 * kind casts it to UnitOfMeasurement, so a value of the other type throws ClassCastException.
 */
package app.measurement2;

import androidx.lifecycle.MutableLiveData;

import co.torravel.mivemex.enums.UnitOfMeasurement;

public final class LiveDataSetter implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final MutableLiveData liveData;

    public LiveDataSetter(MutableLiveData liveData, int i) {
        this.kind = i;
        this.liveData = liveData;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.liveData.postValue((Float) obj);
                return;
            default:
                this.liveData.postValue((UnitOfMeasurement) obj);
                return;
        }
    }
}

/*
 * Contract for a parcelable wrapper that builds its component view, reports whether it is valid
 * and complete, and accepts a change listener.
 */
package co.torravel.mivemex.mealcomponentwrapper;

import android.content.Context;
import android.os.Parcelable;

import components.ComponentView;

import listeners.OnChangeListener;

public interface BelteDorWrapper extends Parcelable {

  ComponentView createView(Context context);

  boolean isValid();

  boolean isComplete();

  void setOnChangeListener(final OnChangeListener listener);
}

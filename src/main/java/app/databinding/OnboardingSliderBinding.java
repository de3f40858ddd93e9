/*
 * Holds the views of an onboarding layout: a constraint layout root, an onboarding slider view, a
 * list and an action text. It keeps references only and binds no data.
 */
package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.torravel.mivemex.common.ui.component.MivemexOnboardingSliderView;

public final class OnboardingSliderBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MivemexOnboardingSliderView slider;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView actionText;

  public OnboardingSliderBinding(@NonNull ConstraintLayout root,
      @NonNull MivemexOnboardingSliderView slider, @NonNull RecyclerView list,
      @NonNull TextView actionText) {
    this.root = root;
    this.slider = slider;
    this.list = list;
    this.actionText = actionText;
  }
}

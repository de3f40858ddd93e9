/*
 * Maps a bitmap emitted by an RxJava stream into a menu entry that pairs a gender-labelled avatar
 * with the given profile's name.
 */
package patientmenu

import android.graphics.Bitmap
import io.reactivex.rxjava3.functions.Function
import app.patientmenu.gender.GenderLabelFactory
import co.torravel.mivemex.enums.Gender
import professional.ProfessionalProfile

class AvatarEntryMapper(
  val patient: ProfessionalProfile
) : Function<Bitmap, GetPatientMenuEntriesUseCase.ProfessionalWithUiDrawable> {
  override fun apply(it: Bitmap): GetPatientMenuEntriesUseCase.ProfessionalWithUiDrawable {
    val name: String = patient.name
    val avatarUrl = patient.getAvatarFullUrl()
    val gender: Gender = patient.gender
    // The avatar label is built from the profile's full avatar URL and its gender.
    return GetPatientMenuEntriesUseCase.ProfessionalWithUiDrawable(
      avatar = GenderLabelFactory.createGenderLabel(avatarUrl, gender),
      patientName = name
    )
  }
}

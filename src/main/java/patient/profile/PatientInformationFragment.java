/*
 * Shows a patient's gender, birth date, residence, email and phone number as five icon rows.
 * onCreate reads the values from the arguments bundle, and onViewCreated finds each row and fills
 * its icon, label and value through bindRow, so the arguments must be set before onCreate runs.
 */
package patient.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.text.StringUtils;
import co.torravel.mivemex.R;
import co.torravel.mivemex.enums.Gender;

import com.mikepenz.iconics.view.IconicsImageView;

import com.mikepenz.iconics.IconicsDrawable;

public class PatientInformationFragment extends InjectableFragment {
    public View genderView;
    public View birthDateView;
    public View residenceView;
    public View emailView;
    public View phoneView;

    public Gender gender;
    public String birthDate;
    public String residence;
    public String email;
    public String phoneNumber;

    public PatientInformationFragment() { }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt gives 0 when the key is absent, so fromCode receives 0 in that case.
        gender = Gender.fromCode(
                getArguments().getInt("information_fragment.extra_patient_gender")
        );
        // Missing string arguments stay null, and the row then shows empty text.
        birthDate = getArguments().getString("information_fragment.extra_patient_birth_date");
        residence = getArguments().getString("information_fragment.extra_patient_residence");
        email = getArguments().getString("information_fragment.extra_patient_email");
        // Defaults to an empty string, which onViewCreated then turns into a dash.
        phoneNumber = getArguments().getString(
                "information_fragment.extra_patient_phone_number",
                ""
        );
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_patient_information, container, false);
    }

    @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        genderView = view.findViewById(R.id.linear_layout_item_gender);
        birthDateView = view.findViewById(R.id.linear_layout_item_birth_date);
        residenceView = view.findViewById(R.id.linear_layout_item_residence);
        emailView = view.findViewById(R.id.linear_layout_item_email);
        phoneView = view.findViewById(R.id.linear_layout_item_phone_number);


        // gender must be non-null here; any value other than MALE or FEMALE gets the transgender
        // icon and the gender_other label.
        if (gender.equals(Gender.MALE)) {
            bindRow(genderView, "cmd-gender-male", getString(R.string.gender), getResources().getString(R.string.gender_male));
        } else if (gender.equals(Gender.FEMALE)) {
            bindRow(genderView, "cmd-gender-female", getString(R.string.gender), getResources().getString(R.string.gender_female));
        } else {
            bindRow(genderView, "cmd-gender-transgender", getString(R.string.gender), getResources().getString(R.string.gender_other));
        }

        bindRow(birthDateView, "cmd-calendar-range", getString(R.string.birth_date), birthDate);
        bindRow(residenceView, "cmd-map-marker", getString(R.string.residence), residence);
        bindRow(emailView, "cmd-email-outline", getString(R.string.email), email);

        // Blank numbers become an en dash, so this row never shows an empty value; the other rows
        // have no such placeholder.
        phoneNumber = StringUtils.isBlank(phoneNumber) ? "\u2013" : phoneNumber;
        bindRow(phoneView, "cmd-phone", getString(R.string.phone_number), phoneNumber);
    }

    /**
     * Each row view must contain img_v_icon, txtv_title and txtv_content; icon is an Iconics icon
     * name such as cmd-phone.
     */
    public final void bindRow(View view, String icon, String title, String content) {
        IconicsImageView imgvIcon;

        imgvIcon = view.findViewById(R.id.img_v_icon);
        TextView txtvTitle = view.findViewById(R.id.txtv_title);
        TextView txtvContent = view.findViewById(R.id.txtv_content);

        // getContext here is the wrapped context from InjectableFragment.
        IconicsDrawable iconDrawable = new IconicsDrawable(getContext(), icon);
        // Icons take the accent color and the icon_big size from resources.
        iconDrawable.colorRes(R.color.accent);
        iconDrawable.sizeRes(R.dimen.icon_big);


        imgvIcon.setIcon(iconDrawable);
        txtvTitle.setText(title);
        txtvContent.setText(content);
    }
}

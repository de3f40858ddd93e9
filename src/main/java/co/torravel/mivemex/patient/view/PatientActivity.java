/*
 * Shows one patient's profile to a professional: avatar, name, subtitle, tags, and a pager with an
 * information page and conversation pages. onCreate loads the patient from the local database by
 * the id in the launch extras and closes with a toast when no row is found. Otherwise it queues
 * PatientUpdateService to refresh that patient. While the activity is resumed, UpdateReceiver
 * listens for the service's broadcast and either redraws the header from the stored row or, on
 * result code 2, opens the dashboard. When the current professional is enabled, a floating menu
 * offers one button per conversation category, each opening a new conversation of that category
 * for this patient.
 */
package co.torravel.mivemex.patient.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.JobIntentService;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.R;
import co.torravel.mivemex.conversation.view.ProfessionalConversationActivity;
import co.torravel.mivemex.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.mivemex.enums.ConversationCategory;
import co.torravel.mivemex.patient.data.local.PatientEntity;
import co.torravel.mivemex.patient.data.local.TaggedPatientDao;
import co.torravel.mivemex.patient.service.PatientUpdateService;
import app.database2.MivemexDatabase;
import com.mikepenz.iconics.IconicsDrawable;
import co.torravel.mivemex.patient.data.local.PatientTagLink;
import app.shared.BaseRecord;
import presenter.PatientPresenter;
import professional.ProfessionalProfile;
import patient.profile.ConversationsFragment;
import patient.profile.DispatchingClickListener;
import patient.profile.InjectableActivity;
import patient.profile.PatientInformationFragment;
import profile.TagAdapter;
import org.greenrobot.greendao.query.QueryBuilder;
import app.android.ResourceStrings;
import app.systemevents.BroadcastHelper;
import app.tag.TagEntity;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.JustifyContent;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.util.ArrayList;
import java.util.List;
import co.torravel.mivemex.enums.PatientProfilePageType;

public class PatientActivity extends InjectableActivity {

    /**
     * Registered in onResume and unregistered in onPause, so results that arrive while paused are
     * not seen.
     */
    public UpdateReceiver updateReceiver;

    public static final int NO_EXTRA = 0;

    public ViewPager viewPager;
    public FloatingActionMenu menu;
    public ImageView avatarView;
    public TextView nameView;
    public TextView subtitleView;
    public RecyclerView tagsView;

    /**
     * Rebuilt from the stored row in onResume and in UpdateReceiver; the pager and the click
     * listeners read the patient through it.
     */
    public PatientPresenter patientPresenter;

    /**
     * The last conversations page created or attached by the adapter, or null before one exists;
     * onResume reloads it.
     */
    public ConversationsFragment currentFragment;

    /**
     * Read only by onResume and never assigned in this class; the other methods take the session
     * from the Application instead.
     */
    public MivemexDatabase mivemexDatabase;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_patient);

        viewPager = findViewById(R.id.conversations_list_view_pager);
        menu = findViewById(R.id.conversations_list_menu);
        avatarView = findViewById(R.id.conversations_list_avatar);
        nameView = findViewById(R.id.conversations_list_name);
        subtitleView = findViewById(R.id.conversations_list_subtitle);
        tagsView = findViewById(R.id.flexible_tags);

        updateReceiver = new UpdateReceiver();

        PatientPagerAdapter patientPagerAdapter = new PatientPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(patientPagerAdapter);

        Toolbar toolbar = findViewById(R.id.conversations_list_toolbar);
        toolbar.setNavigationOnClickListener(new DispatchingClickListener(this, 0));

        TabLayout tabLayout = findViewById(R.id.conversations_list_tabs);
        // Tab titles come from PatientPagerAdapter.getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        BaseRecord patientRecord = null;

        Bundle extras = getIntent().getExtras();
        int pagerIndex = 0;
        if (extras != null && !extras.isEmpty()) {
            // Defaults to page 0 when the extra is missing.
            pagerIndex = extras.getInt("patient_activity.extra_pager_pager",0);
            // Defaults to -1 when absent, which loads no row and leads to the not-found toast
            // below.
            long patientId = extras.getLong("patient_activity.extra_patient_id",-1L);
            final Application application = (Application) getApplicationContext();
            patientRecord = (PatientEntity) application.getSession().patientDao.load(patientId);

            if(patientRecord!=null) {
                Long patientRecordId = patientRecord.recordId;
                // The stored record's id is sent so the service refreshes and reports on the same
                // row this screen shows.
                Intent patientUpdateService = new Intent(this, PatientUpdateService.class);
                patientUpdateService.putExtra("service.patient.update_extra_patient_id", patientRecordId);
                // enqueueWork expects the same job id on every call for a given service class, so
                // this value must not vary between launches.
                JobIntentService.enqueueWork(this, PatientUpdateService.class, 22242, patientUpdateService);
            }

        }

        // Reached both when the intent has no extras and when the id matches no stored patient.
        if(patientRecord == null) {
            Toast.makeText(this,R.string.patient_not_found, Toast.LENGTH_SHORT).show();
            // Finishing inside onCreate skips onStart and onResume, so onResume never runs with a
            // null presenter.
            finish();
            return;
        }

        patientPresenter = new PatientPresenter(this, (PatientEntity) patientRecord);

        // Set after the adapter is attached, so the index refers to an existing page.
        viewPager.setCurrentItem(pagerIndex);

        loadTags();
        loadAvatar(patientPresenter);
        nameView.setText(patientPresenter.patient.name);
        subtitleView.setText(patientPresenter.getSubtitle());

        // Only enabled professionals get the menu for starting conversations.
        if (ProfessionalProfile.getCurrentProfessional(this).isEnabled == true) {

            menu.setVisibility(View.VISIBLE);

            menu.setMenuButtonColorNormalResId(R.color.primary_subtle);
            menu.setIconAnimated(false);
            // The menu's own toggle is replaced so the icon can swap between envelope and back
            // arrow.
            menu.setOnMenuButtonClickListener(v -> toggleMenuIcon());

            ImageView emailIconView = menu.getMenuIconView();
            IconicsDrawable envelope = new IconicsDrawable(this, "cmd-email-outline");
            envelope.color(ContextCompat.getColor(this, android.R.color.white));
            envelope.sizeRes(R.dimen.fab_icon_size);
            emailIconView.setImageDrawable(envelope);

            //Set up and add options buttons
            for (ConversationCategory category : ConversationCategory.valuesWithoutPrivaVex()) {

                //Set label text
                FloatingActionButton cat = new FloatingActionButton(this);
                // Builds the string resource name from the enum names, inserting an underscore
                // between a lowercase and an uppercase letter and then lowercasing. For example,
                // ConversationCategory becomes conversation_category, so MEAL_PLAN looks up
                // enum_conversation_category_meal_plan.
                String label = ResourceStrings.getStringByName(this, "enum_" + ConversationCategory.class.getSimpleName().replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase() + "_" + category.name().toLowerCase());
                cat.setLabelText(label);

                //Set color
                Integer color =
                        (category.equals(ConversationCategory.MEAL_PLAN) ? ContextCompat.getColor(this, R.color.mpl) :
                                (category.equals(ConversationCategory.FOOD_DIARY) ? ContextCompat.getColor(this, R.color.fkd) :
                                        (category.equals(ConversationCategory.APPOINTMENT) ? ContextCompat.getColor(this, R.color.apt) :
                                                (category.equals(ConversationCategory.FOLLOW_UP) ? ContextCompat.getColor(this, R.color.fup) :
                                                        (category.equals(ConversationCategory.QUESTION) ? ContextCompat.getColor(this, R.color.qst) :
                                                                null
                                                        )))));
                // MEAL_PLAN, FOOD_DIARY, APPOINTMENT, FOLLOW_UP and QUESTION each take their own
                // color resource.
                cat.setColorNormal(color);

                cat.setColorPressed(ContextCompat.getColor(this, android.R.color.white));
                cat.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));

                cat.setButtonSize(FloatingActionButton.SIZE_MINI);

                //Set icon
                IconicsDrawable icon = category.equals(ConversationCategory.MEAL_PLAN) ? new IconicsDrawable(this, "cmd-clipboard-text") :
                        (category.equals(ConversationCategory.FOOD_DIARY) ? new IconicsDrawable(this, "cmd-food-apple") :
                                (category.equals(ConversationCategory.APPOINTMENT) ? new IconicsDrawable(this, "cmd-calendar-clock") :
                                        (category.equals(ConversationCategory.FOLLOW_UP) ? new IconicsDrawable(this, "cmd-account-multiple") :
                                                (category.equals(ConversationCategory.QUESTION) ? new IconicsDrawable(this, "cmd-help") :
                                                        null
                                                ))));

                // The icon follows the same five-way category choice as the color above.
                icon.color(ContextCompat.getColor(this, android.R.color.white));
                icon.sizeRes(R.dimen.fab_icon_size);
                cat.setImageDrawable(icon);

                cat.setPadding(1, 1, 1, 1);

                // Each button carries its own category, which the listener passes on to the
                // conversation screen.
                cat.setOnClickListener(new CategoryClickListener(category));

                menu.addMenuButton(cat);

            }
        }

    }

    /**
     * Lays the tags out left to right, wrapping to new lines. It queries this patient's link rows,
     * then loads each linked tag by its id. An empty result sets a null adapter, so tags shown
     * earlier disappear when the patient has none left.
     */
    public final void loadTags() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        tagsView.setLayoutManager(flexboxLayoutManager);

        ArrayList<TagEntity> tagsEntities = new ArrayList<>();

        final Application application = (Application) getApplicationContext();
        final MivemexDatabase mivemexDatabase = application.getSession();
        Long patientId = patientPresenter.patient.recordId;
        TaggedPatientDao taggedPatientDao = mivemexDatabase.taggedPatientDao;
        QueryBuilder<PatientTagLink> query = QueryBuilder.internalCreate(taggedPatientDao);
        query.where(TaggedPatientDao.Properties.PatientId.eq(patientId));
        List<PatientTagLink> taggedPatientEntities = query.list();
        for(PatientTagLink taggedPatientEntity : taggedPatientEntities){
            Long tagId = taggedPatientEntity.tagId;
            TagEntity tagEntity = (TagEntity) mivemexDatabase.tagDao.load(tagId);
            tagsEntities.add(tagEntity);
        }

        if(!tagsEntities.isEmpty()) {
            TagAdapter tagAdapter = new TagAdapter(tagsEntities);
            tagsView.setAdapter(tagAdapter);
        } else {
            tagsView.setAdapter(null);
        }

    }

    /**
     * Opens or closes the menu without animation and swaps the main icon to match: a back arrow
     * while open, an envelope while closed.
     */
    public final void toggleMenuIcon() {
        if (menu.isOpened()) {
            menu.close(false);
            ImageView emailIconView = menu.getMenuIconView();
            IconicsDrawable envelope = new IconicsDrawable(this);
            envelope.icon(CommunityMaterial.Icon.cmd_email_outline);
            envelope.color(ContextCompat.getColor(this, android.R.color.white));
            envelope.sizeRes(R.dimen.fab_icon_size);
            emailIconView.setImageDrawable(envelope);
        } else {
            menu.open(false);
            ImageView backIconView = menu.getMenuIconView();
            IconicsDrawable chevron = new IconicsDrawable(this);
            chevron.icon(CommunityMaterial.Icon.cmd_arrow_left);
            chevron.color(ContextCompat.getColor(this, android.R.color.white));
            chevron.sizeRes(R.dimen.fab_icon_size);
            backIconView.setImageDrawable(chevron);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the toolbar's home button, acts as Back.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilds the presenter from the stored row so later reads see changes saved while
        // paused; the header views are redrawn only by UpdateReceiver.
        PatientEntity nutritionist = (PatientEntity) mivemexDatabase.patientDao.load(patientPresenter.patient.recordId);
        patientPresenter = new PatientPresenter(this, nutritionist);
        BroadcastHelper.register(this, updateReceiver, "service.patient.update");

        if(currentFragment != null) {
            currentFragment.loadConversations();
            // Closing the menu here resets its icon when returning from a conversation opened
            // through it.
            if (menu.isOpened()) {
                toggleMenuIcon();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        BroadcastHelper.unregister(this, updateReceiver);
    }

    /**
     * A stored avatar is drawn locally with rounded corners. Without one, Glide loads a bitmap
     * using the patient's email as its model, and the bitmap is rounded and ringed when it
     * arrives.
     */
    public final void loadAvatar(PatientPresenter patient) {
        if (patient.patient.avatar != null) {
            // Draws the avatar with corners rounded to half its width
            Bitmap bitmap = patient.getAvatarBitmap();
            // Half the width. A 120 by 120 bitmap gets radius 60 and becomes a circle, while a 200
            // by 100 bitmap gets radius 100 and ends up with rounded ends.
            int radius = patient.getAvatarBitmap().getWidth() / 2;
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            Bitmap rounded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(rounded);
            canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
            if (bitmap != rounded) {
                // The source is recycled once it has been copied into rounded, so it must not be
                // drawn again.
                bitmap.recycle();
            }
            avatarView.setImageBitmap(rounded);
        } else {
            RequestManager requestManager = Glide.with(avatarView.getContext());
            RequestBuilder<Bitmap> request = requestManager.asBitmap()
                    .load(patient.patient.email);
            RequestBuilder<Bitmap> el = request.centerCrop();
            el.into(new BitmapImageViewTarget(avatarView) {
                @Override
                protected final void setResource(Bitmap image) {
                    super.setResource(image);
                    // A null result falls back to the bundled default avatar before any size is
                    // read.
                    if (image == null) {
                        image = BitmapFactory.decodeResource(PatientActivity.this.getResources(), R.drawable.ic_default_avatar);
                    }

                    Resources resources = PatientActivity.this.getResources();
                    int width = image.getWidth();
                    int height = image.getHeight();
                    // Derived from the smaller side. A 100 by 80 image gives radius 40 and size
                    // 83: drawBitmap places it at (-17, 3), aligning it to the bottom-right of the
                    // square and cropping 17 pixels on the left.
                    int radius = Math.min(width, height) / 2;
                    int size = Math.min(width, height) + 3;
                    Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(output);
                    RoundedBitmapDrawable bfd = RoundedBitmapDrawableFactory.create(resources, output);

                    Paint paint = new Paint();
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(6);
                    paint.setColor(Color.WHITE);

                    canvas.drawBitmap(image, size - width, size - height, null);
                    // The white stroke is 6 wide and centred on a circle of radius size/2, so its
                    // outer 3 pixels fall outside the square and are clipped.
                    canvas.drawCircle(canvas.getWidth() / 2f, canvas.getWidth() / 2f, size / 2f, paint);

                    // Rounds the corners by half the smaller side
                    float cornerRadius = radius;
                    // setCornerRadius reapplies the radius only when it differs; at or below 0.05
                    // it clears the shader instead of rounding.
                    bfd.setCornerRadius(cornerRadius);
                    bfd.setAntiAlias(true);
                    // The drawable wraps output, the ringed copy, not the loaded image itself.
                    avatarView.setImageDrawable(bfd);
                }
            });
        }
    }

    /**
     * The patient's pages, at the codes of PatientProfilePageType: the information tab and the
     * conversations. The conversations page is kept as currentFragment, which onResume reloads.
     */
    public final class PatientPagerAdapter extends FragmentPagerAdapter {

        public PatientPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public final int getCount() {
            // One page per PatientProfilePageType value.
            return PatientProfilePageType.values().length;
        }

        @Override
        public final Fragment getItem(int position) {
            PatientEntity patient = patientPresenter.patient;
            Bundle arguments = new Bundle();
            // Only the INFORMATION code gives the details page; every other position gives a
            // conversations page.
            if (position == PatientProfilePageType.INFORMATION.code) {
                PatientInformationFragment information = new PatientInformationFragment();
                // Gender is omitted when it is unknown, rather than being stored as a code.
                if (patient.gender != null) {
                    arguments.putInt("information_fragment.extra_patient_gender", patient.gender.code);
                }
                // The birth date is formatted in the device locale's medium style, or passed as
                // null when it is missing.
                arguments.putString("information_fragment.extra_patient_birth_date", patient.birthdate == null ? null
                        : patient.birthdate.format(java.time.format.DateTimeFormatter.ofLocalizedDate(java.time.format.FormatStyle.MEDIUM)));
                arguments.putString("information_fragment.extra_patient_residence", patient.countryOfResidence);
                arguments.putString("information_fragment.extra_patient_email", patient.email);
                arguments.putString("information_fragment.extra_patient_phone_number", patient.phoneNumber);
                information.setArguments(arguments);
                return information;
            }
            ConversationsFragment conversations = new ConversationsFragment();
            arguments.putLong("conversations_fragment.patient_id", patient.recordId);
            conversations.setArguments(arguments);
            // Remembered so onResume can reload this page's conversations.
            currentFragment = conversations;
            return conversations;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter reuses an already attached fragment without calling getItem,
            // for example after a restore. Checking here keeps currentFragment pointing at the
            // live page.
            Object item = super.instantiateItem(container, position);
            if (item instanceof ConversationsFragment) {
                currentFragment = (ConversationsFragment) item;
            }
            return item;
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // Any position other than INFORMATION is titled as conversations.
            return getString(position == PatientProfilePageType.INFORMATION.code
                    ? R.string.patient_page_information : R.string.patient_page_conversations);
        }
    }

    public final class CategoryClickListener implements View.OnClickListener {

        public final ConversationCategory category;

        public CategoryClickListener(ConversationCategory category) {
            this.category = category;
        }

        @Override
        public final void onClick(View v) {

            FloatingActionMenu fam = v.findViewById(R.id.conversations_list_menu);

            // Starts the conversation screen with this button's category code and the patient's
            // id, marking this screen as the source.
            startActivity(new Intent(PatientActivity.this, ProfessionalConversationActivity.class)
                    .putExtra("parcelable.enum.conversation_category", category.code)
                    .putExtra("param_source", "professional_patients")
                    .putExtra("conversation_activity.patient_id", patientPresenter.patient.recordId)
                    .putExtra("conversation_activity.parent_page", "PatientActivity"));

            if (fam != null) {
                fam.close(true);
            }

        }

    }

    public final class UpdateReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Defaults to -1 when the code is missing, which takes the redraw branch.
            int ret = intent.getIntExtra("service.result_code", -1);
            // Code 2 is what the service sends after deleting a patient it could not find on the
            // server.
            if(ret == 2) {
                Intent dashboardIntent = new Intent(PatientActivity.this, ProfessionalDashboardActivity.class);
                dashboardIntent.putExtra("professional_dashboard_activity.extra.page", 1);
                dashboardIntent.putExtra("professional_dashboard_activity.remove_patient",true);
                // CLEAR_TOP finishes the activities above an existing dashboard instead of
                // stacking a new one on this screen.
                dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dashboardIntent);
                finish();
            } else {
                // Failures (0) also end here; the row is then unchanged, so the redraw shows the
                // same data.
                final Application application = (Application) getApplicationContext();
                final MivemexDatabase mivemexDatabase = application.getSession();
                // Reads the row the service has just rewritten, so the header and tags reflect the
                // server's copy.
                PatientEntity nutritionist = (PatientEntity) mivemexDatabase.patientDao.load(patientPresenter.patient.recordId);
                patientPresenter = new PatientPresenter(PatientActivity.this, nutritionist);

                loadTags();
                loadAvatar(patientPresenter);
                nameView.setText(patientPresenter.patient.name);
                subtitleView.setText(patientPresenter.getSubtitle());
            }
        }
    }
}

package app.database2;

import helpers.ProviderFactory;

import publicactivities.PublicActivity;
import recipes.RecipeEntity;
import tags.TagEntity;
import paymentrequests.AppointmentDetails;
import recipecomponentchoices.RecipeComponentChoiceEntity;

import android.database.sqlite.SQLiteDatabase;

import app.data.model.TimestampedRecord;
import app.data.model2.ListEntry;
import app.data.model2.RankedEntity;
import app.data.model2.ShoppingListItem;
import app.misavex.MisaVexItem;
import app.goal.Goal;
import app.meal.Meal;
import app.meal2.BelteDor;
import app.mealplan.entity.MealPlanDetails;
import app.mealplan2.MealPlanVersionEntity;
import app.model.rest.TimestampedRestAttributes;
import app.preparation.PreparationStep;
import app.schedule.ScheduledEntry;
import app.schedule.model.ScheduledWeekdayEntity;
import app.waterintake3.WaterIntakeLogEntity;
import appointment.Appointment;
import appointment.notification.AppointmentNotificationSetting;
import co.torravel.mivemex.appointment.AppointmentDao;
import co.torravel.mivemex.appointmentNotificationSetting.AppointmentNotificationSettingDao;
import co.torravel.mivemex.ixneno.IxneNoDao;
import co.torravel.mivemex.conversation.ConversationDao;
import co.torravel.mivemex.conversationpatient.data.local.PatientConversationDao;
import co.torravel.mivemex.externalphysicalactivitylog.ExternalPhysicalActivityLogDao;
import co.torravel.mivemex.food.FoodDao;
import co.torravel.mivemex.privavex.data.local.dao.PrivaVexDao;
import co.torravel.mivemex.privavex.data.local.dao.PrivaVexBelteDorDao;
import co.torravel.mivemex.privavex.data.local.dao.PrivaVexMealDao;
import co.torravel.mivemex.misavex.MisaVexDao;
import co.torravel.mivemex.goal.GoalDao;
import co.torravel.mivemex.meal.MealDao;
import co.torravel.mivemex.beltedor.BelteDorDao;
import co.torravel.mivemex.zalrimex.ZalriMexDao;
import co.torravel.mivemex.mealplan.MealPlanDao;
import co.torravel.mivemex.mealplanversion.MealPlanVersionDao;
import co.torravel.mivemex.mealplanversionweekday.MealPlanVersionWeekdayDao;
import co.torravel.mivemex.measurement.MeasurementDao;
import co.torravel.mivemex.message.MessageDao;
import co.torravel.mivemex.patient.data.local.PatientDao;
import co.torravel.mivemex.patient.data.local.PatientEntity;
import co.torravel.mivemex.patient.data.local.TaggedPatientDao;
import co.torravel.mivemex.selsaro.data.local.SelsaRoDao;
import co.torravel.mivemex.payment.PaymentRequestDao;
import co.torravel.mivemex.physicalactivity.data.local.greendao.PhysicalActivityComponentChoiceDao;
import co.torravel.mivemex.physicalactivity.data.local.greendao.PhysicalActivityComponentDao;
import co.torravel.mivemex.physicalactivity.data.local.greendao.PhysicalActivityDao;
import co.torravel.mivemex.physicalactivity.data.local.greendao.PhysicalActivityEntity;
import co.torravel.mivemex.physicalactivity.data.local.greendao.PhysicalActivityGoalDao;
import co.torravel.mivemex.physicalactivity.data.local.greendao.PhysicalActivityLogDao;
import co.torravel.mivemex.preparationstep.PreparationStepDao;
import co.torravel.mivemex.professional.ProfessionalDao;
import co.torravel.mivemex.publicactivity.PublicActivityDao;
import co.torravel.mivemex.recipe.RecipeDao;
import co.torravel.mivemex.recipecomponent.RecipeComponentDao;
import co.torravel.mivemex.recipecomponentchoice.RecipeComponentChoiceDao;
import co.torravel.mivemex.shoppinglist.RemoteShoppingListKeyDao;
import co.torravel.mivemex.shoppinglist.ShoppingListDao;
import co.torravel.mivemex.shoppinglist.ShoppingListItemDao;
import co.torravel.mivemex.tag.TagDao;
import co.torravel.mivemex.waterintakegoal.WaterIntakeGoalDao;
import co.torravel.mivemex.waterintakelog.WaterIntakeLogDao;
import co.torravel.mivemex.workplace.data.local.WorkplaceDao;

import diary.ActivityEntry;
import diary.HealthEntry;
import diary.NutritionEntry;
import external.reference.ExternalReference;
import commonmeasures.IxneNo;
import co.torravel.mivemex.patient.data.local.PatientTagLink;
import co.torravel.mivemex.waterintakegoal.WaterIntakeGoal;
import zalrimex.ZalriMexEntity;
import measurement.Measurement;
import conversation.ConversationEntity;
import physicalactivity.entity.PhysicalActivity;
import physicalactivity.entity.PhysicalActivityGoal;
import physicalactivity.entity.PhysicalActivityLog;
import physicalactivity.entity.PhysicalActivitySummary;
import professional.ProfessionalProfile;
import profile.UserSummary;
import daocore.Provider;
import workplaces.Workplace;
import app.message.model.Message;

import daosession.AbstractDaoSession;

import java.util.HashMap;

/**
 * Session that owns one Provider and one DAO per entity type. The constructor works in three
 * phases: build and initialize every provider, build every DAO on its provider, then register each
 * DAO under its entity class.
 */
public final class MivemexDatabase extends AbstractDaoSession {
    /**
     * All fields are final and set only in the constructor.
     */
    public final AppointmentDao appointmentDao;
    public final AppointmentNotificationSettingDao appointmentNotificationSettingDao;
    public final Provider appointmentNotificationSettingProvider;
    public final Provider appointmentProvider;
    public final IxneNoDao ixneNoDao;
    public final Provider ixneNoProvider;
    public final ConversationDao conversationDao;
    public final Provider conversationProvider;
    public final ExternalPhysicalActivityLogDao externalPhysicalActivityLogDao;
    public final Provider externalPhysicalActivityLogProvider;
    public final FoodDao foodDao;
    public final PrivaVexDao privaVexDao;
    public final PrivaVexBelteDorDao privaVexBelteDorDao;
    public final Provider privaVexBelteDorProvider;
    public final PrivaVexMealDao privaVexMealDao;
    public final Provider privaVexMealProvider;
    public final Provider privaVexProvider;
    public final Provider foodProvider;
    public final MisaVexDao misaVexDao;
    public final Provider misaVexProvider;
    public final GoalDao goalDao;
    public final Provider goalProvider;
    public final ZalriMexDao zalriMexDao;
    public final Provider zalriMexProvider;
    public final BelteDorDao belteDorDao;
    public final Provider belteDorProvider;
    public final MealDao mealDao;
    public final MealPlanDao mealPlanDao;
    public final Provider mealPlanProvider;
    public final MealPlanVersionDao mealPlanVersionDao;
    public final Provider mealPlanVersionProvider;
    public final MealPlanVersionWeekdayDao mealPlanVersionWeekdayDao;
    public final Provider mealPlanVersionWeekdayProvider;
    public final Provider mealProvider;
    public final MeasurementDao measurementDao;
    public final Provider measurementProvider;
    public final MessageDao messageDao;
    public final Provider messageProvider;
    public final SelsaRoDao selsaRoDao;
    public final Provider selsaRoProvider;
    public final PatientConversationDao patientConversationDao;
    public final Provider patientConversationProvider;
    public final PatientDao patientDao;
    public final Provider patientProvider;
    public final PaymentRequestDao paymentRequestDao;
    public final Provider paymentRequestProvider;
    public final PhysicalActivityComponentChoiceDao physicalActivityComponentChoiceDao;
    public final Provider physicalActivityComponentChoiceProvider;
    public final PhysicalActivityComponentDao physicalActivityComponentDao;
    public final Provider physicalActivityComponentProvider;
    public final PhysicalActivityDao physicalActivityDao;
    public final PhysicalActivityGoalDao physicalActivityGoalDao;
    public final Provider physicalActivityGoalProvider;
    public final PhysicalActivityLogDao physicalActivityLogDao;
    public final Provider physicalActivityLogProvider;
    public final Provider physicalActivityProvider;
    public final PreparationStepDao preparationStepDao;
    public final Provider preparationStepProvider;
    public final ProfessionalDao professionalDao;
    public final Provider professionalProvider;
    public final PublicActivityDao publicActivityDao;
    public final Provider publicActivityProvider;
    public final RecipeComponentChoiceDao recipeComponentChoiceDao;
    public final Provider recipeComponentChoiceProvider;
    public final RecipeComponentDao recipeComponentDao;
    public final Provider recipeComponentProvider;
    public final RecipeDao recipeDao;
    public final Provider recipeProvider;
    public final RemoteShoppingListKeyDao remoteShoppingListKeyDao;
    public final Provider remoteShoppingListKeyProvider;
    public final ShoppingListDao shoppingListDao;
    public final ShoppingListItemDao shoppingListItemDao;
    public final Provider shoppingListItemProvider;
    public final Provider shoppingListProvider;
    public final TagDao tagDao;
    public final Provider tagProvider;
    public final TaggedPatientDao taggedPatientDao;
    public final Provider taggedPatientProvider;
    public final WaterIntakeGoalDao waterIntakeGoalDao;
    public final Provider waterIntakeGoalProvider;
    public final WaterIntakeLogDao waterIntakeLogDao;
    public final Provider waterIntakeLogProvider;
    public final WorkplaceDao workplaceDao;
    public final Provider workplaceProvider;

    /**
     * The map is keyed by DAO class. Each entry read below is the source for that DAO's provider.
     * HashMap.get returns null for a class with no entry.
     */
    public MivemexDatabase(SQLiteDatabase database, HashMap map) {
        super(database);
        // Each provider is derived from its map entry and initialized before any DAO is built on
        // it. Every provider must exist before the DAO phase starts.
        Provider patientSource = (Provider) map.get(PatientDao.class);
        this.patientProvider = ProviderFactory.copy(patientSource, patientSource);
        this.patientProvider.initialize();
        Provider mealPlanSource = (Provider) map.get(MealPlanDao.class);
        this.mealPlanProvider = ProviderFactory.copy(mealPlanSource, mealPlanSource);
        this.mealPlanProvider.initialize();
        Provider mealPlanVersionSource = (Provider) map.get(MealPlanVersionDao.class);
        this.mealPlanVersionProvider = ProviderFactory.copy(mealPlanVersionSource, mealPlanVersionSource);
        this.mealPlanVersionProvider.initialize();
        Provider mealPlanVersionWeekdaySource = (Provider) map.get(MealPlanVersionWeekdayDao.class);
        this.mealPlanVersionWeekdayProvider = ProviderFactory.copy(mealPlanVersionWeekdaySource, mealPlanVersionWeekdaySource);
        this.mealPlanVersionWeekdayProvider.initialize();
        Provider mealSource = (Provider) map.get(MealDao.class);
        this.mealProvider = ProviderFactory.copy(mealSource, mealSource);
        this.mealProvider.initialize();
        Provider belteDorSource = (Provider) map.get(BelteDorDao.class);
        this.belteDorProvider = ProviderFactory.copy(belteDorSource, belteDorSource);
        this.belteDorProvider.initialize();
        Provider zalriMexSource = (Provider) map.get(ZalriMexDao.class);
        this.zalriMexProvider = ProviderFactory.copy(zalriMexSource, zalriMexSource);
        this.zalriMexProvider.initialize();
        Provider professionalSource = (Provider) map.get(ProfessionalDao.class);
        this.professionalProvider = ProviderFactory.copy(professionalSource, professionalSource);
        this.professionalProvider.initialize();
        Provider measurementSource = (Provider) map.get(MeasurementDao.class);
        this.measurementProvider = ProviderFactory.copy(measurementSource, measurementSource);
        this.measurementProvider.initialize();
        Provider goalSource = (Provider) map.get(GoalDao.class);
        this.goalProvider = ProviderFactory.copy(goalSource, goalSource);
        this.goalProvider.initialize();
        Provider misaVexSource = (Provider) map.get(MisaVexDao.class);
        this.misaVexProvider = ProviderFactory.copy(misaVexSource, misaVexSource);
        this.misaVexProvider.initialize();
        Provider appointmentSource = (Provider) map.get(AppointmentDao.class);
        this.appointmentProvider = ProviderFactory.copy(appointmentSource, appointmentSource);
        this.appointmentProvider.initialize();
        // Unlike most entries, this one is built with the Provider constructor instead of
        // ProviderFactory.copy. Like the others, it is initialized here and cleared in clear().
        this.physicalActivityProvider = new Provider((Provider) map.get(PhysicalActivityDao.class));
        this.physicalActivityProvider.initialize();
        Provider physicalActivityGoalSource = (Provider) map.get(PhysicalActivityGoalDao.class);
        this.physicalActivityGoalProvider = ProviderFactory.copy(physicalActivityGoalSource, physicalActivityGoalSource);
        this.physicalActivityGoalProvider.initialize();
        Provider physicalActivityLogSource = (Provider) map.get(PhysicalActivityLogDao.class);
        this.physicalActivityLogProvider = ProviderFactory.copy(physicalActivityLogSource, physicalActivityLogSource);
        this.physicalActivityLogProvider.initialize();
        Provider physicalActivityComponentSource = (Provider) map.get(PhysicalActivityComponentDao.class);
        this.physicalActivityComponentProvider = ProviderFactory.copy(physicalActivityComponentSource, physicalActivityComponentSource);
        this.physicalActivityComponentProvider.initialize();
        Provider physicalActivityComponentChoiceSource = (Provider) map.get(PhysicalActivityComponentChoiceDao.class);
        this.physicalActivityComponentChoiceProvider = ProviderFactory.copy(physicalActivityComponentChoiceSource, physicalActivityComponentChoiceSource);
        this.physicalActivityComponentChoiceProvider.initialize();
        Provider conversationSource = (Provider) map.get(ConversationDao.class);
        this.conversationProvider = ProviderFactory.copy(conversationSource, conversationSource);
        this.conversationProvider.initialize();
        Provider messageSource = (Provider) map.get(MessageDao.class);
        this.messageProvider = ProviderFactory.copy(messageSource, messageSource);
        this.messageProvider.initialize();
        Provider recipeSource = (Provider) map.get(RecipeDao.class);
        this.recipeProvider = ProviderFactory.copy(recipeSource, recipeSource);
        this.recipeProvider.initialize();
        Provider recipeComponentSource = (Provider) map.get(RecipeComponentDao.class);
        this.recipeComponentProvider = ProviderFactory.copy(recipeComponentSource, recipeComponentSource);
        this.recipeComponentProvider.initialize();
        Provider recipeComponentChoiceSource = (Provider) map.get(RecipeComponentChoiceDao.class);
        this.recipeComponentChoiceProvider = ProviderFactory.copy(recipeComponentChoiceSource, recipeComponentChoiceSource);
        this.recipeComponentChoiceProvider.initialize();
        Provider preparationStepSource = (Provider) map.get(PreparationStepDao.class);
        this.preparationStepProvider = ProviderFactory.copy(preparationStepSource, preparationStepSource);
        this.preparationStepProvider.initialize();
        Provider appointmentNotificationSettingSource = (Provider) map.get(AppointmentNotificationSettingDao.class);
        this.appointmentNotificationSettingProvider = ProviderFactory.copy(appointmentNotificationSettingSource, appointmentNotificationSettingSource);
        this.appointmentNotificationSettingProvider.initialize();
        Provider publicActivitySource = (Provider) map.get(PublicActivityDao.class);
        this.publicActivityProvider = ProviderFactory.copy(publicActivitySource, publicActivitySource);
        this.publicActivityProvider.initialize();
        // Built with the Provider constructor, like the physical activity provider. It is still
        // initialized and cleared like the rest.
        this.waterIntakeLogProvider = new Provider((Provider) map.get(WaterIntakeLogDao.class));
        this.waterIntakeLogProvider.initialize();
        Provider waterIntakeGoalSource = (Provider) map.get(WaterIntakeGoalDao.class);
        this.waterIntakeGoalProvider = ProviderFactory.copy(waterIntakeGoalSource, waterIntakeGoalSource);
        this.waterIntakeGoalProvider.initialize();
        Provider foodSource = (Provider) map.get(FoodDao.class);
        this.foodProvider = ProviderFactory.copy(foodSource, foodSource);
        this.foodProvider.initialize();
        Provider ixneNoSource = (Provider) map.get(IxneNoDao.class);
        this.ixneNoProvider = ProviderFactory.copy(ixneNoSource, ixneNoSource);
        this.ixneNoProvider.initialize();
        Provider privaVexSource = (Provider) map.get(PrivaVexDao.class);
        this.privaVexProvider = ProviderFactory.copy(privaVexSource, privaVexSource);
        this.privaVexProvider.initialize();
        Provider privaVexMealSource = (Provider) map.get(PrivaVexMealDao.class);
        this.privaVexMealProvider = ProviderFactory.copy(privaVexMealSource, privaVexMealSource);
        this.privaVexMealProvider.initialize();
        Provider privaVexBelteDorSource = (Provider) map.get(PrivaVexBelteDorDao.class);
        this.privaVexBelteDorProvider = ProviderFactory.copy(privaVexBelteDorSource, privaVexBelteDorSource);
        this.privaVexBelteDorProvider.initialize();
        Provider selsaRoSource = (Provider) map.get(SelsaRoDao.class);
        this.selsaRoProvider = ProviderFactory.copy(selsaRoSource, selsaRoSource);
        this.selsaRoProvider.initialize();
        Provider workplaceSource = (Provider) map.get(WorkplaceDao.class);
        this.workplaceProvider = ProviderFactory.copy(workplaceSource, workplaceSource);
        this.workplaceProvider.initialize();
        Provider tagSource = (Provider) map.get(TagDao.class);
        this.tagProvider = ProviderFactory.copy(tagSource, tagSource);
        this.tagProvider.initialize();
        Provider taggedPatientSource = (Provider) map.get(TaggedPatientDao.class);
        this.taggedPatientProvider = ProviderFactory.copy(taggedPatientSource, taggedPatientSource);
        this.taggedPatientProvider.initialize();
        Provider paymentRequestSource = (Provider) map.get(PaymentRequestDao.class);
        this.paymentRequestProvider = ProviderFactory.copy(paymentRequestSource, paymentRequestSource);
        this.paymentRequestProvider.initialize();
        Provider shoppingListSource = (Provider) map.get(ShoppingListDao.class);
        this.shoppingListProvider = ProviderFactory.copy(shoppingListSource, shoppingListSource);
        this.shoppingListProvider.initialize();
        // Built with the Provider constructor, like the physical activity and water intake log
        // providers.
        this.shoppingListItemProvider = new Provider((Provider) map.get(ShoppingListItemDao.class));
        this.shoppingListItemProvider.initialize();
        Provider remoteShoppingListKeySource = (Provider) map.get(RemoteShoppingListKeyDao.class);
        this.remoteShoppingListKeyProvider = ProviderFactory.copy(remoteShoppingListKeySource, remoteShoppingListKeySource);
        this.remoteShoppingListKeyProvider.initialize();
        Provider externalPhysicalActivityLogSource = (Provider) map.get(ExternalPhysicalActivityLogDao.class);
        this.externalPhysicalActivityLogProvider = ProviderFactory.copy(externalPhysicalActivityLogSource, externalPhysicalActivityLogSource);
        this.externalPhysicalActivityLogProvider.initialize();
        Provider patientConversationSource = (Provider) map.get(PatientConversationDao.class);
        this.patientConversationProvider = ProviderFactory.copy(patientConversationSource, patientConversationSource);
        this.patientConversationProvider.initialize();
        // The DAO phase starts only after every provider is initialized. Each DAO gets its own
        // provider and this session through the constructor.
        MealPlanDao mealPlanDao = new MealPlanDao(this.mealPlanProvider, this);
        // daoSession is set before the DAO is stored in its field and registered. Only the DAOs
        // with an explicit assignment here get it.
        mealPlanDao.daoSession = this;
        this.mealPlanDao = mealPlanDao;
        MealPlanVersionDao mealPlanVersionDao = new MealPlanVersionDao(this.mealPlanVersionProvider, this);
        mealPlanVersionDao.daoSession = this;
        this.mealPlanVersionDao = mealPlanVersionDao;
        // No daoSession assignment follows for this DAO. It receives the session only through its
        // constructor.
        this.mealPlanVersionWeekdayDao = new MealPlanVersionWeekdayDao(this.mealPlanVersionWeekdayProvider, this);
        MealDao mealDao = new MealDao(this.mealProvider, this);
        // MealDao takes the session through a field named `session`, not `daoSession`.
        mealDao.session = this;
        this.mealDao = mealDao;
        BelteDorDao belteDorDao = new BelteDorDao(this.belteDorProvider, this);
        belteDorDao.daoSession = this;
        this.belteDorDao = belteDorDao;
        // Like the weekday DAO, this one only receives the session through its constructor.
        this.zalriMexDao = new ZalriMexDao(this.zalriMexProvider, this);
        // The DAOs from here to the appointment DAO take the session only through their
        // constructors.
        this.professionalDao = new ProfessionalDao(this.professionalProvider, this);
        this.measurementDao = new MeasurementDao(this.measurementProvider, this);
        this.goalDao = new GoalDao(this.goalProvider, this);
        this.misaVexDao = new MisaVexDao(this.misaVexProvider, this);
        this.appointmentDao = new AppointmentDao(this.appointmentProvider, this);
        this.physicalActivityDao = new PhysicalActivityDao(this.physicalActivityProvider, this);
        PhysicalActivityGoalDao physicalActivityGoalDao = new PhysicalActivityGoalDao(this.physicalActivityGoalProvider, this);
        physicalActivityGoalDao.daoSession = this;
        this.physicalActivityGoalDao = physicalActivityGoalDao;
        PhysicalActivityLogDao physicalActivityLogDao = new PhysicalActivityLogDao(this.physicalActivityLogProvider, this);
        physicalActivityLogDao.daoSession = this;
        this.physicalActivityLogDao = physicalActivityLogDao;
        PhysicalActivityComponentDao physicalActivityComponentDao = new PhysicalActivityComponentDao(this.physicalActivityComponentProvider, this);
        physicalActivityComponentDao.daoSession = this;
        this.physicalActivityComponentDao = physicalActivityComponentDao;
        PhysicalActivityComponentChoiceDao physicalActivityComponentChoiceDao = new PhysicalActivityComponentChoiceDao(this.physicalActivityComponentChoiceProvider, this);
        physicalActivityComponentChoiceDao.daoSession = this;
        this.physicalActivityComponentChoiceDao = physicalActivityComponentChoiceDao;
        ConversationDao conversationDao = new ConversationDao(this.conversationProvider, this);
        conversationDao.daoSession = this;
        this.conversationDao = conversationDao;
        this.messageDao = new MessageDao(this.messageProvider, this);
        RecipeDao recipeDao = new RecipeDao(this.recipeProvider, this);
        recipeDao.daoSession = this;
        this.recipeDao = recipeDao;
        RecipeComponentDao recipeComponentDao = new RecipeComponentDao(this.recipeComponentProvider, this);
        recipeComponentDao.daoSession = this;
        this.recipeComponentDao = recipeComponentDao;
        this.recipeComponentChoiceDao = new RecipeComponentChoiceDao(this.recipeComponentChoiceProvider, this);
        this.preparationStepDao = new PreparationStepDao(this.preparationStepProvider, this);
        this.appointmentNotificationSettingDao = new AppointmentNotificationSettingDao(this.appointmentNotificationSettingProvider, this);
        this.publicActivityDao = new PublicActivityDao(this.publicActivityProvider, this);
        this.waterIntakeLogDao = new WaterIntakeLogDao(this.waterIntakeLogProvider, this);
        this.waterIntakeGoalDao = new WaterIntakeGoalDao(this.waterIntakeGoalProvider, this);
        FoodDao foodDao = new FoodDao(this.foodProvider, this);
        foodDao.daoSession = this;
        this.foodDao = foodDao;
        this.ixneNoDao = new IxneNoDao(this.ixneNoProvider, this);
        PrivaVexDao privaVexDao = new PrivaVexDao(this.privaVexProvider, this);
        privaVexDao.daoSession = this;
        this.privaVexDao = privaVexDao;
        PrivaVexMealDao privaVexMealDao = new PrivaVexMealDao(this.privaVexMealProvider, this);
        privaVexMealDao.daoSession = this;
        this.privaVexMealDao = privaVexMealDao;
        PrivaVexBelteDorDao privaVexBelteDorDao = new PrivaVexBelteDorDao(this.privaVexBelteDorProvider, this);
        privaVexBelteDorDao.daoSession = this;
        this.privaVexBelteDorDao = privaVexBelteDorDao;
        this.workplaceDao = new WorkplaceDao(this.workplaceProvider, this);
        this.tagDao = new TagDao(this.tagProvider, this);
        // The patient DAO is built late, but its provider was the first one initialized.
        // Construction only needs the provider to exist.
        PatientDao patientDao = new PatientDao(this.patientProvider, this);
        patientDao.daoSession = this;
        this.patientDao = patientDao;
        this.selsaRoDao = new SelsaRoDao(this.selsaRoProvider, this);
        this.taggedPatientDao = new TaggedPatientDao(this.taggedPatientProvider, this);
        this.paymentRequestDao = new PaymentRequestDao(this.paymentRequestProvider, this);
        ShoppingListDao shoppingListDao = new ShoppingListDao(this.shoppingListProvider, this);
        // This DAO and the remote shopping list key DAO take the session through `keyProperty`.
        shoppingListDao.keyProperty = this;
        this.shoppingListDao = shoppingListDao;
        this.shoppingListItemDao = new ShoppingListItemDao(this.shoppingListItemProvider, this);
        RemoteShoppingListKeyDao remoteShoppingListKeyDao = new RemoteShoppingListKeyDao(this.remoteShoppingListKeyProvider, this);
        remoteShoppingListKeyDao.keyProperty = this;
        this.remoteShoppingListKeyDao = remoteShoppingListKeyDao;
        ExternalPhysicalActivityLogDao externalPhysicalActivityLogDao = new ExternalPhysicalActivityLogDao(this.externalPhysicalActivityLogProvider, this);
        externalPhysicalActivityLogDao.daoSession = this;
        this.externalPhysicalActivityLogDao = externalPhysicalActivityLogDao;
        this.patientConversationDao = new PatientConversationDao(this.patientConversationProvider, this);
        // Registration runs last, so every DAO passed here is fully built and its session field is
        // already set. Lookups match entity classes exactly as written here.
        registerDao(PatientEntity.class, patientDao);
        registerDao(MealPlanDetails.class, mealPlanDao);
        registerDao(MealPlanVersionEntity.class, mealPlanVersionDao);
        registerDao(ScheduledWeekdayEntity.class, mealPlanVersionWeekdayDao);
        registerDao(Meal.class, mealDao);
        registerDao(BelteDor.class, belteDorDao);
        registerDao(ZalriMexEntity.class, zalriMexDao);
        registerDao(ProfessionalProfile.class, professionalDao);
        registerDao(Measurement.class, measurementDao);
        registerDao(Goal.class, goalDao);
        registerDao(MisaVexItem.class, misaVexDao);
        registerDao(Appointment.class, appointmentDao);
        registerDao(PhysicalActivityEntity.class, physicalActivityDao);
        registerDao(PhysicalActivityGoal.class, physicalActivityGoalDao);
        registerDao(PhysicalActivityLog.class, physicalActivityLogDao);
        // Several entity class names do not follow their DAO names. For example,
        // PhysicalActivitySummary maps to the component DAO and PhysicalActivity to the component
        // choice DAO. Changing a pair routes that entity to a different DAO.
        registerDao(PhysicalActivitySummary.class, physicalActivityComponentDao);
        registerDao(PhysicalActivity.class, physicalActivityComponentChoiceDao);
        registerDao(ConversationEntity.class, conversationDao);
        registerDao(Message.class, messageDao);
        registerDao(RecipeEntity.class, recipeDao);
        // TimestampedRestAttributes is the class key for the recipe component DAO.
        registerDao(TimestampedRestAttributes.class, recipeComponentDao);
        registerDao(RecipeComponentChoiceEntity.class, recipeComponentChoiceDao);
        registerDao(PreparationStep.class, preparationStepDao);
        registerDao(AppointmentNotificationSetting.class, appointmentNotificationSettingDao);
        registerDao(PublicActivity.class, publicActivityDao);
        registerDao(WaterIntakeLogEntity.class, waterIntakeLogDao);
        registerDao(WaterIntakeGoal.class, waterIntakeGoalDao);
        // TimestampedRecord is the class key for the food DAO.
        registerDao(TimestampedRecord.class, foodDao);
        registerDao(IxneNo.class, ixneNoDao);
        // The three diary entry classes map in order to the food diary, food diary meal and food
        // diary meal component DAOs.
        registerDao(ActivityEntry.class, privaVexDao);
        registerDao(HealthEntry.class, privaVexMealDao);
        registerDao(NutritionEntry.class, privaVexBelteDorDao);
        // ScheduledEntry is the class key for the patient consent DAO.
        registerDao(ScheduledEntry.class, selsaRoDao);
        registerDao(Workplace.class, workplaceDao);
        registerDao(TagEntity.class, tagDao);
        registerDao(PatientTagLink.class, taggedPatientDao);
        registerDao(AppointmentDetails.class, paymentRequestDao);
        // ListEntry maps to the shopping list DAO. RankedEntity maps to the remote shopping list
        // key DAO.
        registerDao(ListEntry.class, shoppingListDao);
        registerDao(ShoppingListItem.class, shoppingListItemDao);
        registerDao(RankedEntity.class, remoteShoppingListKeyDao);
        // ExternalReference and UserSummary are the class keys for the external activity log and
        // patient conversation DAOs.
        registerDao(ExternalReference.class, externalPhysicalActivityLogDao);
        registerDao(UserSummary.class, patientConversationDao);
    }

    /**
     * Empties the cache of every provider, one line per Provider field, 42 in all. Only in-memory
     * caches are cleared; database rows are left as they are. A provider added to this class needs
     * a line here, or its cache will keep serving previously loaded entities after a clear.
     */
    public final void clear() {
        // The clearing order does not follow the field order, and no step depends on another.
        this.mealPlanProvider.cache.clear();
        this.mealPlanVersionProvider.cache.clear();
        this.mealPlanVersionWeekdayProvider.cache.clear();
        this.mealProvider.cache.clear();
        this.belteDorProvider.cache.clear();
        this.zalriMexProvider.cache.clear();
        this.professionalProvider.cache.clear();
        this.measurementProvider.cache.clear();
        this.goalProvider.cache.clear();
        this.misaVexProvider.cache.clear();
        this.appointmentProvider.cache.clear();
        this.physicalActivityProvider.cache.clear();
        this.physicalActivityGoalProvider.cache.clear();
        this.physicalActivityLogProvider.cache.clear();
        this.physicalActivityComponentProvider.cache.clear();
        this.physicalActivityComponentChoiceProvider.cache.clear();
        this.conversationProvider.cache.clear();
        this.messageProvider.cache.clear();
        this.recipeProvider.cache.clear();
        this.recipeComponentProvider.cache.clear();
        this.recipeComponentChoiceProvider.cache.clear();
        this.preparationStepProvider.cache.clear();
        this.appointmentNotificationSettingProvider.cache.clear();
        this.publicActivityProvider.cache.clear();
        this.waterIntakeLogProvider.cache.clear();
        this.waterIntakeGoalProvider.cache.clear();
        this.foodProvider.cache.clear();
        this.ixneNoProvider.cache.clear();
        this.privaVexProvider.cache.clear();
        this.privaVexMealProvider.cache.clear();
        this.privaVexBelteDorProvider.cache.clear();
        this.workplaceProvider.cache.clear();
        this.tagProvider.cache.clear();
        this.patientProvider.cache.clear();
        this.selsaRoProvider.cache.clear();
        this.taggedPatientProvider.cache.clear();
        this.paymentRequestProvider.cache.clear();
        this.shoppingListProvider.cache.clear();
        this.shoppingListItemProvider.cache.clear();
        this.remoteShoppingListKeyProvider.cache.clear();
        this.externalPhysicalActivityLogProvider.cache.clear();
        this.patientConversationProvider.cache.clear();
    }
}

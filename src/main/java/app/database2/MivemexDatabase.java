/*
 * Gives the app one greenDAO session over an Android SQLite database, with one DAO per entity
 * type. Every DAO works through its own DaoConfig, held in a provider field of this class. The
 * constructor reads template configs from a map keyed by DAO class and copies each into a provider
 * with a session-wide identity scope. It then builds each DAO on that provider with this session,
 * and registers the DAOs so the base session can find one from an entity's class. The providers'
 * entity caches are the only state the DAOs share with the session. clear() resets all of them at
 * once.
 */
package app.database2;

import publicactivity.PublicActivity;
import recipes.RecipeEntity;
import app.tag.TagEntity;
import appointment.AppointmentDetails;
import recipes.RecipeComponentChoiceEntity;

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
import ixneno.IxneNoEntity;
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
import org.greenrobot.greendao.internal.DaoConfig;
import workplace.Workplace;
import app.message.model.Message;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.util.HashMap;

/**
 * Session that owns one DaoConfig and one DAO per entity type. The constructor works in three
 * phases: build and initialize every provider, build every DAO on its provider, then register each
 * DAO under its entity class.
 */
public final class MivemexDatabase extends AbstractDaoSession {
    /**
     * Registered under Appointment.class and built on appointmentProvider. The session reaches it
     * only as a constructor argument; no field is set on it afterwards.
     */
    public final AppointmentDao appointmentDao;
    /**
     * Registered under AppointmentNotificationSetting.class and built on
     * appointmentNotificationSettingProvider.
     */
    public final AppointmentNotificationSettingDao appointmentNotificationSettingDao;
    /**
     * Each DaoConfig field is this session's copy of the template stored in the map under the DAO
     * class with the same stem. The constructor gives it a Session identity scope, and clear()
     * empties that scope.
     */
    public final DaoConfig appointmentNotificationSettingProvider;
    public final DaoConfig appointmentProvider;
    /**
     * Registered under IxneNoEntity.class and built on ixneNoProvider.
     */
    public final IxneNoDao ixneNoDao;
    public final DaoConfig ixneNoProvider;
    /**
     * Registered under ConversationEntity.class. Its daoSession field is also set to this session
     * right after construction.
     */
    public final ConversationDao conversationDao;
    public final DaoConfig conversationProvider;
    /**
     * Registered under ExternalReference.class, so session calls made with that entity type reach
     * this DAO. Its daoSession field is set after construction.
     */
    public final ExternalPhysicalActivityLogDao externalPhysicalActivityLogDao;
    public final DaoConfig externalPhysicalActivityLogProvider;
    /**
     * Registered under TimestampedRecord.class, with daoSession set after construction.
     */
    public final FoodDao foodDao;
    /**
     * Registered under ActivityEntry.class, with daoSession set after construction.
     */
    public final PrivaVexDao privaVexDao;
    /**
     * Registered under NutritionEntry.class, with daoSession set after construction.
     */
    public final PrivaVexBelteDorDao privaVexBelteDorDao;
    public final DaoConfig privaVexBelteDorProvider;
    /**
     * Registered under HealthEntry.class, with daoSession set after construction.
     */
    public final PrivaVexMealDao privaVexMealDao;
    public final DaoConfig privaVexMealProvider;
    public final DaoConfig privaVexProvider;
    public final DaoConfig foodProvider;
    /**
     * Registered under MisaVexItem.class and built on misaVexProvider.
     */
    public final MisaVexDao misaVexDao;
    public final DaoConfig misaVexProvider;
    /**
     * Registered under Goal.class and built on goalProvider.
     */
    public final GoalDao goalDao;
    public final DaoConfig goalProvider;
    /**
     * Registered under ZalriMexEntity.class. No session field is set on it after construction.
     */
    public final ZalriMexDao zalriMexDao;
    public final DaoConfig zalriMexProvider;
    /**
     * Registered under BelteDor.class, with daoSession set after construction.
     */
    public final BelteDorDao belteDorDao;
    public final DaoConfig belteDorProvider;
    /**
     * Registered under Meal.class. Unlike the others, it stores the session in a field named
     * session rather than daoSession.
     */
    public final MealDao mealDao;
    /**
     * Registered under MealPlanDetails.class, with daoSession set after construction.
     */
    public final MealPlanDao mealPlanDao;
    public final DaoConfig mealPlanProvider;
    /**
     * Registered under MealPlanVersionEntity.class, with daoSession set after construction.
     */
    public final MealPlanVersionDao mealPlanVersionDao;
    public final DaoConfig mealPlanVersionProvider;
    /**
     * Registered under ScheduledWeekdayEntity.class. It is assigned straight to the field, with no
     * extra session assignment.
     */
    public final MealPlanVersionWeekdayDao mealPlanVersionWeekdayDao;
    public final DaoConfig mealPlanVersionWeekdayProvider;
    public final DaoConfig mealProvider;
    /**
     * Registered under Measurement.class and built on measurementProvider.
     */
    public final MeasurementDao measurementDao;
    public final DaoConfig measurementProvider;
    /**
     * Registered under Message.class and built on messageProvider.
     */
    public final MessageDao messageDao;
    public final DaoConfig messageProvider;
    /**
     * Registered under ScheduledEntry.class and built on selsaRoProvider.
     */
    public final SelsaRoDao selsaRoDao;
    public final DaoConfig selsaRoProvider;
    /**
     * Registered under UserSummary.class and built on patientConversationProvider. It is the last
     * DAO built and the last one registered.
     */
    public final PatientConversationDao patientConversationDao;
    public final DaoConfig patientConversationProvider;
    /**
     * Registered under PatientEntity.class, the first registration, with daoSession set after
     * construction. Its provider is the first one made in the constructor.
     */
    public final PatientDao patientDao;
    public final DaoConfig patientProvider;
    /**
     * Registered under AppointmentDetails.class and built on paymentRequestProvider.
     */
    public final PaymentRequestDao paymentRequestDao;
    public final DaoConfig paymentRequestProvider;
    /**
     * Registered under PhysicalActivity.class, with daoSession set after construction.
     */
    public final PhysicalActivityComponentChoiceDao physicalActivityComponentChoiceDao;
    public final DaoConfig physicalActivityComponentChoiceProvider;
    /**
     * Registered under PhysicalActivitySummary.class, with daoSession set after construction.
     */
    public final PhysicalActivityComponentDao physicalActivityComponentDao;
    public final DaoConfig physicalActivityComponentProvider;
    /**
     * Registered under PhysicalActivityEntity.class. It is built on a provider made with the
     * DaoConfig constructor rather than clone().
     */
    public final PhysicalActivityDao physicalActivityDao;
    /**
     * Registered under PhysicalActivityGoal.class, with daoSession set after construction.
     */
    public final PhysicalActivityGoalDao physicalActivityGoalDao;
    public final DaoConfig physicalActivityGoalProvider;
    /**
     * Registered under PhysicalActivityLog.class, with daoSession set after construction.
     */
    public final PhysicalActivityLogDao physicalActivityLogDao;
    public final DaoConfig physicalActivityLogProvider;
    public final DaoConfig physicalActivityProvider;
    /**
     * Registered under PreparationStep.class and built on preparationStepProvider.
     */
    public final PreparationStepDao preparationStepDao;
    public final DaoConfig preparationStepProvider;
    /**
     * Registered under ProfessionalProfile.class and built on professionalProvider.
     */
    public final ProfessionalDao professionalDao;
    public final DaoConfig professionalProvider;
    /**
     * Registered under PublicActivity.class and built on publicActivityProvider.
     */
    public final PublicActivityDao publicActivityDao;
    public final DaoConfig publicActivityProvider;
    /**
     * Registered under RecipeComponentChoiceEntity.class. No session field is set on it after
     * construction.
     */
    public final RecipeComponentChoiceDao recipeComponentChoiceDao;
    public final DaoConfig recipeComponentChoiceProvider;
    /**
     * Registered under TimestampedRestAttributes.class, with daoSession set after construction.
     */
    public final RecipeComponentDao recipeComponentDao;
    public final DaoConfig recipeComponentProvider;
    /**
     * Registered under RecipeEntity.class, with daoSession set after construction.
     */
    public final RecipeDao recipeDao;
    public final DaoConfig recipeProvider;
    /**
     * Registered under RankedEntity.class. The constructor stores the session in this DAO's
     * keyProperty field.
     */
    public final RemoteShoppingListKeyDao remoteShoppingListKeyDao;
    public final DaoConfig remoteShoppingListKeyProvider;
    /**
     * Registered under ListEntry.class. Like remoteShoppingListKeyDao, it gets the session in its
     * keyProperty field.
     */
    public final ShoppingListDao shoppingListDao;
    /**
     * Registered under ShoppingListItem.class. It is built on a provider made with the DaoConfig
     * constructor.
     */
    public final ShoppingListItemDao shoppingListItemDao;
    public final DaoConfig shoppingListItemProvider;
    public final DaoConfig shoppingListProvider;
    /**
     * Registered under TagEntity.class and built on tagProvider.
     */
    public final TagDao tagDao;
    public final DaoConfig tagProvider;
    /**
     * Registered under PatientTagLink.class and built on taggedPatientProvider.
     */
    public final TaggedPatientDao taggedPatientDao;
    public final DaoConfig taggedPatientProvider;
    /**
     * Registered under WaterIntakeGoal.class and built on waterIntakeGoalProvider.
     */
    public final WaterIntakeGoalDao waterIntakeGoalDao;
    public final DaoConfig waterIntakeGoalProvider;
    /**
     * Registered under WaterIntakeLogEntity.class. It is built on a provider made with the
     * DaoConfig constructor.
     */
    public final WaterIntakeLogDao waterIntakeLogDao;
    public final DaoConfig waterIntakeLogProvider;
    /**
     * Registered under Workplace.class and built on workplaceProvider.
     */
    public final WorkplaceDao workplaceDao;
    public final DaoConfig workplaceProvider;

    /**
     * The map must hold a DaoConfig under each of the 42 DAO classes read below. A missing key
     * makes the clone call on the null result throw NullPointerException. A value of another type
     * makes the cast throw ClassCastException.
     */
    public MivemexDatabase(SQLiteDatabase database, HashMap map) {
        // The Android database is wrapped in greenDAO's StandardDatabase, which is the database
        // type the base session works with.
        super(new StandardDatabase(database));
        // Each provider block does the same three steps: look up the template by DAO class, copy
        // it, and set a Session identity scope on the copy. The blocks only read the map and write
        // their own field, so their order among themselves can change freely.
        DaoConfig patientSource = (DaoConfig) map.get(PatientDao.class);
        // initIdentityScope is called on this copy, never on the config held in the map.
        this.patientProvider = patientSource.clone();
        // A Session identity scope keeps entities loaded through this config in a cache keyed by
        // primary key, so the same row can come back as the same object. clear() empties these
        // caches.
        this.patientProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig mealPlanSource = (DaoConfig) map.get(MealPlanDao.class);
        this.mealPlanProvider = mealPlanSource.clone();
        this.mealPlanProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig mealPlanVersionSource = (DaoConfig) map.get(MealPlanVersionDao.class);
        this.mealPlanVersionProvider = mealPlanVersionSource.clone();
        this.mealPlanVersionProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig mealPlanVersionWeekdaySource = (DaoConfig) map.get(MealPlanVersionWeekdayDao.class);
        this.mealPlanVersionWeekdayProvider = mealPlanVersionWeekdaySource.clone();
        this.mealPlanVersionWeekdayProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig mealSource = (DaoConfig) map.get(MealDao.class);
        this.mealProvider = mealSource.clone();
        this.mealProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig belteDorSource = (DaoConfig) map.get(BelteDorDao.class);
        this.belteDorProvider = belteDorSource.clone();
        this.belteDorProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig zalriMexSource = (DaoConfig) map.get(ZalriMexDao.class);
        this.zalriMexProvider = zalriMexSource.clone();
        this.zalriMexProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig professionalSource = (DaoConfig) map.get(ProfessionalDao.class);
        this.professionalProvider = professionalSource.clone();
        this.professionalProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig measurementSource = (DaoConfig) map.get(MeasurementDao.class);
        this.measurementProvider = measurementSource.clone();
        this.measurementProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig goalSource = (DaoConfig) map.get(GoalDao.class);
        this.goalProvider = goalSource.clone();
        this.goalProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig misaVexSource = (DaoConfig) map.get(MisaVexDao.class);
        this.misaVexProvider = misaVexSource.clone();
        this.misaVexProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig appointmentSource = (DaoConfig) map.get(AppointmentDao.class);
        this.appointmentProvider = appointmentSource.clone();
        // The provider phase must end before the DAO phase below, because every DAO is constructed
        // with its provider and expects its identity scope to be set up already.
        this.appointmentProvider.initIdentityScope(IdentityScopeType.Session);
        // Unlike most entries, this one is built with the DaoConfig constructor instead of
        // clone(). Like the others, it is initialized here and cleared in clear().
        this.physicalActivityProvider = new DaoConfig((DaoConfig) map.get(PhysicalActivityDao.class));
        this.physicalActivityProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig physicalActivityGoalSource = (DaoConfig) map.get(PhysicalActivityGoalDao.class);
        this.physicalActivityGoalProvider = physicalActivityGoalSource.clone();
        this.physicalActivityGoalProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig physicalActivityLogSource = (DaoConfig) map.get(PhysicalActivityLogDao.class);
        this.physicalActivityLogProvider = physicalActivityLogSource.clone();
        this.physicalActivityLogProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig physicalActivityComponentSource = (DaoConfig) map.get(PhysicalActivityComponentDao.class);
        this.physicalActivityComponentProvider = physicalActivityComponentSource.clone();
        this.physicalActivityComponentProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig physicalActivityComponentChoiceSource = (DaoConfig) map.get(PhysicalActivityComponentChoiceDao.class);
        this.physicalActivityComponentChoiceProvider = physicalActivityComponentChoiceSource.clone();
        this.physicalActivityComponentChoiceProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig conversationSource = (DaoConfig) map.get(ConversationDao.class);
        this.conversationProvider = conversationSource.clone();
        this.conversationProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig messageSource = (DaoConfig) map.get(MessageDao.class);
        this.messageProvider = messageSource.clone();
        this.messageProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig recipeSource = (DaoConfig) map.get(RecipeDao.class);
        this.recipeProvider = recipeSource.clone();
        this.recipeProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig recipeComponentSource = (DaoConfig) map.get(RecipeComponentDao.class);
        this.recipeComponentProvider = recipeComponentSource.clone();
        this.recipeComponentProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig recipeComponentChoiceSource = (DaoConfig) map.get(RecipeComponentChoiceDao.class);
        this.recipeComponentChoiceProvider = recipeComponentChoiceSource.clone();
        this.recipeComponentChoiceProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig preparationStepSource = (DaoConfig) map.get(PreparationStepDao.class);
        this.preparationStepProvider = preparationStepSource.clone();
        this.preparationStepProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig appointmentNotificationSettingSource = (DaoConfig) map.get(AppointmentNotificationSettingDao.class);
        this.appointmentNotificationSettingProvider = appointmentNotificationSettingSource.clone();
        this.appointmentNotificationSettingProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig publicActivitySource = (DaoConfig) map.get(PublicActivityDao.class);
        this.publicActivityProvider = publicActivitySource.clone();
        this.publicActivityProvider.initIdentityScope(IdentityScopeType.Session);
        // Built with the DaoConfig constructor, like the physical activity provider. It is still
        // initialized and cleared like the rest.
        this.waterIntakeLogProvider = new DaoConfig((DaoConfig) map.get(WaterIntakeLogDao.class));
        this.waterIntakeLogProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig waterIntakeGoalSource = (DaoConfig) map.get(WaterIntakeGoalDao.class);
        this.waterIntakeGoalProvider = waterIntakeGoalSource.clone();
        this.waterIntakeGoalProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig foodSource = (DaoConfig) map.get(FoodDao.class);
        this.foodProvider = foodSource.clone();
        this.foodProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig ixneNoSource = (DaoConfig) map.get(IxneNoDao.class);
        this.ixneNoProvider = ixneNoSource.clone();
        this.ixneNoProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig privaVexSource = (DaoConfig) map.get(PrivaVexDao.class);
        this.privaVexProvider = privaVexSource.clone();
        this.privaVexProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig privaVexMealSource = (DaoConfig) map.get(PrivaVexMealDao.class);
        this.privaVexMealProvider = privaVexMealSource.clone();
        this.privaVexMealProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig privaVexBelteDorSource = (DaoConfig) map.get(PrivaVexBelteDorDao.class);
        this.privaVexBelteDorProvider = privaVexBelteDorSource.clone();
        this.privaVexBelteDorProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig selsaRoSource = (DaoConfig) map.get(SelsaRoDao.class);
        this.selsaRoProvider = selsaRoSource.clone();
        this.selsaRoProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig workplaceSource = (DaoConfig) map.get(WorkplaceDao.class);
        this.workplaceProvider = workplaceSource.clone();
        this.workplaceProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig tagSource = (DaoConfig) map.get(TagDao.class);
        this.tagProvider = tagSource.clone();
        this.tagProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig taggedPatientSource = (DaoConfig) map.get(TaggedPatientDao.class);
        this.taggedPatientProvider = taggedPatientSource.clone();
        this.taggedPatientProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig paymentRequestSource = (DaoConfig) map.get(PaymentRequestDao.class);
        this.paymentRequestProvider = paymentRequestSource.clone();
        this.paymentRequestProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig shoppingListSource = (DaoConfig) map.get(ShoppingListDao.class);
        this.shoppingListProvider = shoppingListSource.clone();
        this.shoppingListProvider.initIdentityScope(IdentityScopeType.Session);
        // Built with the DaoConfig constructor, like the physical activity and water intake log
        // providers.
        this.shoppingListItemProvider = new DaoConfig((DaoConfig) map.get(ShoppingListItemDao.class));
        this.shoppingListItemProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig remoteShoppingListKeySource = (DaoConfig) map.get(RemoteShoppingListKeyDao.class);
        this.remoteShoppingListKeyProvider = remoteShoppingListKeySource.clone();
        this.remoteShoppingListKeyProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig externalPhysicalActivityLogSource = (DaoConfig) map.get(ExternalPhysicalActivityLogDao.class);
        this.externalPhysicalActivityLogProvider = externalPhysicalActivityLogSource.clone();
        this.externalPhysicalActivityLogProvider.initIdentityScope(IdentityScopeType.Session);
        DaoConfig patientConversationSource = (DaoConfig) map.get(PatientConversationDao.class);
        this.patientConversationProvider = patientConversationSource.clone();
        this.patientConversationProvider.initIdentityScope(IdentityScopeType.Session);
        // DAO phase. Each DAO gets its own provider and this session. Some, like this one, also
        // have the session written into a field right after the constructor call and before the
        // field is stored.
        MealPlanDao mealPlanDao = new MealPlanDao(this.mealPlanProvider, this);
        // DAOs that lack this assignment, such as mealPlanVersionWeekdayDao on the line after
        // next, get the session only through their constructor.
        mealPlanDao.daoSession = this;
        this.mealPlanDao = mealPlanDao;
        MealPlanVersionDao mealPlanVersionDao = new MealPlanVersionDao(this.mealPlanVersionProvider, this);
        mealPlanVersionDao.daoSession = this;
        this.mealPlanVersionDao = mealPlanVersionDao;
        this.mealPlanVersionWeekdayDao = new MealPlanVersionWeekdayDao(this.mealPlanVersionWeekdayProvider, this);
        MealDao mealDao = new MealDao(this.mealProvider, this);
        // MealDao holds the session in a field called session, not daoSession.
        mealDao.session = this;
        this.mealDao = mealDao;
        BelteDorDao belteDorDao = new BelteDorDao(this.belteDorProvider, this);
        belteDorDao.daoSession = this;
        this.belteDorDao = belteDorDao;
        this.zalriMexDao = new ZalriMexDao(this.zalriMexProvider, this);
        this.professionalDao = new ProfessionalDao(this.professionalProvider, this);
        this.measurementDao = new MeasurementDao(this.measurementProvider, this);
        this.goalDao = new GoalDao(this.goalProvider, this);
        this.misaVexDao = new MisaVexDao(this.misaVexProvider, this);
        this.appointmentDao = new AppointmentDao(this.appointmentProvider, this);
        // Uses the provider built with the DaoConfig constructor. The DAO is constructed the same
        // way as those on cloned providers.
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
        PatientDao patientDao = new PatientDao(this.patientProvider, this);
        patientDao.daoSession = this;
        this.patientDao = patientDao;
        this.selsaRoDao = new SelsaRoDao(this.selsaRoProvider, this);
        this.taggedPatientDao = new TaggedPatientDao(this.taggedPatientProvider, this);
        this.paymentRequestDao = new PaymentRequestDao(this.paymentRequestProvider, this);
        ShoppingListDao shoppingListDao = new ShoppingListDao(this.shoppingListProvider, this);
        // ShoppingListDao receives the session in a field named keyProperty.
        // RemoteShoppingListKeyDao gets the same assignment below.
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
        // Registration phase, run only after every DAO exists. registerDao maps each entity class,
        // not the DAO class used as the map key above, to its DAO inside the base session. Generic
        // session calls such as insert, load or delete then pick a DAO by the entity's class. For
        // example, inserting a Meal through the session goes to mealDao. An entity class not
        // listed here has no DAO in this session.
        registerDao(PatientEntity.class, patientDao);
        registerDao(MealPlanDetails.class, mealPlanDao);
        registerDao(MealPlanVersionEntity.class, mealPlanVersionDao);
        // This refers to the field, since this DAO was assigned straight to the field with no
        // local variable.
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
        registerDao(PhysicalActivitySummary.class, physicalActivityComponentDao);
        registerDao(PhysicalActivity.class, physicalActivityComponentChoiceDao);
        registerDao(ConversationEntity.class, conversationDao);
        registerDao(Message.class, messageDao);
        registerDao(RecipeEntity.class, recipeDao);
        registerDao(TimestampedRestAttributes.class, recipeComponentDao);
        registerDao(RecipeComponentChoiceEntity.class, recipeComponentChoiceDao);
        registerDao(PreparationStep.class, preparationStepDao);
        registerDao(AppointmentNotificationSetting.class, appointmentNotificationSettingDao);
        registerDao(PublicActivity.class, publicActivityDao);
        registerDao(WaterIntakeLogEntity.class, waterIntakeLogDao);
        registerDao(WaterIntakeGoal.class, waterIntakeGoalDao);
        registerDao(TimestampedRecord.class, foodDao);
        registerDao(IxneNoEntity.class, ixneNoDao);
        registerDao(ActivityEntry.class, privaVexDao);
        registerDao(HealthEntry.class, privaVexMealDao);
        registerDao(NutritionEntry.class, privaVexBelteDorDao);
        registerDao(ScheduledEntry.class, selsaRoDao);
        registerDao(Workplace.class, workplaceDao);
        registerDao(TagEntity.class, tagDao);
        registerDao(PatientTagLink.class, taggedPatientDao);
        registerDao(AppointmentDetails.class, paymentRequestDao);
        registerDao(ListEntry.class, shoppingListDao);
        registerDao(ShoppingListItem.class, shoppingListItemDao);
        registerDao(RankedEntity.class, remoteShoppingListKeyDao);
        registerDao(ExternalReference.class, externalPhysicalActivityLogDao);
        registerDao(UserSummary.class, patientConversationDao);
    }

    /**
     * Empties the cache of every provider, one line per DaoConfig field, 42 in all. Only in-memory
     * caches are cleared; database rows are left as they are. A provider added to this class needs
     * a line here, or its cache will keep serving previously loaded entities after a clear.
     */
    public final void clear() {
        // Each call empties a different provider, so the order here does not matter. It follows
        // neither the field order nor the constructor order.
        this.mealPlanProvider.clearIdentityScope();
        this.mealPlanVersionProvider.clearIdentityScope();
        this.mealPlanVersionWeekdayProvider.clearIdentityScope();
        this.mealProvider.clearIdentityScope();
        this.belteDorProvider.clearIdentityScope();
        this.zalriMexProvider.clearIdentityScope();
        this.professionalProvider.clearIdentityScope();
        this.measurementProvider.clearIdentityScope();
        this.goalProvider.clearIdentityScope();
        this.misaVexProvider.clearIdentityScope();
        this.appointmentProvider.clearIdentityScope();
        this.physicalActivityProvider.clearIdentityScope();
        this.physicalActivityGoalProvider.clearIdentityScope();
        this.physicalActivityLogProvider.clearIdentityScope();
        this.physicalActivityComponentProvider.clearIdentityScope();
        this.physicalActivityComponentChoiceProvider.clearIdentityScope();
        this.conversationProvider.clearIdentityScope();
        this.messageProvider.clearIdentityScope();
        this.recipeProvider.clearIdentityScope();
        this.recipeComponentProvider.clearIdentityScope();
        this.recipeComponentChoiceProvider.clearIdentityScope();
        this.preparationStepProvider.clearIdentityScope();
        this.appointmentNotificationSettingProvider.clearIdentityScope();
        this.publicActivityProvider.clearIdentityScope();
        this.waterIntakeLogProvider.clearIdentityScope();
        this.waterIntakeGoalProvider.clearIdentityScope();
        this.foodProvider.clearIdentityScope();
        this.ixneNoProvider.clearIdentityScope();
        this.privaVexProvider.clearIdentityScope();
        this.privaVexMealProvider.clearIdentityScope();
        this.privaVexBelteDorProvider.clearIdentityScope();
        this.workplaceProvider.clearIdentityScope();
        this.tagProvider.clearIdentityScope();
        // patientProvider is initialized first in the constructor but cleared here in the middle;
        // its position has no effect.
        this.patientProvider.clearIdentityScope();
        this.selsaRoProvider.clearIdentityScope();
        this.taggedPatientProvider.clearIdentityScope();
        this.paymentRequestProvider.clearIdentityScope();
        this.shoppingListProvider.clearIdentityScope();
        this.shoppingListItemProvider.clearIdentityScope();
        this.remoteShoppingListKeyProvider.clearIdentityScope();
        this.externalPhysicalActivityLogProvider.clearIdentityScope();
        // The last provider initialized in the constructor, so this method and the constructor
        // cover the same 42 providers.
        this.patientConversationProvider.clearIdentityScope();
    }
}

/*
 * Keeps a SQLite schema of 46 tables on androidx Room, covering challenges, meals and recipes,
 * physical activity, family members, professionals and devices. createOpenHelper() gives
 * RoomOpenHelper a delegate whose callbacks create, drop, open and check those tables. On every
 * open the delegate stores the handle, turns foreign keys on and prepares invalidation tracking
 * before any registered callback runs. Each DAO accessor builds its object once, passing this
 * database, and caches it in a volatile field guarded by this object's lock. clearAllTables()
 * empties every table in one transaction, then checkpoints and compacts the file. The DDL strings
 * and the onValidateSchema() entries describe the same tables twice, so a change made in one place
 * and not the other makes validation fail when the file is opened.
 */
package co.torravel.mivemex.common.data.local.db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;


import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.database.dao.TicketChallengeGoalProgressRoomDao;
import app.database.dao.WelraNorRoomDao;
import app.database.dao.ChallengeRoomDao;
import app.database.dao.ChallengeDao;
import app.database.dao.PhysicalActivityRoomDao;
import app.database.dao.BelteDorDaoImpl;
import app.database.dao.NutritionServiceProfessionalRoomDao;
import app.database.dao.BelteDorRoomDao;
import app.database.dao.ChallengeGoalDaoImpl;
import app.database.dao.ChallengeGoalProgressDao;
import app.database.dao.ChallengeParticipantDao;
import app.database.dao.ChallengeRecordDao;
import app.database.dao.ChallengeParticipantRoomDao;
import app.database.dao.IxneNoRoomDao;
import app.database.dao.PreparationStepRoomDao;
import app.database.dao.SydaFenQueryKeyRoomDao;
import app.database.dao.TicketChallengeDailyRecordRoomDao;
import app.database.dao.DeviceDaoImpl;
import app.database.dao.ChallengeDailyRecordRoomDao;
import app.database.dao.PhysicalActivityGoalRoomDao;
import app.database.dao.EvmeNiaDao;
import app.database.dao.EvmeNiaTagDaoImpl;
import app.database.dao.SyvaZaLanguageRoomDao;
import app.database.dao.FamilyInfoDaoImpl;
import app.database.dao.FamilyMemberDao;
import app.database.dao.FamilyMemberDaoImpl;
import app.database.dao.ChallengeGoalRoomDao;
import app.database.dao.FoodRoomDao;
import app.database.dao.FoodDaoImpl;
import app.database.dao.SyvaZaReviewCategoryRoomDao;
import app.database.dao.ChallengeGoalProgressRoomDao;
import app.database.dao.ProfessionalAvailableLanguageRoomDao;
import app.database.dao.IxneNoDaoImpl;
import app.database.dao.LocalizedActivityDaoImpl;
import app.database.dao.RecipeRoomDao;
import app.database.dao.MealPlanDaoImpl;
import app.database.dao.MealPlanVersionDaoImpl;
import app.database.dao.MealPlanVersionWeekdayDaoImpl;
import app.database.dao.PhysicalActivityComponentRoomDao;
import app.database.dao.EvmeNiaRoomDao;
import app.database.dao.LocalizedPhysicalActivityRoomDao;
import app.database.dao.NutritionProfessionalDao;
import app.database.dao.ParticipantDao;
import app.database.dao.TicketChallengeGoalTypeRoomDao;
import app.database.dao.PhysicalActivityChoiceDao;
import app.database.dao.PhysicalActivityComponentChoiceDao;
import app.database.dao.PhysicalActivityComponentDaoImpl;
import app.database.dao.PhysicalActivityDaoImpl;
import app.database.dao.PhysicalActivityGoalDaoImpl;
import app.database.dao.MealPlanRoomDao;
import app.database.dao.PreparationStepDaoImpl;
import app.database.dao.ProfessionalAvailableCountryDaoImpl;
import app.database.dao.ProfessionalExpertiseDaoImpl;
import app.database.dao.ProfessionalLanguageDao;
import app.database.dao.ProfessionalLanguageDaoImpl;
import app.database.dao.ProfessionalSocialsDao;
import app.database.dao.ZalriMexRoomDao;
import app.database.dao.FamilyInfoRoomDao;
import app.database.dao.RecipeComponentChoiceRoomDao;
import app.database.dao.RecipeComponentChoiceDaoImpl;
import app.database.dao.RecipeComponentDao;
import app.database.dao.RecipeComponentDaoImpl;
import app.database.dao.RecipeDaoImpl;
import app.database.dao.SyvaZaTagRoomDao;
import app.database.dao.ParticipantRoomDao;
import app.database.dao.ReviewCategoryDao;
import app.database.dao.MealRoomDao;
import app.database.dao.MealDaoImpl;
import app.database.dao.SearchQueryKeyTagDao;
import app.database.dao.EvmeNiaTagRoomDao;
import app.database.dao.TicketChallengeRoomDao;
import app.database.dao.SydaFenLanguageDao;
import app.database.dao.SydaFenLanguageDaoImpl;
import app.database.dao.SydaFenQueryKeyDao;
import app.database.dao.SydaFenQueryKeyTagDao;
import app.database.dao.SydaFenResultDao;
import app.database.dao.SydaFenResultRoomDao;
import app.database.dao.SyvaZaDao;
import app.database.dao.SyvaZaDao_Impl;
import app.database.dao.SyvaZaTagDao;
import app.database.dao.ProfessionalAvailableCountryRoomDao;
import app.database.dao.ProfessionalExpertiseRoomDao;
import app.database.dao.TicketChallengeDailyRecordDaoImpl;
import app.database.dao.TicketChallengeDaoImpl;
import app.database.dao.TicketChallengeGoalProgressDaoImpl;
import app.database.dao.TicketChallengeGoalTypeDao;
import app.database.dao.MealPlanVersionWeekdayRoomDao;
import app.database.dao.DeviceRoomDao;
import app.database.dao.MealPlanVersionRoomDao;
import app.database.dao.SyvaZaSocialRoomDao;
import app.database.dao.WelraNorDaoImpl;
import app.database.dao.ZalriMexDaoImpl;
import androidx.room.RoomDatabase;

/**
 * Holds one lazily built data-access object per volatile field and hands each out through an
 * accessor that passes this database to its constructor. Field letters do not follow accessor
 * names. The same 46 table names appear in clearAllTables(), createInvalidationTracker(),
 * createAllTables() and dropAllTables() in the same order, so adding, removing or renaming a table
 * means editing every one of those lists.
 */
public final class AppDatabase_Impl extends AppDatabase {
	/**
	 * Backs physicalActivityGoalDao().
	 */
	public volatile PhysicalActivityGoalDaoImpl A;
	/**
	 * Backs preparationStepDao() and stays null until that accessor first runs. Like every field
	 * here it is public, so code that reads it directly before the accessor has run sees null
	 * rather than a DAO.
	 */
	public volatile PreparationStepDaoImpl B;
	/**
	 * Backs ixneNoDao().
	 */
	public volatile IxneNoDaoImpl ixneNoDao;
	/**
	 * Backs sydaFenQueryKeyTagDao(), although the class it holds is named SearchQueryKeyTagDao
	 * rather than anything with the SydaFen prefix. It is null until that accessor first runs.
	 */
	public volatile SearchQueryKeyTagDao D;
	/**
	 * Backs professionalExpertiseDao() and holds a ProfessionalExpertiseDaoImpl once the first
	 * call has built it.
	 */
	public volatile ProfessionalExpertiseDaoImpl E;
	/**
	 * Backs physicalActivityComponentDao(). It stays null until the first call builds a
	 * PhysicalActivityComponentDaoImpl.
	 */
	public volatile PhysicalActivityComponentDaoImpl F;
	/**
	 * Backs syvaZaLanguageDao(). It holds ProfessionalLanguageDao, a different class from the
	 * ProfessionalLanguageDaoImpl kept in P, so the two fields and their constructors must not be
	 * swapped.
	 */
	public volatile ProfessionalLanguageDao G;
	/**
	 * Backs challengeGoalProgressDao(). The ChallengeGoalProgressDao stored here is handed out as
	 * ChallengeGoalProgressRoomDao.
	 */
	public volatile ChallengeGoalProgressDao H;
	/**
	 * Backs syvaZaSocialDao() with an instance of the class named ProfessionalSocialsDao.
	 */
	public volatile ProfessionalSocialsDao I;
	/**
	 * Backs syvaZaTagDao() with a SyvaZaTagDao instance, which the accessor returns as
	 * SyvaZaTagRoomDao.
	 */
	public volatile SyvaZaTagDao J;
	/**
	 * Backs evmeNiaDao(). It holds an EvmeNiaDao that is returned as EvmeNiaRoomDao.
	 */
	public volatile EvmeNiaDao K;
	/**
	 * Backs evmeNiaTagDao() and stays null until an EvmeNiaTagDaoImpl is built into it.
	 */
	public volatile EvmeNiaTagDaoImpl L;
	/**
	 * Backs recipeComponentDao() and holds a RecipeComponentDaoImpl once built.
	 */
	public volatile RecipeComponentDaoImpl M;
	/**
	 * Backs sydaFenResultDao() with a SydaFenResultDao instance, returned as SydaFenResultRoomDao.
	 */
	public volatile SydaFenResultDao N;
	/**
	 * Backs sydaFenLanguageDao() and holds a SydaFenLanguageDaoImpl once built.
	 */
	public volatile SydaFenLanguageDaoImpl O;
	/**
	 * Backs professionalAvailableLanguageDao(). It holds ProfessionalLanguageDaoImpl, not the
	 * ProfessionalLanguageDao kept in G.
	 */
	public volatile ProfessionalLanguageDaoImpl P;
	/**
	 * Backs recipeComponentChoiceDao() and holds a RecipeComponentChoiceDaoImpl once built.
	 */
	public volatile RecipeComponentChoiceDaoImpl Q;
	/**
	 * Backs physicalActivityComponentChoiceDao(), though the class stored here is named
	 * PhysicalActivityChoiceDao.
	 */
	public volatile PhysicalActivityChoiceDao R;
	/**
	 * Backs recipeDao() and holds a RecipeDaoImpl once built.
	 */
	public volatile RecipeDaoImpl S;
	/**
	 * Backs ticketChallengeDailyRecordDao() and holds a TicketChallengeDailyRecordDaoImpl once
	 * built.
	 */
	public volatile TicketChallengeDailyRecordDaoImpl T;
	/**
	 * Backs ticketChallengeDao() and holds a TicketChallengeDaoImpl once built.
	 */
	public volatile TicketChallengeDaoImpl U;
	/**
	 * Backs ticketChallengeGoalProgressDao() and holds a TicketChallengeGoalProgressDaoImpl once
	 * built.
	 */
	public volatile TicketChallengeGoalProgressDaoImpl V;
	/**
	 * Backs ticketChallengeGoalTypeDao() with a TicketChallengeGoalTypeDao, returned as
	 * TicketChallengeGoalTypeRoomDao.
	 */
	public volatile TicketChallengeGoalTypeDao W;
	/**
	 * Backs challengeDailyRecordDao(), holding the class named ChallengeRecordDao, which has no
	 * Daily in its name.
	 */
	public volatile ChallengeRecordDao X;
	/**
	 * Backs challengeDao(). It holds a ChallengeDao that is returned as ChallengeRoomDao.
	 */
	public volatile ChallengeDao Y;
	/**
	 * Backs challengeGoalDao() and holds a ChallengeGoalDaoImpl once built.
	 */
	public volatile ChallengeGoalDaoImpl Z;
	/**
	 * Backs syvaZaReviewCategoryDao().
	 */
	public volatile ReviewCategoryDao a0;
	/**
	 * Backs challengeParticipantDao() with a ChallengeParticipantDao, returned as
	 * ChallengeParticipantRoomDao.
	 */
	public volatile ChallengeParticipantDao b0;
	/**
	 * Backs foodDao() and holds a FoodDaoImpl once built.
	 */
	public volatile FoodDaoImpl c0;
	/**
	 * Backs deviceDao().
	 */
	public volatile DeviceDaoImpl d0;
	/**
	 * Backs professionalAvailableCountryDao().
	 */
	public volatile ProfessionalAvailableCountryDaoImpl e0;
	/**
	 * Backs localizedPhysicalActivityDao().
	 */
	public volatile LocalizedActivityDaoImpl f0;
	/**
	 * Backs zalriMexDao() and holds a ZalriMexDaoImpl once built.
	 */
	public volatile ZalriMexDaoImpl m;
	/**
	 * Backs belteDorDao() and holds a BelteDorDaoImpl once built.
	 */
	public volatile BelteDorDaoImpl n;
	/**
	 * Backs mealDao() and holds a MealDaoImpl once built.
	 */
	public volatile MealDaoImpl o;
	/**
	 * Backs mealPlanDao() and holds a MealPlanDaoImpl once built.
	 */
	public volatile MealPlanDaoImpl p;
	/**
	 * Backs mealPlanVersionDao() and holds a MealPlanVersionDaoImpl once built.
	 */
	public volatile MealPlanVersionDaoImpl q;
	/**
	 * Backs mealPlanVersionWeekdayDao() and holds a MealPlanVersionWeekdayDaoImpl once built.
	 */
	public volatile MealPlanVersionWeekdayDaoImpl r;
	/**
	 * Backs nutritionServiceProfessionalDao(), holding the class named NutritionProfessionalDao,
	 * which has no Service in its name.
	 */
	public volatile NutritionProfessionalDao s;
	/**
	 * Backs welraNorDao() and holds a WelraNorDaoImpl once built.
	 */
	public volatile WelraNorDaoImpl t;
	/**
	 * Backs familyInfoDao() and holds a FamilyInfoDaoImpl once built.
	 */
	public volatile FamilyInfoDaoImpl u;
	/**
	 * Backs familyMemberDao(). It holds a FamilyMemberDaoImpl that is returned under the
	 * FamilyMemberDao type.
	 */
	public volatile FamilyMemberDaoImpl v;
	/**
	 * Backs participantDao(). It holds a ParticipantDao that is returned as ParticipantRoomDao.
	 */
	public volatile ParticipantDao w;
	/**
	 * Backs syvaZaDao(). It holds a SyvaZaDao_Impl that is returned as SyvaZaDao.
	 */
	public volatile SyvaZaDao_Impl x;
	/**
	 * Backs sydaFenQueryKeyDao() with a SydaFenQueryKeyDao instance.
	 */
	public volatile SydaFenQueryKeyDao y;
	/**
	 * Backs physicalActivityDao() and holds a PhysicalActivityDaoImpl once built.
	 */
	public volatile PhysicalActivityDaoImpl z;

	/**
	 * Returns the PreparationStepDaoImpl kept in field B, typed as PreparationStepRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final PreparationStepRoomDao preparationStepDao() {
		// This is the unlocked fast path. Once B is set, every later call returns from here after
		// a volatile read and never takes the lock.
		if (this.B != null) {
			return this.B;
		} else {
			// Locks on this database object. All 46 accessors use this same monitor, so concurrent
			// first calls for different DAOs wait on each other here.
			synchronized (this) {
				// Re-checked inside the lock because another thread may have stored an instance
				// between the unlocked check and this point. Without it a second
				// PreparationStepDaoImpl would overwrite the first, and callers would hold
				// different objects.
				if (this.B == null) {
					this.B = new PreparationStepDaoImpl(this);
				}
				return this.B;
			}
		}
	}

	/**
	 * Returns the PhysicalActivityGoalDaoImpl kept in field A, typed as PhysicalActivityGoalRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final PhysicalActivityGoalRoomDao physicalActivityGoalDao() {
		// The read is volatile. A thread that sees A non-null here also sees everything the
		// PhysicalActivityGoalDaoImpl constructor wrote, because the store into A happened after
		// construction finished.
		if (this.A != null) {
			// Reads A a second time. Nothing in this class writes null into it, so this returns
			// the instance the check found.
			return this.A;
		} else {
			synchronized (this) {
				if (this.A == null) {
					// The constructor runs while this object's lock is held. A slow constructor
					// therefore delays every other accessor that is on its first call.
					this.A = new PhysicalActivityGoalDaoImpl(this);
				}
				return this.A;
			}
		}
	}

	/**
	 * Returns the PhysicalActivityDaoImpl kept in field z, typed as PhysicalActivityRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final PhysicalActivityRoomDao physicalActivityDao() {
		// Field z is tested without the lock first, and only a null value leads into the
		// synchronized block.
		if (this.z != null) {
			return this.z;
		} else {
			synchronized (this) {
				if (this.z == null) {
					// This database is the constructor's only argument, as it is for every DAO
					// built in this class.
					this.z = new PhysicalActivityDaoImpl(this);
				}
				// Returns from inside the lock, so the value handed back is the one now in z,
				// whether this thread built it or a thread ahead of it did.
				return this.z;
			}
		}
	}

	/**
	 * Returns the ParticipantDao kept in field w, typed as ParticipantRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final ParticipantRoomDao participantDao() {
		// Field w is public, so a value stored there by other code is returned as is. The accessor
		// builds a ParticipantDao only when it reads null.
		if (this.w != null) {
			return this.w;
		} else {
			// Two threads that arrive together both fail the check above. The lock lets only one
			// of them go on to build.
			synchronized (this) {
				if (this.w == null) {
					// ParticipantDao is stored and then returned as ParticipantRoomDao, so it must
					// be a subtype of that interface for this to compile.
					this.w = new ParticipantDao(this);
				}
				return this.w;
			}
		}
	}

	/**
	 * Returns the SyvaZaDao_Impl kept in field x, typed as SyvaZaDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final SyvaZaDao syvaZaDao() {
		// x holds a SyvaZaDao_Impl, but callers get the SyvaZaDao interface and see only its
		// methods unless they cast.
		if (this.x != null) {
			return this.x;
		} else {
			synchronized (this) {
				// Only the thread that still finds x null under the lock constructs. Concurrent
				// first calls through this accessor therefore end with a single SyvaZaDao_Impl.
				if (this.x == null) {
					this.x = new SyvaZaDao_Impl(this);
				}
				return this.x;
			}
		}
	}

	/**
	 * Returns the SydaFenQueryKeyDao kept in field y, typed as SydaFenQueryKeyRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final SydaFenQueryKeyRoomDao sydaFenQueryKeyDao() {
		// Once y is set, no lock is taken, and a repeat call costs only the field read.
		if (this.y != null) {
			return this.y;
		} else {
			// Entering the lock also makes the read inside it see any value another thread stored
			// while holding the same lock.
			synchronized (this) {
				if (this.y == null) {
					// The class built is SydaFenQueryKeyDao, and it is returned as
					// SydaFenQueryKeyRoomDao. The type-converter map lists it only under the
					// latter name.
					this.y = new SydaFenQueryKeyDao(this);
				}
				return this.y;
			}
		}
	}

	/**
	 * Returns the FoodDaoImpl kept in field c0, typed as FoodRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final FoodRoomDao foodDao() {
		// Checked without locking. c0 is never cleared in this class, so after the first build
		// later calls do not reach the synchronized block.
		if (this.c0 != null) {
			return this.c0;
		} else {
			// The monitor is the database object itself, so any other code that synchronizes on
			// this database also contends with the first call here.
			synchronized (this) {
				// Guards against a FoodDaoImpl that another thread built while this one waited for
				// the lock.
				if (this.c0 == null) {
					this.c0 = new FoodDaoImpl(this);
				}
				return this.c0;
			}
		}
	}

	/**
	 * Returns the SearchQueryKeyTagDao kept in field D, typed as SydaFenQueryKeyTagDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final SydaFenQueryKeyTagDao sydaFenQueryKeyTagDao() {
		// Field D holds SearchQueryKeyTagDao, even though the accessor and its return type use the
		// SydaFenQueryKeyTag name.
		if (this.D != null) {
			return this.D;
		} else {
			// Reached only when D read null on the unlocked path.
			synchronized (this) {
				if (this.D == null) {
					// Built once and then shared by all callers of this accessor, so any state a
					// SearchQueryKeyTagDao keeps is shared across them too.
					this.D = new SearchQueryKeyTagDao(this);
				}
				return this.D;
			}
		}
	}

	/**
	 * Returns the SyvaZaTagDao kept in field J, typed as SyvaZaTagRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final SyvaZaTagRoomDao syvaZaTagDao() {
		// Fast path over the volatile field J.
		if (this.J != null) {
			return this.J;
		} else {
			// The lock and the re-check below turn concurrent first calls into a single
			// SyvaZaTagDao. A thread that loses the race returns the winner's instance from inside
			// the lock.
			synchronized (this) {
				if (this.J == null) {
					this.J = new SyvaZaTagDao(this);
				}
				return this.J;
			}
		}
	}

	/**
	 * Returns the FamilyInfoDaoImpl kept in field u, typed as FamilyInfoRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final FamilyInfoRoomDao familyInfoDao() {
		// u is read without locking. Null means no call has built the DAO yet, or the public field
		// was set to null from outside.
		if (this.u != null) {
			return this.u;
		} else {
			synchronized (this) {
				// This re-check is needed because the first read of u happened outside the lock.
				if (this.u == null) {
					// The FamilyInfoDaoImpl is written to u before the lock is released, so the
					// unlocked check in any later call sees it.
					this.u = new FamilyInfoDaoImpl(this);
				}
				return this.u;
			}
		}
	}

	/**
	 * Returns the FamilyMemberDaoImpl kept in field v, typed as FamilyMemberDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final FamilyMemberDao familyMemberDao() {
		// The return type is FamilyMemberDao while the field type is FamilyMemberDaoImpl, so the
		// implementation class must extend or implement FamilyMemberDao.
		if (this.v != null) {
			return this.v;
		} else {
			// Blocks while any other accessor holds this object's lock, even one that is building
			// an unrelated DAO.
			synchronized (this) {
				if (this.v == null) {
					this.v = new FamilyMemberDaoImpl(this);
				}
				return this.v;
			}
		}
	}

	/**
	 * Returns the ProfessionalExpertiseDaoImpl kept in field E, typed as ProfessionalExpertiseRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final ProfessionalExpertiseRoomDao professionalExpertiseDao() {
		// Returns E at once when it is already set.
		if (this.E != null) {
			return this.E;
		} else {
			synchronized (this) {
				if (this.E == null) {
					// Construction is lazy: no ProfessionalExpertiseDaoImpl exists until this
					// accessor is first called.
					this.E = new ProfessionalExpertiseDaoImpl(this);
				}
				return this.E;
			}
		}
	}

	/**
	 * Returns the SydaFenResultDao kept in field N, typed as SydaFenResultRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final SydaFenResultRoomDao sydaFenResultDao() {
		// N is checked once without the lock. Only a null result costs a lock acquisition.
		if (this.N != null) {
			return this.N;
		} else {
			synchronized (this) {
				// A second read under the lock catches a SydaFenResultDao stored by a thread that
				// got here first.
				if (this.N == null) {
					this.N = new SydaFenResultDao(this);
				}
				return this.N;
			}
		}
	}

	/**
	 * Returns the SydaFenLanguageDaoImpl kept in field O, typed as SydaFenLanguageDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final SydaFenLanguageDao sydaFenLanguageDao() {
		// When O is set, this path returns without synchronizing.
		if (this.O != null) {
			return this.O;
		} else {
			synchronized (this) {
				// The null check is repeated under the lock, so at most one SydaFenLanguageDaoImpl
				// is built through this accessor even when several threads call it at the same
				// moment.
				if (this.O == null) {
					this.O = new SydaFenLanguageDaoImpl(this);
				}
				return this.O;
			}
		}
	}

	/**
	 * Returns the LocalizedActivityDaoImpl kept in field f0, typed as LocalizedPhysicalActivityRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final LocalizedPhysicalActivityRoomDao localizedPhysicalActivityDao() {
		// f0 holds a LocalizedActivityDaoImpl, while callers receive it as
		// LocalizedPhysicalActivityRoomDao.
		if (this.f0 != null) {
			return this.f0;
		} else {
			// Serializes first-time construction with every other accessor in this class.
			synchronized (this) {
				if (this.f0 == null) {
					// The implementation name drops the word Physical, so searching for the return
					// type's name alone will not find this class.
					this.f0 = new LocalizedActivityDaoImpl(this);
				}
				return this.f0;
			}
		}
	}

	/**
	 * Returns the WelraNorDaoImpl kept in field t, typed as WelraNorRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final WelraNorRoomDao welraNorDao() {
		// Fast path over t. No lock is taken after the first build.
		if (this.t != null) {
			return this.t;
		} else {
			synchronized (this) {
				// Re-checked because the unlocked read above may be stale by the time the lock is
				// held.
				if (this.t == null) {
					this.t = new WelraNorDaoImpl(this);
				}
				return this.t;
			}
		}
	}

	/**
	 * Returns the NutritionProfessionalDao kept in field s, typed as NutritionServiceProfessionalRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final NutritionServiceProfessionalRoomDao nutritionServiceProfessionalDao() {
		// s holds NutritionProfessionalDao, and the accessor hands it out as
		// NutritionServiceProfessionalRoomDao.
		if (this.s != null) {
			return this.s;
		} else {
			// Only first calls, or calls that find s null, enter this block.
			synchronized (this) {
				if (this.s == null) {
					// The NutritionProfessionalDao is created with this database and kept for all
					// later calls.
					this.s = new NutritionProfessionalDao(this);
				}
				return this.s;
			}
		}
	}

	/**
	 * Returns the RecipeComponentDaoImpl kept in field M, typed as RecipeComponentDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final RecipeComponentDao recipeComponentDao() {
		// The field is a RecipeComponentDaoImpl, and it is returned as RecipeComponentDao, which
		// is also the key used for it in the type-converter map.
		if (this.M != null) {
			return this.M;
		} else {
			synchronized (this) {
				// Prevents a second RecipeComponentDaoImpl when two threads passed the unlocked
				// check together.
				if (this.M == null) {
					this.M = new RecipeComponentDaoImpl(this);
				}
				return this.M;
			}
		}
	}

	/**
	 * Returns the EvmeNiaTagDaoImpl kept in field L, typed as EvmeNiaTagRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final EvmeNiaTagRoomDao evmeNiaTagDao() {
		// Volatile check of L, with no synchronization on this path.
		if (this.L != null) {
			return this.L;
		} else {
			synchronized (this) {
				// Re-checked under the lock. Without it, a thread waiting here would build another
				// EvmeNiaTagDaoImpl and replace the one already handed out.
				if (this.L == null) {
					this.L = new EvmeNiaTagDaoImpl(this);
				}
				return this.L;
			}
		}
	}

	/**
	 * Returns the ProfessionalSocialsDao kept in field I, typed as SyvaZaSocialRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final SyvaZaSocialRoomDao syvaZaSocialDao() {
		if (this.I != null) {
			return this.I;
		} else {
			// Serialized with the other 45 accessors on this database's monitor.
			synchronized (this) {
				if (this.I == null) {
					// Created once and then reused for the life of this database object.
					this.I = new ProfessionalSocialsDao(this);
				}
				return this.I;
			}
		}
	}

	/**
	 * Returns the EvmeNiaDao kept in field K, typed as EvmeNiaRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final EvmeNiaRoomDao evmeNiaDao() {
		// Returns K without locking once it is set.
		if (this.K != null) {
			return this.K;
		} else {
			synchronized (this) {
				// Only one EvmeNiaDao is created, by the first thread to find K null while holding
				// the lock.
				if (this.K == null) {
					this.K = new EvmeNiaDao(this);
				}
				return this.K;
			}
		}
	}

	/**
	 * Returns the ChallengeGoalProgressDao kept in field H, typed as ChallengeGoalProgressRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final ChallengeGoalProgressRoomDao challengeGoalProgressDao() {
		// H is read outside the lock. A non-null value is returned straight away.
		if (this.H != null) {
			return this.H;
		} else {
			synchronized (this) {
				// The inner test matters when two threads race. The second one sees H already set
				// and skips construction.
				if (this.H == null) {
					this.H = new ChallengeGoalProgressDao(this);
				}
				return this.H;
			}
		}
	}

	/**
	 * Returns the MealPlanVersionDaoImpl kept in field q, typed as MealPlanVersionRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final MealPlanVersionRoomDao mealPlanVersionDao() {
		// Fast path for q.
		if (this.q != null) {
			return this.q;
		} else {
			synchronized (this) {
				// Re-checking q under the lock keeps a single MealPlanVersionDaoImpl for all
				// callers of this accessor.
				if (this.q == null) {
					this.q = new MealPlanVersionDaoImpl(this);
				}
				return this.q;
			}
		}
	}

	/**
	 * Returns the DeviceDaoImpl kept in field d0, typed as DeviceRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final DeviceRoomDao deviceDao() {
		// d0 is read once without locking here and again on the next line. Nothing in this class
		// resets it.
		if (this.d0 != null) {
			return this.d0;
		} else {
			synchronized (this) {
				// Only the first thread to find d0 null under the lock builds a DeviceDaoImpl.
				if (this.d0 == null) {
					this.d0 = new DeviceDaoImpl(this);
				}
				return this.d0;
			}
		}
	}

	/**
	 * Returns the PhysicalActivityChoiceDao kept in field R, typed as PhysicalActivityComponentChoiceDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final PhysicalActivityComponentChoiceDao physicalActivityComponentChoiceDao() {
		// R holds PhysicalActivityChoiceDao and is returned as PhysicalActivityComponentChoiceDao.
		// The two names differ by the word Component.
		if (this.R != null) {
			return this.R;
		} else {
			// Entered only while R is null, and shares its lock with every other accessor.
			synchronized (this) {
				if (this.R == null) {
					// The constructor gets this database, just as every other DAO built here does.
					this.R = new PhysicalActivityChoiceDao(this);
				}
				return this.R;
			}
		}
	}

	/**
	 * Returns the RecipeDaoImpl kept in field S, typed as RecipeRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final RecipeRoomDao recipeDao() {
		// Returns S once it has been built.
		if (this.S != null) {
			return this.S;
		} else {
			synchronized (this) {
				// Re-check under the lock so a RecipeDaoImpl built by another thread is reused
				// rather than replaced.
				if (this.S == null) {
					this.S = new RecipeDaoImpl(this);
				}
				return this.S;
			}
		}
	}

	/**
	 * Returns the TicketChallengeDailyRecordDaoImpl kept in field T, typed as TicketChallengeDailyRecordRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final TicketChallengeDailyRecordRoomDao ticketChallengeDailyRecordDao() {
		// Unlocked volatile read of T.
		if (this.T != null) {
			return this.T;
		} else {
			synchronized (this) {
				// Guards against building TicketChallengeDailyRecordDaoImpl twice when two threads
				// passed the first check.
				if (this.T == null) {
					this.T = new TicketChallengeDailyRecordDaoImpl(this);
				}
				return this.T;
			}
		}
	}

	/**
	 * Returns the TicketChallengeDaoImpl kept in field U, typed as TicketChallengeRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final TicketChallengeRoomDao ticketChallengeDao() {
		// U is returned directly when already set.
		if (this.U != null) {
			return this.U;
		} else {
			synchronized (this) {
				// Only the thread that still finds U null while holding the lock constructs the
				// TicketChallengeDaoImpl.
				if (this.U == null) {
					this.U = new TicketChallengeDaoImpl(this);
				}
				return this.U;
			}
		}
	}

	/**
	 * Returns the TicketChallengeGoalProgressDaoImpl kept in field V, typed as TicketChallengeGoalProgressRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final TicketChallengeGoalProgressRoomDao ticketChallengeGoalProgressDao() {
		// No synchronization once V is non-null.
		if (this.V != null) {
			return this.V;
		} else {
			synchronized (this) {
				// The second test under the lock is what keeps the instance single when calls
				// overlap.
				if (this.V == null) {
					this.V = new TicketChallengeGoalProgressDaoImpl(this);
				}
				return this.V;
			}
		}
	}

	/**
	 * Returns the TicketChallengeGoalTypeDao kept in field W, typed as TicketChallengeGoalTypeRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final TicketChallengeGoalTypeRoomDao ticketChallengeGoalTypeDao() {
		// W holds TicketChallengeGoalTypeDao and is returned as TicketChallengeGoalTypeRoomDao.
		if (this.W != null) {
			return this.W;
		} else {
			synchronized (this) {
				// Re-checked because another thread may have assigned W after this thread's
				// unlocked read.
				if (this.W == null) {
					this.W = new TicketChallengeGoalTypeDao(this);
				}
				return this.W;
			}
		}
	}

	/**
	 * Returns the ChallengeRecordDao kept in field X, typed as ChallengeDailyRecordRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final ChallengeDailyRecordRoomDao challengeDailyRecordDao() {
		// X holds the class named ChallengeRecordDao, handed out as ChallengeDailyRecordRoomDao.
		if (this.X != null) {
			return this.X;
		} else {
			synchronized (this) {
				// A null X under the lock means this thread is the first to build.
				if (this.X == null) {
					// The implementation's name lacks Daily, which matters when looking for the
					// class behind this accessor.
					this.X = new ChallengeRecordDao(this);
				}
				return this.X;
			}
		}
	}

	/**
	 * Returns the ChallengeDao kept in field Y, typed as ChallengeRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final ChallengeRoomDao challengeDao() {
		// Returns Y without locking once it has been set.
		if (this.Y != null) {
			return this.Y;
		} else {
			synchronized (this) {
				// The check is repeated so that two threads racing on the first call share one
				// ChallengeDao.
				if (this.Y == null) {
					this.Y = new ChallengeDao(this);
				}
				return this.Y;
			}
		}
	}

	/**
	 * Returns the ChallengeGoalDaoImpl kept in field Z, typed as ChallengeGoalRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final ChallengeGoalRoomDao challengeGoalDao() {
		// Fast path for Z.
		if (this.Z != null) {
			return this.Z;
		} else {
			synchronized (this) {
				// Under the lock Z is tested again, and only a null value leads to constructing
				// ChallengeGoalDaoImpl.
				if (this.Z == null) {
					this.Z = new ChallengeGoalDaoImpl(this);
				}
				return this.Z;
			}
		}
	}

	/**
	 * Returns the ProfessionalLanguageDaoImpl kept in field P, typed as ProfessionalAvailableLanguageRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final ProfessionalAvailableLanguageRoomDao professionalAvailableLanguageDao() {
		// P holds ProfessionalLanguageDaoImpl. It is unrelated by field to the
		// ProfessionalLanguageDao in G, which backs syvaZaLanguageDao().
		if (this.P != null) {
			return this.P;
		} else {
			synchronized (this) {
				// The re-check prevents a second ProfessionalLanguageDaoImpl when calls overlap.
				if (this.P == null) {
					this.P = new ProfessionalLanguageDaoImpl(this);
				}
				return this.P;
			}
		}
	}

	/**
	 * Returns the RecipeComponentChoiceDaoImpl kept in field Q, typed as RecipeComponentChoiceRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final RecipeComponentChoiceRoomDao recipeComponentChoiceDao() {
		// Returns Q directly once built.
		if (this.Q != null) {
			return this.Q;
		} else {
			synchronized (this) {
				// Only the first thread that finds Q null under the lock creates
				// RecipeComponentChoiceDaoImpl.
				if (this.Q == null) {
					this.Q = new RecipeComponentChoiceDaoImpl(this);
				}
				return this.Q;
			}
		}
	}

	/**
	 * Returns the ReviewCategoryDao kept in field a0, typed as SyvaZaReviewCategoryRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final SyvaZaReviewCategoryRoomDao syvaZaReviewCategoryDao() {
		// a0 holds the class named ReviewCategoryDao, returned as SyvaZaReviewCategoryRoomDao.
		if (this.a0 != null) {
			return this.a0;
		} else {
			synchronized (this) {
				// Re-checked under the lock so a ReviewCategoryDao built by another thread is
				// reused.
				if (this.a0 == null) {
					this.a0 = new ReviewCategoryDao(this);
				}
				return this.a0;
			}
		}
	}

	/**
	 * Returns the ChallengeParticipantDao kept in field b0, typed as ChallengeParticipantRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final ChallengeParticipantRoomDao challengeParticipantDao() {
		// Unlocked read of b0.
		if (this.b0 != null) {
			return this.b0;
		} else {
			synchronized (this) {
				// The second test under the lock keeps a single ChallengeParticipantDao among
				// concurrent first calls.
				if (this.b0 == null) {
					this.b0 = new ChallengeParticipantDao(this);
				}
				return this.b0;
			}
		}
	}

	/**
	 * Returns the IxneNoDaoImpl kept in field ixneNoDao, typed as IxneNoRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final IxneNoRoomDao ixneNoDao() {
		// This is the only accessor whose backing field shares its name. The field and the method
		// can be told apart only by the call parentheses.
		if (this.ixneNoDao != null) {
			return this.ixneNoDao;
		} else {
			synchronized (this) {
				// Re-check under the lock before building IxneNoDaoImpl.
				if (this.ixneNoDao == null) {
					this.ixneNoDao = new IxneNoDaoImpl(this);
				}
				return this.ixneNoDao;
			}
		}
	}

	/**
	 * Returns the ProfessionalLanguageDao kept in field G, typed as SyvaZaLanguageRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final SyvaZaLanguageRoomDao syvaZaLanguageDao() {
		// G holds ProfessionalLanguageDao, returned as SyvaZaLanguageRoomDao. The similarly named
		// ProfessionalLanguageDaoImpl lives in P.
		if (this.G != null) {
			return this.G;
		} else {
			synchronized (this) {
				// Only one ProfessionalLanguageDao is created for this accessor, by the first
				// thread to find G null under the lock.
				if (this.G == null) {
					this.G = new ProfessionalLanguageDao(this);
				}
				return this.G;
			}
		}
	}

	/**
	 * Returns the PhysicalActivityComponentDaoImpl kept in field F, typed as PhysicalActivityComponentRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final PhysicalActivityComponentRoomDao physicalActivityComponentDao() {
		// Returns F without locking once set.
		if (this.F != null) {
			return this.F;
		} else {
			synchronized (this) {
				// The inner check keeps a second PhysicalActivityComponentDaoImpl from replacing
				// the first.
				if (this.F == null) {
					this.F = new PhysicalActivityComponentDaoImpl(this);
				}
				return this.F;
			}
		}
	}

	/**
	 * Returns the MealPlanVersionWeekdayDaoImpl kept in field r, typed as MealPlanVersionWeekdayRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final MealPlanVersionWeekdayRoomDao mealPlanVersionWeekdayDao() {
		// Fast path for r.
		if (this.r != null) {
			return this.r;
		} else {
			synchronized (this) {
				// Re-tested while holding the lock, because the unlocked read may be stale.
				if (this.r == null) {
					this.r = new MealPlanVersionWeekdayDaoImpl(this);
				}
				return this.r;
			}
		}
	}

	/**
	 * Returns the ProfessionalAvailableCountryDaoImpl kept in field e0, typed as ProfessionalAvailableCountryRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final ProfessionalAvailableCountryRoomDao professionalAvailableCountryDao() {
		// e0 is read outside the lock and returned if present.
		if (this.e0 != null) {
			return this.e0;
		} else {
			synchronized (this) {
				// Only a thread that still sees e0 null here builds
				// ProfessionalAvailableCountryDaoImpl.
				if (this.e0 == null) {
					this.e0 = new ProfessionalAvailableCountryDaoImpl(this);
				}
				return this.e0;
			}
		}
	}

	/**
	 * Returns the MealDaoImpl kept in field o, typed as MealRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final MealRoomDao mealDao() {
		// o is returned at once when already set.
		if (this.o != null) {
			return this.o;
		} else {
			synchronized (this) {
				// The repeat check under the lock keeps one MealDaoImpl among overlapping first
				// calls.
				if (this.o == null) {
					this.o = new MealDaoImpl(this);
				}
				return this.o;
			}
		}
	}

	/**
	 * Returns the ZalriMexDaoImpl kept in field m, typed as ZalriMexRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final ZalriMexRoomDao zalriMexDao() {
		// Unlocked volatile read of m.
		if (this.m != null) {
			return this.m;
		} else {
			synchronized (this) {
				// Re-checked so a ZalriMexDaoImpl stored by an earlier thread is kept rather than
				// replaced.
				if (this.m == null) {
					this.m = new ZalriMexDaoImpl(this);
				}
				return this.m;
			}
		}
	}

	/**
	 * Returns the BelteDorDaoImpl kept in field n, typed as BelteDorRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final BelteDorRoomDao belteDorDao() {
		// Returns n once it has been built.
		if (this.n != null) {
			return this.n;
		} else {
			synchronized (this) {
				// Only the first thread that finds n null under the lock constructs
				// BelteDorDaoImpl.
				if (this.n == null) {
					this.n = new BelteDorDaoImpl(this);
				}
				return this.n;
			}
		}
	}

	/**
	 * Returns the MealPlanDaoImpl kept in field p, typed as MealPlanRoomDao. It is built on the first call, under this
	 * database's lock, and reused after that.
	 */
	@Override
	public final MealPlanRoomDao mealPlanDao() {
		// p is the last of the 46 cached fields and follows the same fast path.
		if (this.p != null) {
			return this.p;
		} else {
			synchronized (this) {
				// The re-check under the lock keeps a single MealPlanDaoImpl.
				if (this.p == null) {
					this.p = new MealPlanDaoImpl(this);
				}
				// Returned while the lock is still held. The value is non-null here whichever
				// thread set it.
				return this.p;
			}
		}
	}

	/**
	 * Empties every table named in createInvalidationTracker() but keeps the schema and the room_master_table row, which
	 * appears in neither the delete list nor the drop list. The deletes sit between beginTransaction() and setTransactionSuccessful().
	 * The finally block runs endTransaction(), the checkpoint and the VACUUM step on both the success path and
	 * the exception path.
	 */
	@Override
	public final void clearAllTables() {
		// Runs before the writable handle is fetched, so a call on the main thread fails before
		// any file is opened or changed.
		super.assertNotMainThread();
		// Fetched outside the try. A failure while opening therefore skips the finally block, so
		// endTransaction() is never called for a transaction that was never begun.
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			// Goes through RoomDatabase rather than _db, and is balanced by the
			// super.endTransaction() call in finally.
			super.beginTransaction();
			// Defers foreign key checks until commit. The deletes are not ordered child-first:
			// MEAL_PLAN_VERSIONS is emptied before MEAL_PLAN_VERSION_WEEKDAYS, which references
			// it. With checks deferred, no single statement fails part way, and by commit every
			// referencing table is empty. SQLite turns this setting off when the transaction ends.
			_db.execSQL("PRAGMA defer_foreign_keys = TRUE");
			// With foreign keys on (see onOpen()), deleting from CHALLENGES also removes the
			// CHALLENGE_GOALS and CHALLENGE_PARTICIPANTS rows that reference it through ON DELETE
			// CASCADE. The later DELETEs on those tables may then find no rows.
			_db.execSQL("DELETE FROM `CHALLENGES`");
			_db.execSQL("DELETE FROM `CHALLENGE_GOALS`");
			_db.execSQL("DELETE FROM `CHALLENGE_DAILY_RECORDS`");
			_db.execSQL("DELETE FROM `CHALLENGE_GOAL_PROGRESSES`");
			// The cascade from PARTICIPANTS removes any CHALLENGE_PARTICIPANTS rows that the
			// CHALLENGES cascade left, so the next statement may delete nothing.
			_db.execSQL("DELETE FROM `PARTICIPANTS`");
			_db.execSQL("DELETE FROM `CHALLENGE_PARTICIPANTS`");
			_db.execSQL("DELETE FROM `NUTRITION_SERVICE_PROFESSIONALS`");
			_db.execSQL("DELETE FROM `NUTRITION_SERVICE_REQUESTS`");
			// COMMON_MEASURES is emptied before FOODS, which it references. In the opposite order
			// the cascade from FOODS would have cleared it. Either order ends with both tables
			// empty.
			_db.execSQL("DELETE FROM `COMMON_MEASURES`");
			_db.execSQL("DELETE FROM `FOODS`");
			// The choices go first, then components, then meals, so this part of the meal chain
			// runs child before parent and needs no cascade.
			_db.execSQL("DELETE FROM `MEAL_COMPONENT_CHOICES`");
			_db.execSQL("DELETE FROM `MEAL_COMPONENTS`");
			_db.execSQL("DELETE FROM `MEALS`");
			// MEAL_PLAN_VERSIONS is deleted before MEAL_PLAN_VERSION_WEEKDAYS. The cascade removes
			// the weekday rows here, so the next statement normally finds none.
			_db.execSQL("DELETE FROM `MEAL_PLAN_VERSIONS`");
			_db.execSQL("DELETE FROM `MEAL_PLAN_VERSION_WEEKDAYS`");
			// By this point the versions, meals, components and choices under each plan are
			// already gone, so nothing cascades from MEAL_PLANS.
			_db.execSQL("DELETE FROM `MEAL_PLANS`");
			// RECIPES goes before its components, choices and preparation steps, so those three
			// are emptied mainly by the cascade.
			_db.execSQL("DELETE FROM `RECIPES`");
			_db.execSQL("DELETE FROM `RECIPE_COMPONENTS`");
			_db.execSQL("DELETE FROM `RECIPE_COMPONENT_CHOICES`");
			_db.execSQL("DELETE FROM `PREPARATION_STEPS`");
			// PHYSICAL_ACTIVITIES cascades into LOCALIZED_PHYSICAL_ACTIVITIES and
			// PHYSICAL_ACTIVITY_COMPONENT_CHOICES.
			_db.execSQL("DELETE FROM `PHYSICAL_ACTIVITIES`");
			_db.execSQL("DELETE FROM `LOCALIZED_PHYSICAL_ACTIVITIES`");
			// Goals cascade into PHYSICAL_ACTIVITY_COMPONENTS, whose remaining choices were
			// already removed by the activity cascade above.
			_db.execSQL("DELETE FROM `PHYSICAL_ACTIVITY_GOALS`");
			_db.execSQL("DELETE FROM `PHYSICAL_ACTIVITY_COMPONENTS`");
			_db.execSQL("DELETE FROM `PHYSICAL_ACTIVITY_COMPONENT_CHOICES`");
			// FAMILY_INFOS goes first, and its cascade removes every FAMILY_MEMBERS row through
			// the invite-code key.
			_db.execSQL("DELETE FROM `FAMILY_INFOS`");
			_db.execSQL("DELETE FROM `FAMILY_MEMBERS`");
			// The recommendations cascade removes their tags before the tag table's own DELETE.
			_db.execSQL("DELETE FROM `PROFESSIONAL_RECOMMENDATIONS`");
			_db.execSQL("DELETE FROM `PROFESSIONAL_RECOMMENDATION_TAGS`");
			// PROFESSIONAL_SEARCH_RESULTS cascades into PROFESSIONAL_SEARCH_QUERY_KEYS and
			// PROFESSIONAL_SEARCH_RESULT_LANGUAGES. The query-key cascade in turn reaches the
			// query-key tags.
			_db.execSQL("DELETE FROM `PROFESSIONAL_SEARCH_RESULTS`");
			_db.execSQL("DELETE FROM `PROFESSIONAL_SEARCH_QUERY_KEY_TAGS`");
			_db.execSQL("DELETE FROM `PROFESSIONAL_SEARCH_QUERY_KEYS`");
			_db.execSQL("DELETE FROM `PROFESSIONAL_EXPERTISES`");
			_db.execSQL("DELETE FROM `PROFESSIONAL_AVAILABLE_COUNTRIES`");
			// PROFESSIONAL_AVAILABLE_LANGUAGES is also a parent of
			// PROFESSIONAL_SEARCH_RESULT_LANGUAGES, which is by now emptied by the search-results
			// cascade.
			_db.execSQL("DELETE FROM `PROFESSIONAL_AVAILABLE_LANGUAGES`");
			_db.execSQL("DELETE FROM `PROFESSIONAL_SEARCH_RESULT_LANGUAGES`");
			// PROFESSIONAL_INFORMATIONS cascades into the tag, language, social and
			// review-category tables deleted next.
			_db.execSQL("DELETE FROM `PROFESSIONAL_INFORMATIONS`");
			_db.execSQL("DELETE FROM `PROFESSIONAL_INFORMATION_TAGS`");
			_db.execSQL("DELETE FROM `PROFESSIONAL_INFORMATION_LANGUAGES`");
			_db.execSQL("DELETE FROM `PROFESSIONAL_INFORMATION_SOCIALS`");
			_db.execSQL("DELETE FROM `PROFESSIONAL_INFORMATION_REVIEW_CATEGORIES`");
			// TICKET_CHALLENGES cascades into TICKET_CHALLENGE_GOAL_TYPES.
			_db.execSQL("DELETE FROM `TICKET_CHALLENGES`");
			_db.execSQL("DELETE FROM `TICKET_CHALLENGE_GOAL_TYPES`");
			// The daily records cascade into TICKET_CHALLENGE_GOAL_PROGRESSES through record_date.
			_db.execSQL("DELETE FROM `TICKET_CHALLENGE_DAILY_RECORDS`");
			_db.execSQL("DELETE FROM `TICKET_CHALLENGE_GOAL_PROGRESSES`");
			// DEVICES has no foreign keys in either direction, so its place in the list does not
			// matter.
			_db.execSQL("DELETE FROM `DEVICES`");
			// Reached only when every DELETE above succeeded. An exception from any statement
			// skips setTransactionSuccessful() and goes straight to finally.
			super.setTransactionSuccessful();
		} finally {
			// endTransaction() comes first in finally, so the checkpoint and VACUUM always run after it. If any
			// step here throws, that exception replaces one already thrown from the try block.
			super.endTransaction();
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			// VACUUM cannot run inside a transaction
			if (!_db.inTransaction()) {
				// Rebuilds the file to give back the pages freed by the deletes. When inTransaction() is true
				// this step is skipped without error, and the file keeps its size.
				_db.execSQL("VACUUM");
			}
		}
	}

	/**
	 * Builds the InvalidationTracker from this database, two empty maps and the 46 table names. The empty maps mean no
	 * table is listed with shadow tables and no view is listed. Names here must be spelled exactly
	 * as in the CREATE TABLE statements in createAllTables().
	 */
	@Override
	public final InvalidationTracker createInvalidationTracker() {
		// Both maps are raw-typed and never filled before being passed to the tracker.
		final HashMap _shadowTablesMap = new HashMap<>(0);
		final HashMap _viewTables = new HashMap<>(0);
		// The tracker rejects an observer registration for any table name missing from this list,
		// and writes to such a table would notify no one. A new table therefore needs its name
		// added here.
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CHALLENGES", "CHALLENGE_GOALS", "CHALLENGE_DAILY_RECORDS",
				"CHALLENGE_GOAL_PROGRESSES", "PARTICIPANTS", "CHALLENGE_PARTICIPANTS",
				"NUTRITION_SERVICE_PROFESSIONALS", "NUTRITION_SERVICE_REQUESTS", "COMMON_MEASURES", "FOODS",
				"MEAL_COMPONENT_CHOICES", "MEAL_COMPONENTS", "MEALS", "MEAL_PLAN_VERSIONS",
				"MEAL_PLAN_VERSION_WEEKDAYS", "MEAL_PLANS", "RECIPES", "RECIPE_COMPONENTS", "RECIPE_COMPONENT_CHOICES",
				"PREPARATION_STEPS", "PHYSICAL_ACTIVITIES", "LOCALIZED_PHYSICAL_ACTIVITIES", "PHYSICAL_ACTIVITY_GOALS",
				"PHYSICAL_ACTIVITY_COMPONENTS", "PHYSICAL_ACTIVITY_COMPONENT_CHOICES", "FAMILY_INFOS", "FAMILY_MEMBERS",
				"PROFESSIONAL_RECOMMENDATIONS", "PROFESSIONAL_RECOMMENDATION_TAGS", "PROFESSIONAL_SEARCH_RESULTS",
				"PROFESSIONAL_SEARCH_QUERY_KEY_TAGS", "PROFESSIONAL_SEARCH_QUERY_KEYS", "PROFESSIONAL_EXPERTISES",
				"PROFESSIONAL_AVAILABLE_COUNTRIES", "PROFESSIONAL_AVAILABLE_LANGUAGES",
				"PROFESSIONAL_SEARCH_RESULT_LANGUAGES", "PROFESSIONAL_INFORMATIONS", "PROFESSIONAL_INFORMATION_TAGS",
				"PROFESSIONAL_INFORMATION_LANGUAGES", "PROFESSIONAL_INFORMATION_SOCIALS",
				"PROFESSIONAL_INFORMATION_REVIEW_CATEGORIES", "TICKET_CHALLENGES", "TICKET_CHALLENGE_GOAL_TYPES",
				"TICKET_CHALLENGE_DAILY_RECORDS", "TICKET_CHALLENGE_GOAL_PROGRESSES", "DEVICES");
	}

	/**
	 * Wires the schema callbacks below into androidx.room.RoomOpenHelper, followed by two string literals. The first
	 * literal must be identical to the identity_hash value inserted in createAllTables(). The resulting
	 * configuration is built from configuration.context, configuration.name and this callback, then handed
	 * to configuration.sqliteOpenHelperFactory.create.
	 */
	@Override
	public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
		// The delegate carries 12 as its version, which the open helper uses to decide whether the
		// file needs creating or migrating. The two string literals after the delegate are the
		// identity hash and a legacy hash, which RoomOpenHelper compares with what the file
		// records.
		final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
			// createAllTables() is called when the file has no schema yet, and again after
			// dropAllTables() during a destructive reset. Every statement uses IF NOT EXISTS, so
			// tables or indexes already present are left as they are.
			@Override
			public final void createAllTables(final SupportSQLiteDatabase _db) {
				// CHALLENGES has a single integer key and a non-unique index on type. The matching
				// validation entries in onValidateSchema() give id position 1 and the index a unique flag of
				// false.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `CHALLENGES` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `begin_date` TEXT NOT NULL, `end_date` TEXT, `name` TEXT, `description` TEXT, `community_progress` INTEGER, `individual_progress` INTEGER, `joined_at` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				// The index name is part of what onValidateSchema() compares. Renaming it here
				// without changing the matching validation entry fails the check on open.
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_CHALLENGES_type` ON `CHALLENGES` (`type`)");
				// The key order is type_id, target_type_id, challenge_id. onValidateSchema() mirrors that order
				// with positions 1, 2 and 3, not with the order in which the columns are declared.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `CHALLENGE_GOALS` (`type_id` INTEGER NOT NULL, `target_value` INTEGER NOT NULL, `challenge_id` INTEGER NOT NULL, `target_type_id` INTEGER NOT NULL, PRIMARY KEY(`type_id`, `target_type_id`, `challenge_id`), FOREIGN KEY(`challenge_id`) REFERENCES `CHALLENGES`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				// The key is the TEXT date, not id. Two rows may share an id but not a date, and
				// CHALLENGE_GOAL_PROGRESSES references this table by date.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `CHALLENGE_DAILY_RECORDS` (`date` TEXT NOT NULL, `id` INTEGER NOT NULL, `achieved_goal` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`date`))");
				// The composite key allows one value per type per day. Rows (1, d) and (2, d) can
				// both exist, but a second (1, d) is rejected. Deleting the daily record for d
				// removes both rows through the cascade.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `CHALLENGE_GOAL_PROGRESSES` (`type_id` INTEGER NOT NULL, `value` INTEGER NOT NULL, `record_date` TEXT NOT NULL, PRIMARY KEY(`type_id`, `record_date`), FOREIGN KEY(`record_date`) REFERENCES `CHALLENGE_DAILY_RECORDS`(`date`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				// gender and has_fallback_avatar are nullable. Everything else in PARTICIPANTS is
				// NOT NULL.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `PARTICIPANTS` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `avatar_url` TEXT NOT NULL, `gender` INTEGER, `has_fallback_avatar` INTEGER, PRIMARY KEY(`id`))");
				// The key on (challenge_id, participant_id) lets a participant appear at most once
				// per challenge. Deleting either the challenge or the participant removes the link
				// row.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `CHALLENGE_PARTICIPANTS` (`challenge_id` INTEGER NOT NULL, `participant_id` INTEGER NOT NULL, `goal_progress` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`challenge_id`, `participant_id`), FOREIGN KEY(`participant_id`) REFERENCES `PARTICIPANTS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`challenge_id`) REFERENCES `CHALLENGES`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				// The index is not unique, so two participants in one challenge may share a
				// position value.
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_CHALLENGE_PARTICIPANTS_position` ON `CHALLENGE_PARTICIPANTS` (`position`)");
				// The key column is named professional_id, not id, and the foreign key in
				// NUTRITION_SERVICE_REQUESTS points at that name.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `NUTRITION_SERVICE_PROFESSIONALS` (`professional_id` INTEGER NOT NULL, `avatar_url` TEXT NOT NULL, `name` TEXT NOT NULL, `scheduling_page_url` TEXT, PRIMARY KEY(`professional_id`))");
				// date is stored as INTEGER here, whereas the challenge tables keep dates as TEXT.
				// While foreign keys are on, a request must name an existing professional.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `NUTRITION_SERVICE_REQUESTS` (`id` INTEGER NOT NULL, `nutrition_service_professional_id` INTEGER NOT NULL, `nutrition_service_request_status_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`nutrition_service_professional_id`) REFERENCES `NUTRITION_SERVICE_PROFESSIONALS`(`professional_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				// References FOODS even though FOODS is created two statements later. SQLite
				// checks foreign keys when rows are written, not when the table is created.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `COMMON_MEASURES` (`id` INTEGER NOT NULL, `food_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `plural_name` TEXT, `grams` REAL NOT NULL, `quantity` REAL NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`food_id`) REFERENCES `FOODS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				// Indexing the referencing column lets a delete in FOODS find matching measures
				// without scanning the whole table.
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_COMMON_MEASURES_food_id` ON `COMMON_MEASURES` (`food_id`)");
				// FOODS has no foreign keys of its own. COMMON_MEASURES and MEAL_COMPONENT_CHOICES
				// both cascade from it.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `FOODS` (`id` INTEGER NOT NULL, `translated_name` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				// Non-unique, so several foods may share one translated_name.
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_FOODS_translated_name` ON `FOODS` (`translated_name`)");
				// Three foreign keys. common_measure_id is nullable, and a NULL there is not
				// checked against COMMON_MEASURES. recipe_id has no foreign key, so it may hold an
				// id with no RECIPES row.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `MEAL_COMPONENT_CHOICES` (`id` INTEGER NOT NULL, `food_id` INTEGER NOT NULL, `meal_component_id` INTEGER NOT NULL, `quantity` REAL NOT NULL, `quantity_in_grams` REAL NOT NULL, `alias` TEXT, `choice` TEXT NOT NULL, `measured_with_common_measure` INTEGER NOT NULL, `common_measure_id` INTEGER, `recipe_id` INTEGER, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`food_id`) REFERENCES `FOODS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`common_measure_id`) REFERENCES `COMMON_MEASURES`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`meal_component_id`) REFERENCES `MEAL_COMPONENTS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				// One index per foreign key column. Each has a matching entry in
				// onValidateSchema().
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_MEAL_COMPONENT_CHOICES_food_id` ON `MEAL_COMPONENT_CHOICES` (`food_id`)");
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_MEAL_COMPONENT_CHOICES_common_measure_id` ON `MEAL_COMPONENT_CHOICES` (`common_measure_id`)");
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_MEAL_COMPONENT_CHOICES_meal_component_id` ON `MEAL_COMPONENT_CHOICES` (`meal_component_id`)");
				// meal_component_type_id and display_order are nullable integers.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `MEAL_COMPONENTS` (`id` INTEGER NOT NULL, `meal_id` INTEGER NOT NULL, `meal_component_type_id` INTEGER, `display_order` INTEGER, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`meal_id`) REFERENCES `MEALS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				// Lets deletes on MEALS find their components through the cascade without a full
				// scan.
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_MEAL_COMPONENTS_meal_id` ON `MEAL_COMPONENTS` (`meal_id`)");
				// Four single-column indexes, on version, type, lower_time and upper_time, each
				// matched by one entry in onValidateSchema(). Dropping one here without changing onValidateSchema() fails
				// validation.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `MEALS` (`id` INTEGER NOT NULL, `meal_plan_version_id` INTEGER NOT NULL, `meal_type_id` INTEGER NOT NULL, `lower_time` TEXT NOT NULL, `upper_time` TEXT NOT NULL, `energy_kcal` REAL, `protein` REAL, `carbohydrate` REAL, `fat` REAL, `custom_name` TEXT, `display_name` TEXT, `notes` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`meal_plan_version_id`) REFERENCES `MEAL_PLAN_VERSIONS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_MEALS_meal_plan_version_id` ON `MEALS` (`meal_plan_version_id`)");
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_MEALS_meal_type_id` ON `MEALS` (`meal_type_id`)");
				// lower_time and upper_time are TEXT, so ordering through these two indexes
				// follows text comparison, not numeric time.
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_MEALS_lower_time` ON `MEALS` (`lower_time`)");
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_MEALS_upper_time` ON `MEALS` (`upper_time`)");
				// This is part of a cascade chain: MEAL_PLANS to MEAL_PLAN_VERSIONS to MEALS to
				// MEAL_COMPONENTS to MEAL_COMPONENT_CHOICES. Deleting one plan removes every row
				// in that chain below it, including its weekday rows.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `MEAL_PLAN_VERSIONS` (`id` INTEGER NOT NULL, `meal_plan_id` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`meal_plan_id`) REFERENCES `MEAL_PLANS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				// Index on the column that links versions to plans.
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_MEAL_PLAN_VERSIONS_meal_plan_id` ON `MEAL_PLAN_VERSIONS` (`meal_plan_id`)");
				// The key (weekday, meal_plan_version_id) lets one version be assigned to several
				// weekdays, each at most once.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `MEAL_PLAN_VERSION_WEEKDAYS` (`weekday` INTEGER NOT NULL, `meal_plan_version_id` INTEGER NOT NULL, PRIMARY KEY(`weekday`, `meal_plan_version_id`), FOREIGN KEY(`meal_plan_version_id`) REFERENCES `MEAL_PLAN_VERSIONS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				// MEAL_PLANS has no foreign keys. It sits at the top of the meal-plan chain.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `MEAL_PLANS` (`id` INTEGER NOT NULL, `is_draft` INTEGER NOT NULL, `begin_date` TEXT NOT NULL, `recommendations` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				// Indexes the is_draft flag, which is INTEGER NOT NULL.
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_MEAL_PLANS_is_draft` ON `MEAL_PLANS` (`is_draft`)");
				// RECIPES references nothing. RECIPE_COMPONENTS and PREPARATION_STEPS cascade from
				// it.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `RECIPES` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `image_url` TEXT, `preparation_time` INTEGER, `yield` REAL, `yield_unit_of_measure_id` INTEGER, `total_time` INTEGER, `portion` REAL, `portion_name` TEXT, `common_measure_grams` REAL, PRIMARY KEY(`id`))");
				// Deleting a recipe removes its components, and through them the component
				// choices.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `RECIPE_COMPONENTS` (`id` INTEGER NOT NULL, `recipe_id` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`recipe_id`) REFERENCES `RECIPES`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_RECIPE_COMPONENTS_recipe_id` ON `RECIPE_COMPONENTS` (`recipe_id`)");
				// Every choice must point at an existing RECIPE_COMPONENTS row while foreign keys
				// are on.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `RECIPE_COMPONENT_CHOICES` (`id` INTEGER NOT NULL, `choice` TEXT NOT NULL, `recipe_component_id` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`recipe_component_id`) REFERENCES `RECIPE_COMPONENTS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_RECIPE_COMPONENT_CHOICES_recipe_component_id` ON `RECIPE_COMPONENT_CHOICES` (`recipe_component_id`)");
				// Steps cascade directly from RECIPES, not through components.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `PREPARATION_STEPS` (`id` INTEGER NOT NULL, `description` TEXT NOT NULL, `recipe_id` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`recipe_id`) REFERENCES `RECIPES`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				// Indexes recipe_id so the cascade from RECIPES can find steps quickly.
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_PREPARATION_STEPS_recipe_id` ON `PREPARATION_STEPS` (`recipe_id`)");
				// met is REAL. The two is_ flags are INTEGER NOT NULL.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `PHYSICAL_ACTIVITIES` (`id` INTEGER NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `met` REAL NOT NULL, `is_distance_activity` INTEGER NOT NULL, `is_searchable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				// UNIQUE on code, so a second activity with an existing code is rejected even when
				// its id differs. onValidateSchema() marks this index with true.
				_db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PHYSICAL_ACTIVITIES_code` ON `PHYSICAL_ACTIVITIES` (`code`)");
				// A non-unique index on the searchable flag.
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_PHYSICAL_ACTIVITIES_is_searchable` ON `PHYSICAL_ACTIVITIES` (`is_searchable`)");
				// The key (physical_activity_id, code) allows at most one row per code for each
				// activity.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `LOCALIZED_PHYSICAL_ACTIVITIES` (`physical_activity_id` INTEGER NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`physical_activity_id`, `code`), FOREIGN KEY(`physical_activity_id`) REFERENCES `PHYSICAL_ACTIVITIES`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				// start_date and end_date are both nullable. A goal may have either, both or
				// neither.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `PHYSICAL_ACTIVITY_GOALS` (`id` INTEGER NOT NULL, `start_date` TEXT, `end_date` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				// These two date indexes each have a matching entry in onValidateSchema().
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_PHYSICAL_ACTIVITY_GOALS_start_date` ON `PHYSICAL_ACTIVITY_GOALS` (`start_date`)");
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_PHYSICAL_ACTIVITY_GOALS_end_date` ON `PHYSICAL_ACTIVITY_GOALS` (`end_date`)");
				// Components cascade from goals, and their choices cascade from components.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `PHYSICAL_ACTIVITY_COMPONENTS` (`id` INTEGER NOT NULL, `physical_activity_goal_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`physical_activity_goal_id`) REFERENCES `PHYSICAL_ACTIVITY_GOALS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_PHYSICAL_ACTIVITY_COMPONENTS_physical_activity_goal_id` ON `PHYSICAL_ACTIVITY_COMPONENTS` (`physical_activity_goal_id`)");
				// Two parents. Deleting an activity removes the choices that name it, even when
				// the owning goal and component remain.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `PHYSICAL_ACTIVITY_COMPONENT_CHOICES` (`id` INTEGER NOT NULL, `physical_activity_component_id` INTEGER NOT NULL, `physical_activity_id` INTEGER NOT NULL, `choice` TEXT NOT NULL, `duration` INTEGER NOT NULL, `times_a_week` INTEGER NOT NULL, `category_code` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`physical_activity_component_id`) REFERENCES `PHYSICAL_ACTIVITY_COMPONENTS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`physical_activity_id`) REFERENCES `PHYSICAL_ACTIVITIES`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_PHYSICAL_ACTIVITY_COMPONENT_CHOICES_physical_activity_component_id` ON `PHYSICAL_ACTIVITY_COMPONENT_CHOICES` (`physical_activity_component_id`)");
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_PHYSICAL_ACTIVITY_COMPONENT_CHOICES_physical_activity_id` ON `PHYSICAL_ACTIVITY_COMPONENT_CHOICES` (`physical_activity_id`)");
				// The key is the TEXT invite_code, not an integer id.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `FAMILY_INFOS` (`invite_code` TEXT NOT NULL, `invite_limit` INTEGER NOT NULL, `invite_link` TEXT NOT NULL, PRIMARY KEY(`invite_code`))");
				// With ON UPDATE NO ACTION, changing the invite_code of a family that still has
				// members fails the foreign key check while checks are on.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `FAMILY_MEMBERS` (`id` INTEGER NOT NULL, `family_info_invite_code` TEXT NOT NULL, `name` TEXT NOT NULL, `avatar_url` TEXT, `gender_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`family_info_invite_code`) REFERENCES `FAMILY_INFOS`(`invite_code`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_FAMILY_MEMBERS_family_info_invite_code` ON `FAMILY_MEMBERS` (`family_info_invite_code`)");
				// All eight columns are NOT NULL. position has its own non-unique index.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_RECOMMENDATIONS` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `rating` REAL NOT NULL, `avatar_url` TEXT NOT NULL, `profession` TEXT NOT NULL, `scheduling_page_url` TEXT NOT NULL, `availability_string` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_PROFESSIONAL_RECOMMENDATIONS_position` ON `PROFESSIONAL_RECOMMENDATIONS` (`position`)");
				// With AUTOINCREMENT, inserting NULL for id produces a new id larger than any used
				// before, even after deletes. The column has no NOT NULL, so its entry in onValidateSchema()
				// passes false for not-null while keeping key position 1.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_RECOMMENDATION_TAGS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `professional_recommendation_id` INTEGER NOT NULL, `text` TEXT NOT NULL, `type_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`professional_recommendation_id`) REFERENCES `PROFESSIONAL_RECOMMENDATIONS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				// Indexes the column that links tags to recommendations.
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_PROFESSIONAL_RECOMMENDATION_TAGS_professional_recommendation_id` ON `PROFESSIONAL_RECOMMENDATION_TAGS` (`professional_recommendation_id`)");
				// The column genderId is spelled in camelCase, unlike the others, and the
				// validation entry uses the same spelling.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_SEARCH_RESULTS` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `rating` REAL, `number_of_reviews` INTEGER, `avatar_url` TEXT NOT NULL, `scheduling_page_url` TEXT NOT NULL, `availability_string` TEXT NOT NULL, `genderId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				// References PROFESSIONAL_SEARCH_QUERY_KEYS, which is created in the next
				// statement.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_SEARCH_QUERY_KEY_TAGS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `professional_search_query_key_id` INTEGER NOT NULL, `text` TEXT NOT NULL, `type_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`professional_search_query_key_id`) REFERENCES `PROFESSIONAL_SEARCH_QUERY_KEYS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_PROFESSIONAL_SEARCH_QUERY_KEY_TAGS_professional_search_query_key_id` ON `PROFESSIONAL_SEARCH_QUERY_KEY_TAGS` (`professional_search_query_key_id`)");
				// AUTOINCREMENT key. Each row must name an existing search result and carries a
				// REAL score.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_SEARCH_QUERY_KEYS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `position` INTEGER NOT NULL, `query_hash` INTEGER NOT NULL, `professional_search_result_id` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `score` REAL NOT NULL, FOREIGN KEY(`professional_search_result_id`) REFERENCES `PROFESSIONAL_SEARCH_RESULTS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				// Unique on (professional_search_result_id, query_hash). A result appears at most
				// once per query hash, so rows (5, h) and (6, h) can coexist but a second (5, h)
				// is rejected.
				_db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PROFESSIONAL_SEARCH_QUERY_KEYS_professional_search_result_id_query_hash` ON `PROFESSIONAL_SEARCH_QUERY_KEYS` (`professional_search_result_id`, `query_hash`)");
				// Unique on (position, query_hash), so each position is used once per query hash.
				// Position 0 and position 1 can both appear for hash h, but 0 cannot appear twice.
				_db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PROFESSIONAL_SEARCH_QUERY_KEYS_position_query_hash` ON `PROFESSIONAL_SEARCH_QUERY_KEYS` (`position`, `query_hash`)");
				// A plain index on query_hash alone, alongside the two unique indexes that lead
				// with other columns.
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_PROFESSIONAL_SEARCH_QUERY_KEYS_query_hash` ON `PROFESSIONAL_SEARCH_QUERY_KEYS` (`query_hash`)");
				// category is the only nullable column in PROFESSIONAL_EXPERTISES.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_EXPERTISES` (`id` INTEGER NOT NULL, `codename` TEXT NOT NULL, `name` TEXT NOT NULL, `category` TEXT, PRIMARY KEY(`id`))");
				// Two NOT NULL columns and no links to other tables.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_AVAILABLE_COUNTRIES` (`id` INTEGER NOT NULL, `code` TEXT NOT NULL, PRIMARY KEY(`id`))");
				// language_code is nullable, and the other three columns are NOT NULL.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_AVAILABLE_LANGUAGES` (`id` INTEGER NOT NULL, `translated_name` TEXT NOT NULL, `codename` TEXT NOT NULL, `language_code` TEXT, PRIMARY KEY(`id`))");
				// language_id is declared first, but the key lists professional_search_result_id
				// first. onValidateSchema() follows the key, giving the result id 1 and the language id 2.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_SEARCH_RESULT_LANGUAGES` (`language_id` INTEGER NOT NULL, `professional_search_result_id` INTEGER NOT NULL, PRIMARY KEY(`professional_search_result_id`, `language_id`), FOREIGN KEY(`professional_search_result_id`) REFERENCES `PROFESSIONAL_SEARCH_RESULTS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`language_id`) REFERENCES `PROFESSIONAL_AVAILABLE_LANGUAGES`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				// One index per foreign key column, in the same order as the validation entries.
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_PROFESSIONAL_SEARCH_RESULT_LANGUAGES_professional_search_result_id` ON `PROFESSIONAL_SEARCH_RESULT_LANGUAGES` (`professional_search_result_id`)");
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_PROFESSIONAL_SEARCH_RESULT_LANGUAGES_language_id` ON `PROFESSIONAL_SEARCH_RESULT_LANGUAGES` (`language_id`)");
				// Twelve columns with no foreign keys. last_cache_update_at is INTEGER NOT NULL.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_INFORMATIONS` (`id` INTEGER NOT NULL, `gender_id` INTEGER NOT NULL, `about_me` TEXT NOT NULL, `rating` REAL, `name` TEXT NOT NULL, `avatar_url` TEXT, `number_of_reviews` INTEGER, `country_code` TEXT NOT NULL, `country_name` TEXT NOT NULL, `administrative_division_code` TEXT, `administrative_division_name` TEXT, `last_cache_update_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				// AUTOINCREMENT key. Tags cascade from PROFESSIONAL_INFORMATIONS.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_INFORMATION_TAGS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `professional_information_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`professional_information_id`) REFERENCES `PROFESSIONAL_INFORMATIONS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_PROFESSIONAL_INFORMATION_TAGS_professional_information_id` ON `PROFESSIONAL_INFORMATION_TAGS` (`professional_information_id`)");
				// Only professional_information_id has a foreign key. language_id is not tied to
				// PROFESSIONAL_AVAILABLE_LANGUAGES the way it is in
				// PROFESSIONAL_SEARCH_RESULT_LANGUAGES.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_INFORMATION_LANGUAGES` (`language_id` INTEGER NOT NULL, `professional_information_id` INTEGER NOT NULL, PRIMARY KEY(`professional_information_id`, `language_id`), FOREIGN KEY(`professional_information_id`) REFERENCES `PROFESSIONAL_INFORMATIONS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_PROFESSIONAL_INFORMATION_LANGUAGES_professional_information_id` ON `PROFESSIONAL_INFORMATION_LANGUAGES` (`professional_information_id`)");
				// AUTOINCREMENT key. type and url are both NOT NULL TEXT.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_INFORMATION_SOCIALS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `professional_information_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, FOREIGN KEY(`professional_information_id`) REFERENCES `PROFESSIONAL_INFORMATIONS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_PROFESSIONAL_INFORMATION_SOCIALS_professional_information_id` ON `PROFESSIONAL_INFORMATION_SOCIALS` (`professional_information_id`)");
				// rating is REAL and rating_limit is INTEGER, both NOT NULL.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_INFORMATION_REVIEW_CATEGORIES` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `professional_information_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `rating` REAL NOT NULL, `rating_limit` INTEGER NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`professional_information_id`) REFERENCES `PROFESSIONAL_INFORMATIONS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.execSQL("CREATE INDEX IF NOT EXISTS `index_PROFESSIONAL_INFORMATION_REVIEW_CATEGORIES_professional_information_id` ON `PROFESSIONAL_INFORMATION_REVIEW_CATEGORIES` (`professional_information_id`)");
				// TICKET_CHALLENGES has no foreign keys. is_visible and most descriptive columns
				// are nullable.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `TICKET_CHALLENGES` (`id` INTEGER NOT NULL, `begin_date` TEXT NOT NULL, `end_date` TEXT, `name` TEXT, `description` TEXT, `challenge_landing_page` TEXT, `challenge_target_value` INTEGER, `challenge_progress` INTEGER, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `joined_at` TEXT, `is_visible` INTEGER, PRIMARY KEY(`id`))");
				// The key (id, challenge_id) lets the same goal-type id appear under different
				// challenges, once each.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `TICKET_CHALLENGE_GOAL_TYPES` (`id` INTEGER NOT NULL, `tickets` INTEGER NOT NULL, `frequency` TEXT NOT NULL, `challenge_id` INTEGER NOT NULL, PRIMARY KEY(`id`, `challenge_id`), FOREIGN KEY(`challenge_id`) REFERENCES `TICKET_CHALLENGES`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				// Keyed by the TEXT date, like CHALLENGE_DAILY_RECORDS. remote_id is nullable.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `TICKET_CHALLENGE_DAILY_RECORDS` (`date` TEXT NOT NULL, `remote_id` INTEGER, `achieved_goal` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`date`))");
				// One progress row per type per date. Deleting a daily record cascades here.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `TICKET_CHALLENGE_GOAL_PROGRESSES` (`type_id` INTEGER NOT NULL, `value` INTEGER NOT NULL, `is_sync` INTEGER NOT NULL, `record_date` TEXT NOT NULL, PRIMARY KEY(`type_id`, `record_date`), FOREIGN KEY(`record_date`) REFERENCES `TICKET_CHALLENGE_DAILY_RECORDS`(`date`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				// The key is the TEXT registration_token. Two devices cannot share a token.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `DEVICES` (`registration_token` TEXT NOT NULL, `sign_in_method_id` INTEGER, `name` TEXT, `operating_system_id` INTEGER NOT NULL, `operating_system_version` TEXT, `app_version` TEXT NOT NULL, PRIMARY KEY(`registration_token`))");
				// Not one of the 46 tables. It is neither cleared by clearAllTables() nor dropped by dropAllTables().
				_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// INSERT OR REPLACE on a fixed id keeps the table at one row, so running this
				// again replaces the row instead of adding a second.
				_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '898ebedb145ffdb1fc058b48ceb639ee')");
			}

			// Drops the 46 tables but not room_master_table, and opens no transaction of its own.
			// IF EXISTS means a partly built file with some tables missing does not stop the drops
			// that follow.
			@Override
			public final void dropAllTables(final SupportSQLiteDatabase _db) {
				// With foreign keys on, SQLite deletes all rows of a table before dropping it, so
				// the ON DELETE CASCADE clauses fire into child tables that have not been dropped
				// yet.
				_db.execSQL("DROP TABLE IF EXISTS `CHALLENGES`");
				_db.execSQL("DROP TABLE IF EXISTS `CHALLENGE_GOALS`");
				_db.execSQL("DROP TABLE IF EXISTS `CHALLENGE_DAILY_RECORDS`");
				_db.execSQL("DROP TABLE IF EXISTS `CHALLENGE_GOAL_PROGRESSES`");
				_db.execSQL("DROP TABLE IF EXISTS `PARTICIPANTS`");
				_db.execSQL("DROP TABLE IF EXISTS `CHALLENGE_PARTICIPANTS`");
				_db.execSQL("DROP TABLE IF EXISTS `NUTRITION_SERVICE_PROFESSIONALS`");
				_db.execSQL("DROP TABLE IF EXISTS `NUTRITION_SERVICE_REQUESTS`");
				_db.execSQL("DROP TABLE IF EXISTS `COMMON_MEASURES`");
				_db.execSQL("DROP TABLE IF EXISTS `FOODS`");
				_db.execSQL("DROP TABLE IF EXISTS `MEAL_COMPONENT_CHOICES`");
				_db.execSQL("DROP TABLE IF EXISTS `MEAL_COMPONENTS`");
				_db.execSQL("DROP TABLE IF EXISTS `MEALS`");
				_db.execSQL("DROP TABLE IF EXISTS `MEAL_PLAN_VERSIONS`");
				_db.execSQL("DROP TABLE IF EXISTS `MEAL_PLAN_VERSION_WEEKDAYS`");
				_db.execSQL("DROP TABLE IF EXISTS `MEAL_PLANS`");
				_db.execSQL("DROP TABLE IF EXISTS `RECIPES`");
				_db.execSQL("DROP TABLE IF EXISTS `RECIPE_COMPONENTS`");
				_db.execSQL("DROP TABLE IF EXISTS `RECIPE_COMPONENT_CHOICES`");
				_db.execSQL("DROP TABLE IF EXISTS `PREPARATION_STEPS`");
				_db.execSQL("DROP TABLE IF EXISTS `PHYSICAL_ACTIVITIES`");
				_db.execSQL("DROP TABLE IF EXISTS `LOCALIZED_PHYSICAL_ACTIVITIES`");
				_db.execSQL("DROP TABLE IF EXISTS `PHYSICAL_ACTIVITY_GOALS`");
				_db.execSQL("DROP TABLE IF EXISTS `PHYSICAL_ACTIVITY_COMPONENTS`");
				_db.execSQL("DROP TABLE IF EXISTS `PHYSICAL_ACTIVITY_COMPONENT_CHOICES`");
				_db.execSQL("DROP TABLE IF EXISTS `FAMILY_INFOS`");
				_db.execSQL("DROP TABLE IF EXISTS `FAMILY_MEMBERS`");
				_db.execSQL("DROP TABLE IF EXISTS `PROFESSIONAL_RECOMMENDATIONS`");
				_db.execSQL("DROP TABLE IF EXISTS `PROFESSIONAL_RECOMMENDATION_TAGS`");
				_db.execSQL("DROP TABLE IF EXISTS `PROFESSIONAL_SEARCH_RESULTS`");
				_db.execSQL("DROP TABLE IF EXISTS `PROFESSIONAL_SEARCH_QUERY_KEY_TAGS`");
				_db.execSQL("DROP TABLE IF EXISTS `PROFESSIONAL_SEARCH_QUERY_KEYS`");
				_db.execSQL("DROP TABLE IF EXISTS `PROFESSIONAL_EXPERTISES`");
				_db.execSQL("DROP TABLE IF EXISTS `PROFESSIONAL_AVAILABLE_COUNTRIES`");
				_db.execSQL("DROP TABLE IF EXISTS `PROFESSIONAL_AVAILABLE_LANGUAGES`");
				_db.execSQL("DROP TABLE IF EXISTS `PROFESSIONAL_SEARCH_RESULT_LANGUAGES`");
				_db.execSQL("DROP TABLE IF EXISTS `PROFESSIONAL_INFORMATIONS`");
				_db.execSQL("DROP TABLE IF EXISTS `PROFESSIONAL_INFORMATION_TAGS`");
				_db.execSQL("DROP TABLE IF EXISTS `PROFESSIONAL_INFORMATION_LANGUAGES`");
				_db.execSQL("DROP TABLE IF EXISTS `PROFESSIONAL_INFORMATION_SOCIALS`");
				_db.execSQL("DROP TABLE IF EXISTS `PROFESSIONAL_INFORMATION_REVIEW_CATEGORIES`");
				_db.execSQL("DROP TABLE IF EXISTS `TICKET_CHALLENGES`");
				_db.execSQL("DROP TABLE IF EXISTS `TICKET_CHALLENGE_GOAL_TYPES`");
				_db.execSQL("DROP TABLE IF EXISTS `TICKET_CHALLENGE_DAILY_RECORDS`");
				_db.execSQL("DROP TABLE IF EXISTS `TICKET_CHALLENGE_GOAL_PROGRESSES`");
				_db.execSQL("DROP TABLE IF EXISTS `DEVICES`");
				// Reads the database's mCallbacks list. Null means no callbacks were registered,
				// and the loop is skipped.
				final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
				if (_callbacks != null) {
					for (RoomDatabase.Callback _callback : _callbacks) {
						// Each callback is told about the destructive reset after every table is
						// gone. This method does not call createAllTables().
						_callback.onDestructiveMigration(_db);
					}
				}
			}

			// Runs each registered callback's onCreate in list order. A null list is
			// skipped.
			@Override
			public final void onCreate(final SupportSQLiteDatabase _db) {
				final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
				if (_callbacks != null) {
					for (RoomDatabase.Callback _callback : _callbacks) {
						// Callbacks receive the same handle whose tables createAllTables() has
						// just made, and may insert rows into them.
						_callback.onCreate(_db);
					}
				}
			}

			// Runs on every open, in a fixed order: store the handle, enable foreign keys, call
			// internalInitInvalidationTracker(_db), then the callbacks.
			@Override
			public final void onOpen(final SupportSQLiteDatabase _db) {
				// Stored first so the field is already set when internalInitInvalidationTracker(_db) and the callbacks run.
				AppDatabase_Impl.this.mDatabase = _db;
				// SQLite leaves foreign key enforcement off on each new connection unless told
				// otherwise. Without this line the CASCADE and NO ACTION clauses in the DDL have
				// no effect, and the cascades that clearAllTables() relies on would not run.
				_db.execSQL("PRAGMA foreign_keys = ON");
				// Called before the callbacks, so a callback that observes or writes tables does
				// so after the tracker has been set up for this handle.
				AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
				final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
				if (_callbacks != null) {
					for (RoomDatabase.Callback _callback : _callbacks) {
						// Callbacks run last, after foreign keys and the tracker are both in
						// place.
						_callback.onOpen(_db);
					}
				}
			}

			// Delegates entirely to DBUtil.dropFtsSyncTriggers.
			@Override
			public final void onPreMigrate(final SupportSQLiteDatabase _db) {
				// createAllTables() makes no FTS tables or triggers, so this step only finds work
				// if the file holds such triggers from elsewhere.
				DBUtil.dropFtsSyncTriggers(_db);
			}

			// Checks the 46 tables in the same order as createAllTables(). It returns at the first mismatch, so
			// tables after a failing one are not checked in that call. Success is returned only
			// when all of them match.
			@Override
			public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
				// Each TableInfo.Column takes the name, the declared type, the not-null flag, the
				// primary key position (0 for columns outside the key), the default value and a
				// final int that is 1 on every entry here. The map's capacity matches the column
				// count, 11 for CHALLENGES.
				final HashMap<String, TableInfo.Column> _columnsChallenges = new HashMap<String, TableInfo.Column>(11);
				_columnsChallenges.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsChallenges.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
				_columnsChallenges.put("begin_date", new TableInfo.Column("begin_date", "TEXT", true, 0, null, 1));
				_columnsChallenges.put("end_date", new TableInfo.Column("end_date", "TEXT", false, 0, null, 1));
				_columnsChallenges.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
				_columnsChallenges.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
				_columnsChallenges.put("community_progress", new TableInfo.Column("community_progress", "INTEGER", false, 0, null, 1));
				_columnsChallenges.put("individual_progress", new TableInfo.Column("individual_progress", "INTEGER", false, 0, null, 1));
				_columnsChallenges.put("joined_at", new TableInfo.Column("joined_at", "TEXT", false, 0, null, 1));
				_columnsChallenges.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
				_columnsChallenges.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysChallenges = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesChallenges = new HashSet<TableInfo.Index>(1);
				// TableInfo.Index takes the name, the unique flag, the column list and a sort
				// order per column. "ASC" matches CREATE INDEX statements that give no order.
				_indicesChallenges.add(new TableInfo.Index("index_CHALLENGES_type", false, Arrays.asList("type"), Arrays.asList("ASC")));
				final TableInfo _infoChallenges = new TableInfo("CHALLENGES", _columnsChallenges, _foreignKeysChallenges, _indicesChallenges);
				// Reads the live table's columns, foreign keys and indexes from _db. A table
				// missing from the file cannot match the expected description.
				final TableInfo _existingChallenges = TableInfo.read(_db, "CHALLENGES");
				// The comparison covers the whole table, so one wrong flag on any column, key or
				// index fails it.
				if (!_infoChallenges.equals(_existingChallenges)) {
					// The message names the table and an entity class and prints both
					// descriptions, so a failed open shows what was expected next to what was
					// found.
					return new RoomOpenHelper.ValidationResult(false, "CHALLENGES(co.torravel.mivemex.common.data.local.db.entity.ChallengeEntity).\n"
					+ " Expected:\n" + _infoChallenges + "\n"
					+ " Found:\n" + _existingChallenges);
				}
				final HashMap<String, TableInfo.Column> _columnsChallengeGoals = new HashMap<String, TableInfo.Column>(4);
				_columnsChallengeGoals.put("type_id", new TableInfo.Column("type_id", "INTEGER", true, 1, null, 1));
				_columnsChallengeGoals.put("target_value", new TableInfo.Column("target_value", "INTEGER", true, 0, null, 1));
				_columnsChallengeGoals.put("challenge_id", new TableInfo.Column("challenge_id", "INTEGER", true, 3, null, 1));
				_columnsChallengeGoals.put("target_type_id", new TableInfo.Column("target_type_id", "INTEGER", true, 2, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysChallengeGoals = new HashSet<TableInfo.ForeignKey>(1);
				// TableInfo.ForeignKey takes the referenced table, then the ON DELETE action, then
				// the ON UPDATE action, then the local and referenced columns. The DDL writes ON
				// UPDATE before ON DELETE, the opposite order.
				_foreignKeysChallengeGoals.add(new TableInfo.ForeignKey("CHALLENGES", "CASCADE", "NO ACTION", Arrays.asList("challenge_id"), Arrays.asList("id")));
				final HashSet<TableInfo.Index> _indicesChallengeGoals = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoChallengeGoals = new TableInfo("CHALLENGE_GOALS", _columnsChallengeGoals, _foreignKeysChallengeGoals, _indicesChallengeGoals);
				final TableInfo _existingChallengeGoals = TableInfo.read(_db, "CHALLENGE_GOALS");
				if (!_infoChallengeGoals.equals(_existingChallengeGoals)) {
					return new RoomOpenHelper.ValidationResult(false, "CHALLENGE_GOALS(co.torravel.mivemex.common.data.local.db.entity.ChallengeGoalEntity).\n"
					+ " Expected:\n" + _infoChallengeGoals + "\n"
					+ " Found:\n" + _existingChallengeGoals);
				}
				final HashMap<String, TableInfo.Column> _columnsChallengeDailyRecords = new HashMap<String, TableInfo.Column>(5);
				// date is key position 1. The INTEGER id has position 0, so it is not part of the
				// key.
				_columnsChallengeDailyRecords.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, 1));
				_columnsChallengeDailyRecords.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
				_columnsChallengeDailyRecords.put("achieved_goal", new TableInfo.Column("achieved_goal", "INTEGER", true, 0, null, 1));
				_columnsChallengeDailyRecords.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
				_columnsChallengeDailyRecords.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysChallengeDailyRecords = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesChallengeDailyRecords = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoChallengeDailyRecords = new TableInfo("CHALLENGE_DAILY_RECORDS", _columnsChallengeDailyRecords, _foreignKeysChallengeDailyRecords, _indicesChallengeDailyRecords);
				final TableInfo _existingChallengeDailyRecords = TableInfo.read(_db, "CHALLENGE_DAILY_RECORDS");
				if (!_infoChallengeDailyRecords.equals(_existingChallengeDailyRecords)) {
					return new RoomOpenHelper.ValidationResult(false, "CHALLENGE_DAILY_RECORDS(co.torravel.mivemex.common.data.local.db.entity.ChallengeDailyRecordEntity).\n"
					+ " Expected:\n" + _infoChallengeDailyRecords + "\n"
					+ " Found:\n" + _existingChallengeDailyRecords);
				}
				final HashMap<String, TableInfo.Column> _columnsChallengeGoalProgresses = new HashMap<String, TableInfo.Column>(3);
				_columnsChallengeGoalProgresses.put("type_id", new TableInfo.Column("type_id", "INTEGER", true, 1, null, 1));
				_columnsChallengeGoalProgresses.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
				// record_date is second in the composite key, after type_id.
				_columnsChallengeGoalProgresses.put("record_date", new TableInfo.Column("record_date", "TEXT", true, 2, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysChallengeGoalProgresses = new HashSet<TableInfo.ForeignKey>(1);
				// Maps the local record_date to date in CHALLENGE_DAILY_RECORDS.
				_foreignKeysChallengeGoalProgresses.add(new TableInfo.ForeignKey("CHALLENGE_DAILY_RECORDS", "CASCADE", "NO ACTION", Arrays.asList("record_date"), Arrays.asList("date")));
				final HashSet<TableInfo.Index> _indicesChallengeGoalProgresses = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoChallengeGoalProgresses = new TableInfo("CHALLENGE_GOAL_PROGRESSES", _columnsChallengeGoalProgresses, _foreignKeysChallengeGoalProgresses, _indicesChallengeGoalProgresses);
				final TableInfo _existingChallengeGoalProgresses = TableInfo.read(_db, "CHALLENGE_GOAL_PROGRESSES");
				if (!_infoChallengeGoalProgresses.equals(_existingChallengeGoalProgresses)) {
					return new RoomOpenHelper.ValidationResult(false, "CHALLENGE_GOAL_PROGRESSES(co.torravel.mivemex.common.data.local.db.entity.ChallengeGoalProgressEntity).\n"
					+ " Expected:\n" + _infoChallengeGoalProgresses + "\n"
					+ " Found:\n" + _existingChallengeGoalProgresses);
				}
				final HashMap<String, TableInfo.Column> _columnsParticipants = new HashMap<String, TableInfo.Column>(5);
				_columnsParticipants.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsParticipants.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
				_columnsParticipants.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", true, 0, null, 1));
				_columnsParticipants.put("gender", new TableInfo.Column("gender", "INTEGER", false, 0, null, 1));
				_columnsParticipants.put("has_fallback_avatar", new TableInfo.Column("has_fallback_avatar", "INTEGER", false, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysParticipants = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesParticipants = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoParticipants = new TableInfo("PARTICIPANTS", _columnsParticipants, _foreignKeysParticipants, _indicesParticipants);
				final TableInfo _existingParticipants = TableInfo.read(_db, "PARTICIPANTS");
				if (!_infoParticipants.equals(_existingParticipants)) {
					return new RoomOpenHelper.ValidationResult(false, "PARTICIPANTS(co.torravel.mivemex.common.data.local.db.entity.ParticipantEntity).\n"
					+ " Expected:\n" + _infoParticipants + "\n"
					+ " Found:\n" + _existingParticipants);
				}
				final HashMap<String, TableInfo.Column> _columnsChallengeParticipants = new HashMap<String, TableInfo.Column>(4);
				// challenge_id gets position 1 and participant_id position 2, following PRIMARY
				// KEY(challenge_id, participant_id).
				_columnsChallengeParticipants.put("challenge_id", new TableInfo.Column("challenge_id", "INTEGER", true, 1, null, 1));
				_columnsChallengeParticipants.put("participant_id", new TableInfo.Column("participant_id", "INTEGER", true, 2, null, 1));
				_columnsChallengeParticipants.put("goal_progress", new TableInfo.Column("goal_progress", "INTEGER", true, 0, null, 1));
				_columnsChallengeParticipants.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysChallengeParticipants = new HashSet<TableInfo.ForeignKey>(2);
				// Both foreign keys go into a HashSet, so the order of these two adds does not
				// affect the comparison.
				_foreignKeysChallengeParticipants.add(new TableInfo.ForeignKey("PARTICIPANTS", "CASCADE", "NO ACTION", Arrays.asList("participant_id"), Arrays.asList("id")));
				_foreignKeysChallengeParticipants.add(new TableInfo.ForeignKey("CHALLENGES", "CASCADE", "NO ACTION", Arrays.asList("challenge_id"), Arrays.asList("id")));
				final HashSet<TableInfo.Index> _indicesChallengeParticipants = new HashSet<TableInfo.Index>(1);
				_indicesChallengeParticipants.add(new TableInfo.Index("index_CHALLENGE_PARTICIPANTS_position", false, Arrays.asList("position"), Arrays.asList("ASC")));
				final TableInfo _infoChallengeParticipants = new TableInfo("CHALLENGE_PARTICIPANTS", _columnsChallengeParticipants, _foreignKeysChallengeParticipants, _indicesChallengeParticipants);
				final TableInfo _existingChallengeParticipants = TableInfo.read(_db, "CHALLENGE_PARTICIPANTS");
				if (!_infoChallengeParticipants.equals(_existingChallengeParticipants)) {
					return new RoomOpenHelper.ValidationResult(false, "CHALLENGE_PARTICIPANTS(co.torravel.mivemex.common.data.local.db.entity.ChallengeParticipantEntity).\n"
					+ " Expected:\n" + _infoChallengeParticipants + "\n"
					+ " Found:\n" + _existingChallengeParticipants);
				}
				final HashMap<String, TableInfo.Column> _columnsNutritionServiceProfessionals = new HashMap<String, TableInfo.Column>(4);
				// professional_id is the key here, and the request table's foreign key names it as
				// the referenced column.
				_columnsNutritionServiceProfessionals.put("professional_id", new TableInfo.Column("professional_id", "INTEGER", true, 1, null, 1));
				_columnsNutritionServiceProfessionals.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", true, 0, null, 1));
				_columnsNutritionServiceProfessionals.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
				_columnsNutritionServiceProfessionals.put("scheduling_page_url", new TableInfo.Column("scheduling_page_url", "TEXT", false, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysNutritionServiceProfessionals = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesNutritionServiceProfessionals = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoNutritionServiceProfessionals = new TableInfo("NUTRITION_SERVICE_PROFESSIONALS", _columnsNutritionServiceProfessionals, _foreignKeysNutritionServiceProfessionals, _indicesNutritionServiceProfessionals);
				final TableInfo _existingNutritionServiceProfessionals = TableInfo.read(_db, "NUTRITION_SERVICE_PROFESSIONALS");
				if (!_infoNutritionServiceProfessionals.equals(_existingNutritionServiceProfessionals)) {
					return new RoomOpenHelper.ValidationResult(false, "NUTRITION_SERVICE_PROFESSIONALS(co.torravel.mivemex.common.data.local.db.entity.NutritionServiceProfessionalEntity).\n"
					+ " Expected:\n" + _infoNutritionServiceProfessionals + "\n"
					+ " Found:\n" + _existingNutritionServiceProfessionals);
				}
				final HashMap<String, TableInfo.Column> _columnsNutritionServiceRequests = new HashMap<String, TableInfo.Column>(5);
				_columnsNutritionServiceRequests.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsNutritionServiceRequests.put("nutrition_service_professional_id", new TableInfo.Column("nutrition_service_professional_id", "INTEGER", true, 0, null, 1));
				_columnsNutritionServiceRequests.put("nutrition_service_request_status_id", new TableInfo.Column("nutrition_service_request_status_id", "INTEGER", true, 0, null, 1));
				_columnsNutritionServiceRequests.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
				_columnsNutritionServiceRequests.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysNutritionServiceRequests = new HashSet<TableInfo.ForeignKey>(1);
				// The referenced column is professional_id, not id.
				_foreignKeysNutritionServiceRequests.add(new TableInfo.ForeignKey("NUTRITION_SERVICE_PROFESSIONALS", "CASCADE", "NO ACTION", Arrays.asList("nutrition_service_professional_id"), Arrays.asList("professional_id")));
				final HashSet<TableInfo.Index> _indicesNutritionServiceRequests = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoNutritionServiceRequests = new TableInfo("NUTRITION_SERVICE_REQUESTS", _columnsNutritionServiceRequests, _foreignKeysNutritionServiceRequests, _indicesNutritionServiceRequests);
				final TableInfo _existingNutritionServiceRequests = TableInfo.read(_db, "NUTRITION_SERVICE_REQUESTS");
				if (!_infoNutritionServiceRequests.equals(_existingNutritionServiceRequests)) {
					// The entity class named in this message is WelraNorEntity. Use that name to
					// trace NUTRITION_SERVICE_REQUESTS back to its entity.
					return new RoomOpenHelper.ValidationResult(false, "NUTRITION_SERVICE_REQUESTS(co.torravel.mivemex.common.data.local.db.entity.WelraNorEntity).\n"
					+ " Expected:\n" + _infoNutritionServiceRequests + "\n"
					+ " Found:\n" + _existingNutritionServiceRequests);
				}
				final HashMap<String, TableInfo.Column> _columnsCommonMeasures = new HashMap<String, TableInfo.Column>(8);
				_columnsCommonMeasures.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsCommonMeasures.put("food_id", new TableInfo.Column("food_id", "INTEGER", true, 0, null, 1));
				_columnsCommonMeasures.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
				_columnsCommonMeasures.put("plural_name", new TableInfo.Column("plural_name", "TEXT", false, 0, null, 1));
				_columnsCommonMeasures.put("grams", new TableInfo.Column("grams", "REAL", true, 0, null, 1));
				_columnsCommonMeasures.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0, null, 1));
				_columnsCommonMeasures.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
				_columnsCommonMeasures.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysCommonMeasures = new HashSet<TableInfo.ForeignKey>(1);
				_foreignKeysCommonMeasures.add(new TableInfo.ForeignKey("FOODS", "CASCADE", "NO ACTION", Arrays.asList("food_id"), Arrays.asList("id")));
				final HashSet<TableInfo.Index> _indicesCommonMeasures = new HashSet<TableInfo.Index>(1);
				_indicesCommonMeasures.add(new TableInfo.Index("index_COMMON_MEASURES_food_id", false, Arrays.asList("food_id"), Arrays.asList("ASC")));
				final TableInfo _infoCommonMeasures = new TableInfo("COMMON_MEASURES", _columnsCommonMeasures, _foreignKeysCommonMeasures, _indicesCommonMeasures);
				final TableInfo _existingCommonMeasures = TableInfo.read(_db, "COMMON_MEASURES");
				if (!_infoCommonMeasures.equals(_existingCommonMeasures)) {
					// The message ties COMMON_MEASURES to IxneNoEntity.
					return new RoomOpenHelper.ValidationResult(false, "COMMON_MEASURES(co.torravel.mivemex.common.data.local.db.entity.IxneNoEntity).\n"
					+ " Expected:\n" + _infoCommonMeasures + "\n"
					+ " Found:\n" + _existingCommonMeasures);
				}
				final HashMap<String, TableInfo.Column> _columnsFoods = new HashMap<String, TableInfo.Column>(4);
				_columnsFoods.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsFoods.put("translated_name", new TableInfo.Column("translated_name", "TEXT", true, 0, null, 1));
				_columnsFoods.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
				_columnsFoods.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysFoods = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesFoods = new HashSet<TableInfo.Index>(1);
				_indicesFoods.add(new TableInfo.Index("index_FOODS_translated_name", false, Arrays.asList("translated_name"), Arrays.asList("ASC")));
				final TableInfo _infoFoods = new TableInfo("FOODS", _columnsFoods, _foreignKeysFoods, _indicesFoods);
				final TableInfo _existingFoods = TableInfo.read(_db, "FOODS");
				if (!_infoFoods.equals(_existingFoods)) {
					return new RoomOpenHelper.ValidationResult(false, "FOODS(co.torravel.mivemex.common.data.local.db.entity.FoodEntity).\n"
					+ " Expected:\n" + _infoFoods + "\n"
					+ " Found:\n" + _existingFoods);
				}
				// Despite the variable names, this block checks MEAL_COMPONENT_CHOICES. The
				// capacity of 12 matches its 12 columns.
				final HashMap<String, TableInfo.Column> _columnsBelteDorChoices = new HashMap<String, TableInfo.Column>(12);
				_columnsBelteDorChoices.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsBelteDorChoices.put("food_id", new TableInfo.Column("food_id", "INTEGER", true, 0, null, 1));
				_columnsBelteDorChoices.put("meal_component_id", new TableInfo.Column("meal_component_id", "INTEGER", true, 0, null, 1));
				_columnsBelteDorChoices.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0, null, 1));
				_columnsBelteDorChoices.put("quantity_in_grams", new TableInfo.Column("quantity_in_grams", "REAL", true, 0, null, 1));
				_columnsBelteDorChoices.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, 1));
				_columnsBelteDorChoices.put("choice", new TableInfo.Column("choice", "TEXT", true, 0, null, 1));
				_columnsBelteDorChoices.put("measured_with_common_measure", new TableInfo.Column("measured_with_common_measure", "INTEGER", true, 0, null, 1));
				// common_measure_id may be null, so a choice need not reference a common measure.
				_columnsBelteDorChoices.put("common_measure_id", new TableInfo.Column("common_measure_id", "INTEGER", false, 0, null, 1));
				// recipe_id is nullable and has no foreign key entry below, which matches the DDL.
				_columnsBelteDorChoices.put("recipe_id", new TableInfo.Column("recipe_id", "INTEGER", false, 0, null, 1));
				_columnsBelteDorChoices.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
				_columnsBelteDorChoices.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
				// Capacity 3, one for each foreign key: foods, common measures and meal
				// components.
				final HashSet<TableInfo.ForeignKey> _foreignKeysBelteDorChoices = new HashSet<TableInfo.ForeignKey>(3);
				_foreignKeysBelteDorChoices.add(new TableInfo.ForeignKey("FOODS", "CASCADE", "NO ACTION", Arrays.asList("food_id"), Arrays.asList("id")));
				_foreignKeysBelteDorChoices.add(new TableInfo.ForeignKey("COMMON_MEASURES", "CASCADE", "NO ACTION", Arrays.asList("common_measure_id"), Arrays.asList("id")));
				_foreignKeysBelteDorChoices.add(new TableInfo.ForeignKey("MEAL_COMPONENTS", "CASCADE", "NO ACTION", Arrays.asList("meal_component_id"), Arrays.asList("id")));
				final HashSet<TableInfo.Index> _indicesBelteDorChoices = new HashSet<TableInfo.Index>(3);
				_indicesBelteDorChoices.add(new TableInfo.Index("index_MEAL_COMPONENT_CHOICES_food_id", false, Arrays.asList("food_id"), Arrays.asList("ASC")));
				_indicesBelteDorChoices.add(new TableInfo.Index("index_MEAL_COMPONENT_CHOICES_common_measure_id", false, Arrays.asList("common_measure_id"), Arrays.asList("ASC")));
				_indicesBelteDorChoices.add(new TableInfo.Index("index_MEAL_COMPONENT_CHOICES_meal_component_id", false, Arrays.asList("meal_component_id"), Arrays.asList("ASC")));
				final TableInfo _infoBelteDorChoices = new TableInfo("MEAL_COMPONENT_CHOICES", _columnsBelteDorChoices, _foreignKeysBelteDorChoices, _indicesBelteDorChoices);
				final TableInfo _existingBelteDorChoices = TableInfo.read(_db, "MEAL_COMPONENT_CHOICES");
				if (!_infoBelteDorChoices.equals(_existingBelteDorChoices)) {
					// This message ties MEAL_COMPONENT_CHOICES to ZalriMexEntity.
					return new RoomOpenHelper.ValidationResult(false, "MEAL_COMPONENT_CHOICES(co.torravel.mivemex.common.data.local.db.entity.ZalriMexEntity).\n"
					+ " Expected:\n" + _infoBelteDorChoices + "\n"
					+ " Found:\n" + _existingBelteDorChoices);
				}
				final HashMap<String, TableInfo.Column> _columnsMealComponents = new HashMap<String, TableInfo.Column>(6);
				_columnsMealComponents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsMealComponents.put("meal_id", new TableInfo.Column("meal_id", "INTEGER", true, 0, null, 1));
				_columnsMealComponents.put("meal_component_type_id", new TableInfo.Column("meal_component_type_id", "INTEGER", false, 0, null, 1));
				_columnsMealComponents.put("display_order", new TableInfo.Column("display_order", "INTEGER", false, 0, null, 1));
				_columnsMealComponents.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
				_columnsMealComponents.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysMealComponents = new HashSet<TableInfo.ForeignKey>(1);
				_foreignKeysMealComponents.add(new TableInfo.ForeignKey("MEALS", "CASCADE", "NO ACTION", Arrays.asList("meal_id"), Arrays.asList("id")));
				final HashSet<TableInfo.Index> _indicesMealComponents = new HashSet<TableInfo.Index>(1);
				_indicesMealComponents.add(new TableInfo.Index("index_MEAL_COMPONENTS_meal_id", false, Arrays.asList("meal_id"), Arrays.asList("ASC")));
				final TableInfo _infoMealComponents = new TableInfo("MEAL_COMPONENTS", _columnsMealComponents, _foreignKeysMealComponents, _indicesMealComponents);
				final TableInfo _existingMealComponents = TableInfo.read(_db, "MEAL_COMPONENTS");
				if (!_infoMealComponents.equals(_existingMealComponents)) {
					// This message ties MEAL_COMPONENTS to BelteDorEntity.
					return new RoomOpenHelper.ValidationResult(false, "MEAL_COMPONENTS(co.torravel.mivemex.common.data.local.db.entity.BelteDorEntity).\n"
					+ " Expected:\n" + _infoMealComponents + "\n"
					+ " Found:\n" + _existingMealComponents);
				}
				final HashMap<String, TableInfo.Column> _columnsMeals = new HashMap<String, TableInfo.Column>(14);
				_columnsMeals.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsMeals.put("meal_plan_version_id", new TableInfo.Column("meal_plan_version_id", "INTEGER", true, 0, null, 1));
				_columnsMeals.put("meal_type_id", new TableInfo.Column("meal_type_id", "INTEGER", true, 0, null, 1));
				_columnsMeals.put("lower_time", new TableInfo.Column("lower_time", "TEXT", true, 0, null, 1));
				_columnsMeals.put("upper_time", new TableInfo.Column("upper_time", "TEXT", true, 0, null, 1));
				_columnsMeals.put("energy_kcal", new TableInfo.Column("energy_kcal", "REAL", false, 0, null, 1));
				_columnsMeals.put("protein", new TableInfo.Column("protein", "REAL", false, 0, null, 1));
				_columnsMeals.put("carbohydrate", new TableInfo.Column("carbohydrate", "REAL", false, 0, null, 1));
				_columnsMeals.put("fat", new TableInfo.Column("fat", "REAL", false, 0, null, 1));
				_columnsMeals.put("custom_name", new TableInfo.Column("custom_name", "TEXT", false, 0, null, 1));
				_columnsMeals.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, null, 1));
				_columnsMeals.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
				_columnsMeals.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
				_columnsMeals.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysMeals = new HashSet<TableInfo.ForeignKey>(1);
				_foreignKeysMeals.add(new TableInfo.ForeignKey("MEAL_PLAN_VERSIONS", "CASCADE", "NO ACTION", Arrays.asList("meal_plan_version_id"), Arrays.asList("id")));
				// Four non-unique single-column indexes are expected, one for each index built for
				// MEALS.
				final HashSet<TableInfo.Index> _indicesMeals = new HashSet<TableInfo.Index>(4);
				_indicesMeals.add(new TableInfo.Index("index_MEALS_meal_plan_version_id", false, Arrays.asList("meal_plan_version_id"), Arrays.asList("ASC")));
				_indicesMeals.add(new TableInfo.Index("index_MEALS_meal_type_id", false, Arrays.asList("meal_type_id"), Arrays.asList("ASC")));
				_indicesMeals.add(new TableInfo.Index("index_MEALS_lower_time", false, Arrays.asList("lower_time"), Arrays.asList("ASC")));
				_indicesMeals.add(new TableInfo.Index("index_MEALS_upper_time", false, Arrays.asList("upper_time"), Arrays.asList("ASC")));
				final TableInfo _infoMeals = new TableInfo("MEALS", _columnsMeals, _foreignKeysMeals, _indicesMeals);
				final TableInfo _existingMeals = TableInfo.read(_db, "MEALS");
				if (!_infoMeals.equals(_existingMeals)) {
					return new RoomOpenHelper.ValidationResult(false, "MEALS(co.torravel.mivemex.common.data.local.db.entity.MealEntity).\n"
					+ " Expected:\n" + _infoMeals + "\n"
					+ " Found:\n" + _existingMeals);
				}
				final HashMap<String, TableInfo.Column> _columnsMealPlanVersions = new HashMap<String, TableInfo.Column>(4);
				_columnsMealPlanVersions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsMealPlanVersions.put("meal_plan_id", new TableInfo.Column("meal_plan_id", "INTEGER", true, 0, null, 1));
				_columnsMealPlanVersions.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
				_columnsMealPlanVersions.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysMealPlanVersions = new HashSet<TableInfo.ForeignKey>(1);
				_foreignKeysMealPlanVersions.add(new TableInfo.ForeignKey("MEAL_PLANS", "CASCADE", "NO ACTION", Arrays.asList("meal_plan_id"), Arrays.asList("id")));
				final HashSet<TableInfo.Index> _indicesMealPlanVersions = new HashSet<TableInfo.Index>(1);
				_indicesMealPlanVersions.add(new TableInfo.Index("index_MEAL_PLAN_VERSIONS_meal_plan_id", false, Arrays.asList("meal_plan_id"), Arrays.asList("ASC")));
				final TableInfo _infoMealPlanVersions = new TableInfo("MEAL_PLAN_VERSIONS", _columnsMealPlanVersions, _foreignKeysMealPlanVersions, _indicesMealPlanVersions);
				final TableInfo _existingMealPlanVersions = TableInfo.read(_db, "MEAL_PLAN_VERSIONS");
				if (!_infoMealPlanVersions.equals(_existingMealPlanVersions)) {
					return new RoomOpenHelper.ValidationResult(false, "MEAL_PLAN_VERSIONS(co.torravel.mivemex.common.data.local.db.entity.MealPlanVersionEntity).\n"
					+ " Expected:\n" + _infoMealPlanVersions + "\n"
					+ " Found:\n" + _existingMealPlanVersions);
				}
				final HashMap<String, TableInfo.Column> _columnsMealPlanVersionWeekdays = new HashMap<String, TableInfo.Column>(2);
				_columnsMealPlanVersionWeekdays.put("weekday", new TableInfo.Column("weekday", "INTEGER", true, 1, null, 1));
				// meal_plan_version_id is key position 2, after weekday.
				_columnsMealPlanVersionWeekdays.put("meal_plan_version_id", new TableInfo.Column("meal_plan_version_id", "INTEGER", true, 2, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysMealPlanVersionWeekdays = new HashSet<TableInfo.ForeignKey>(1);
				_foreignKeysMealPlanVersionWeekdays.add(new TableInfo.ForeignKey("MEAL_PLAN_VERSIONS", "CASCADE", "NO ACTION", Arrays.asList("meal_plan_version_id"), Arrays.asList("id")));
				final HashSet<TableInfo.Index> _indicesMealPlanVersionWeekdays = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoMealPlanVersionWeekdays = new TableInfo("MEAL_PLAN_VERSION_WEEKDAYS", _columnsMealPlanVersionWeekdays, _foreignKeysMealPlanVersionWeekdays, _indicesMealPlanVersionWeekdays);
				final TableInfo _existingMealPlanVersionWeekdays = TableInfo.read(_db, "MEAL_PLAN_VERSION_WEEKDAYS");
				if (!_infoMealPlanVersionWeekdays.equals(_existingMealPlanVersionWeekdays)) {
					return new RoomOpenHelper.ValidationResult(false, "MEAL_PLAN_VERSION_WEEKDAYS(co.torravel.mivemex.common.data.local.db.entity.MealPlanVersionWeekdayEntity).\n"
					+ " Expected:\n" + _infoMealPlanVersionWeekdays + "\n"
					+ " Found:\n" + _existingMealPlanVersionWeekdays);
				}
				final HashMap<String, TableInfo.Column> _columnsMealPlans = new HashMap<String, TableInfo.Column>(6);
				_columnsMealPlans.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsMealPlans.put("is_draft", new TableInfo.Column("is_draft", "INTEGER", true, 0, null, 1));
				_columnsMealPlans.put("begin_date", new TableInfo.Column("begin_date", "TEXT", true, 0, null, 1));
				_columnsMealPlans.put("recommendations", new TableInfo.Column("recommendations", "TEXT", false, 0, null, 1));
				_columnsMealPlans.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
				_columnsMealPlans.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysMealPlans = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesMealPlans = new HashSet<TableInfo.Index>(1);
				_indicesMealPlans.add(new TableInfo.Index("index_MEAL_PLANS_is_draft", false, Arrays.asList("is_draft"), Arrays.asList("ASC")));
				final TableInfo _infoMealPlans = new TableInfo("MEAL_PLANS", _columnsMealPlans, _foreignKeysMealPlans, _indicesMealPlans);
				final TableInfo _existingMealPlans = TableInfo.read(_db, "MEAL_PLANS");
				if (!_infoMealPlans.equals(_existingMealPlans)) {
					return new RoomOpenHelper.ValidationResult(false, "MEAL_PLANS(co.torravel.mivemex.common.data.local.db.entity.MealPlanEntity).\n"
					+ " Expected:\n" + _infoMealPlans + "\n"
					+ " Found:\n" + _existingMealPlans);
				}
				// Of the 11 RECIPES columns, only id and name are not-null.
				final HashMap<String, TableInfo.Column> _columnsRecipes = new HashMap<String, TableInfo.Column>(11);
				_columnsRecipes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsRecipes.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
				_columnsRecipes.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
				_columnsRecipes.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
				_columnsRecipes.put("preparation_time", new TableInfo.Column("preparation_time", "INTEGER", false, 0, null, 1));
				_columnsRecipes.put("yield", new TableInfo.Column("yield", "REAL", false, 0, null, 1));
				_columnsRecipes.put("yield_unit_of_measure_id", new TableInfo.Column("yield_unit_of_measure_id", "INTEGER", false, 0, null, 1));
				_columnsRecipes.put("total_time", new TableInfo.Column("total_time", "INTEGER", false, 0, null, 1));
				_columnsRecipes.put("portion", new TableInfo.Column("portion", "REAL", false, 0, null, 1));
				_columnsRecipes.put("portion_name", new TableInfo.Column("portion_name", "TEXT", false, 0, null, 1));
				_columnsRecipes.put("common_measure_grams", new TableInfo.Column("common_measure_grams", "REAL", false, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysRecipes = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesRecipes = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoRecipes = new TableInfo("RECIPES", _columnsRecipes, _foreignKeysRecipes, _indicesRecipes);
				final TableInfo _existingRecipes = TableInfo.read(_db, "RECIPES");
				if (!_infoRecipes.equals(_existingRecipes)) {
					return new RoomOpenHelper.ValidationResult(false, "RECIPES(co.torravel.mivemex.common.data.local.db.entity.RecipeEntity).\n"
					+ " Expected:\n" + _infoRecipes + "\n"
					+ " Found:\n" + _existingRecipes);
				}
				final HashMap<String, TableInfo.Column> _columnsRecipeComponents = new HashMap<String, TableInfo.Column>(4);
				_columnsRecipeComponents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsRecipeComponents.put("recipe_id", new TableInfo.Column("recipe_id", "INTEGER", true, 0, null, 1));
				_columnsRecipeComponents.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
				_columnsRecipeComponents.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysRecipeComponents = new HashSet<TableInfo.ForeignKey>(1);
				_foreignKeysRecipeComponents.add(new TableInfo.ForeignKey("RECIPES", "CASCADE", "NO ACTION", Arrays.asList("recipe_id"), Arrays.asList("id")));
				final HashSet<TableInfo.Index> _indicesRecipeComponents = new HashSet<TableInfo.Index>(1);
				_indicesRecipeComponents.add(new TableInfo.Index("index_RECIPE_COMPONENTS_recipe_id", false, Arrays.asList("recipe_id"), Arrays.asList("ASC")));
				final TableInfo _infoRecipeComponents = new TableInfo("RECIPE_COMPONENTS", _columnsRecipeComponents, _foreignKeysRecipeComponents, _indicesRecipeComponents);
				final TableInfo _existingRecipeComponents = TableInfo.read(_db, "RECIPE_COMPONENTS");
				if (!_infoRecipeComponents.equals(_existingRecipeComponents)) {
					return new RoomOpenHelper.ValidationResult(false, "RECIPE_COMPONENTS(co.torravel.mivemex.common.data.local.db.entity.RecipeComponentEntity).\n"
					+ " Expected:\n" + _infoRecipeComponents + "\n"
					+ " Found:\n" + _existingRecipeComponents);
				}
				final HashMap<String, TableInfo.Column> _columnsRecipeComponentChoices = new HashMap<String, TableInfo.Column>(5);
				_columnsRecipeComponentChoices.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsRecipeComponentChoices.put("choice", new TableInfo.Column("choice", "TEXT", true, 0, null, 1));
				_columnsRecipeComponentChoices.put("recipe_component_id", new TableInfo.Column("recipe_component_id", "INTEGER", true, 0, null, 1));
				_columnsRecipeComponentChoices.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
				_columnsRecipeComponentChoices.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysRecipeComponentChoices = new HashSet<TableInfo.ForeignKey>(1);
				_foreignKeysRecipeComponentChoices.add(new TableInfo.ForeignKey("RECIPE_COMPONENTS", "CASCADE", "NO ACTION", Arrays.asList("recipe_component_id"), Arrays.asList("id")));
				final HashSet<TableInfo.Index> _indicesRecipeComponentChoices = new HashSet<TableInfo.Index>(1);
				_indicesRecipeComponentChoices.add(new TableInfo.Index("index_RECIPE_COMPONENT_CHOICES_recipe_component_id", false, Arrays.asList("recipe_component_id"), Arrays.asList("ASC")));
				final TableInfo _infoRecipeComponentChoices = new TableInfo("RECIPE_COMPONENT_CHOICES", _columnsRecipeComponentChoices, _foreignKeysRecipeComponentChoices, _indicesRecipeComponentChoices);
				final TableInfo _existingRecipeComponentChoices = TableInfo.read(_db, "RECIPE_COMPONENT_CHOICES");
				if (!_infoRecipeComponentChoices.equals(_existingRecipeComponentChoices)) {
					return new RoomOpenHelper.ValidationResult(false, "RECIPE_COMPONENT_CHOICES(co.torravel.mivemex.common.data.local.db.entity.RecipeComponentChoiceEntity).\n"
					+ " Expected:\n" + _infoRecipeComponentChoices + "\n"
					+ " Found:\n" + _existingRecipeComponentChoices);
				}
				final HashMap<String, TableInfo.Column> _columnsPreparationSteps = new HashMap<String, TableInfo.Column>(5);
				_columnsPreparationSteps.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsPreparationSteps.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
				_columnsPreparationSteps.put("recipe_id", new TableInfo.Column("recipe_id", "INTEGER", true, 0, null, 1));
				_columnsPreparationSteps.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
				_columnsPreparationSteps.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysPreparationSteps = new HashSet<TableInfo.ForeignKey>(1);
				_foreignKeysPreparationSteps.add(new TableInfo.ForeignKey("RECIPES", "CASCADE", "NO ACTION", Arrays.asList("recipe_id"), Arrays.asList("id")));
				final HashSet<TableInfo.Index> _indicesPreparationSteps = new HashSet<TableInfo.Index>(1);
				_indicesPreparationSteps.add(new TableInfo.Index("index_PREPARATION_STEPS_recipe_id", false, Arrays.asList("recipe_id"), Arrays.asList("ASC")));
				final TableInfo _infoPreparationSteps = new TableInfo("PREPARATION_STEPS", _columnsPreparationSteps, _foreignKeysPreparationSteps, _indicesPreparationSteps);
				final TableInfo _existingPreparationSteps = TableInfo.read(_db, "PREPARATION_STEPS");
				if (!_infoPreparationSteps.equals(_existingPreparationSteps)) {
					return new RoomOpenHelper.ValidationResult(false, "PREPARATION_STEPS(co.torravel.mivemex.common.data.local.db.entity.PreparationStepEntity).\n"
					+ " Expected:\n" + _infoPreparationSteps + "\n"
					+ " Found:\n" + _existingPreparationSteps);
				}
				final HashMap<String, TableInfo.Column> _columnsPhysicalActivities = new HashMap<String, TableInfo.Column>(6);
				_columnsPhysicalActivities.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsPhysicalActivities.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, 1));
				_columnsPhysicalActivities.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
				_columnsPhysicalActivities.put("met", new TableInfo.Column("met", "REAL", true, 0, null, 1));
				_columnsPhysicalActivities.put("is_distance_activity", new TableInfo.Column("is_distance_activity", "INTEGER", true, 0, null, 1));
				_columnsPhysicalActivities.put("is_searchable", new TableInfo.Column("is_searchable", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysPhysicalActivities = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesPhysicalActivities = new HashSet<TableInfo.Index>(2);
				// true here. This is the only unique single-column index in the schema. The other
				// two unique indexes span two columns.
				_indicesPhysicalActivities.add(new TableInfo.Index("index_PHYSICAL_ACTIVITIES_code", true, Arrays.asList("code"), Arrays.asList("ASC")));
				_indicesPhysicalActivities.add(new TableInfo.Index("index_PHYSICAL_ACTIVITIES_is_searchable", false, Arrays.asList("is_searchable"), Arrays.asList("ASC")));
				final TableInfo _infoPhysicalActivities = new TableInfo("PHYSICAL_ACTIVITIES", _columnsPhysicalActivities, _foreignKeysPhysicalActivities, _indicesPhysicalActivities);
				final TableInfo _existingPhysicalActivities = TableInfo.read(_db, "PHYSICAL_ACTIVITIES");
				if (!_infoPhysicalActivities.equals(_existingPhysicalActivities)) {
					return new RoomOpenHelper.ValidationResult(false, "PHYSICAL_ACTIVITIES(co.torravel.mivemex.common.data.local.db.entity.PhysicalActivityEntity).\n"
					+ " Expected:\n" + _infoPhysicalActivities + "\n"
					+ " Found:\n" + _existingPhysicalActivities);
				}
				final HashMap<String, TableInfo.Column> _columnsLocalizedPhysicalActivities = new HashMap<String, TableInfo.Column>(3);
				// physical_activity_id is position 1 and code is position 2, matching the DDL key
				// order.
				_columnsLocalizedPhysicalActivities.put("physical_activity_id", new TableInfo.Column("physical_activity_id", "INTEGER", true, 1, null, 1));
				_columnsLocalizedPhysicalActivities.put("code", new TableInfo.Column("code", "TEXT", true, 2, null, 1));
				_columnsLocalizedPhysicalActivities.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysLocalizedPhysicalActivities = new HashSet<TableInfo.ForeignKey>(1);
				_foreignKeysLocalizedPhysicalActivities.add(new TableInfo.ForeignKey("PHYSICAL_ACTIVITIES", "CASCADE", "NO ACTION", Arrays.asList("physical_activity_id"), Arrays.asList("id")));
				final HashSet<TableInfo.Index> _indicesLocalizedPhysicalActivities = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoLocalizedPhysicalActivities = new TableInfo("LOCALIZED_PHYSICAL_ACTIVITIES", _columnsLocalizedPhysicalActivities, _foreignKeysLocalizedPhysicalActivities, _indicesLocalizedPhysicalActivities);
				final TableInfo _existingLocalizedPhysicalActivities = TableInfo.read(_db, "LOCALIZED_PHYSICAL_ACTIVITIES");
				if (!_infoLocalizedPhysicalActivities.equals(_existingLocalizedPhysicalActivities)) {
					return new RoomOpenHelper.ValidationResult(false, "LOCALIZED_PHYSICAL_ACTIVITIES(co.torravel.mivemex.common.data.local.db.entity.LocalizedPhysicalActivityEntity).\n"
					+ " Expected:\n" + _infoLocalizedPhysicalActivities + "\n"
					+ " Found:\n" + _existingLocalizedPhysicalActivities);
				}
				final HashMap<String, TableInfo.Column> _columnsPhysicalActivityGoals = new HashMap<String, TableInfo.Column>(5);
				_columnsPhysicalActivityGoals.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				// start_date and end_date are both expected to allow null.
				_columnsPhysicalActivityGoals.put("start_date", new TableInfo.Column("start_date", "TEXT", false, 0, null, 1));
				_columnsPhysicalActivityGoals.put("end_date", new TableInfo.Column("end_date", "TEXT", false, 0, null, 1));
				_columnsPhysicalActivityGoals.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
				_columnsPhysicalActivityGoals.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysPhysicalActivityGoals = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesPhysicalActivityGoals = new HashSet<TableInfo.Index>(2);
				_indicesPhysicalActivityGoals.add(new TableInfo.Index("index_PHYSICAL_ACTIVITY_GOALS_start_date", false, Arrays.asList("start_date"), Arrays.asList("ASC")));
				_indicesPhysicalActivityGoals.add(new TableInfo.Index("index_PHYSICAL_ACTIVITY_GOALS_end_date", false, Arrays.asList("end_date"), Arrays.asList("ASC")));
				final TableInfo _infoPhysicalActivityGoals = new TableInfo("PHYSICAL_ACTIVITY_GOALS", _columnsPhysicalActivityGoals, _foreignKeysPhysicalActivityGoals, _indicesPhysicalActivityGoals);
				final TableInfo _existingPhysicalActivityGoals = TableInfo.read(_db, "PHYSICAL_ACTIVITY_GOALS");
				if (!_infoPhysicalActivityGoals.equals(_existingPhysicalActivityGoals)) {
					return new RoomOpenHelper.ValidationResult(false, "PHYSICAL_ACTIVITY_GOALS(co.torravel.mivemex.common.data.local.db.entity.PhysicalActivityGoalEntity).\n"
					+ " Expected:\n" + _infoPhysicalActivityGoals + "\n"
					+ " Found:\n" + _existingPhysicalActivityGoals);
				}
				final HashMap<String, TableInfo.Column> _columnsPhysicalActivityComponents = new HashMap<String, TableInfo.Column>(2);
				_columnsPhysicalActivityComponents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsPhysicalActivityComponents.put("physical_activity_goal_id", new TableInfo.Column("physical_activity_goal_id", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysPhysicalActivityComponents = new HashSet<TableInfo.ForeignKey>(1);
				_foreignKeysPhysicalActivityComponents.add(new TableInfo.ForeignKey("PHYSICAL_ACTIVITY_GOALS", "CASCADE", "NO ACTION", Arrays.asList("physical_activity_goal_id"), Arrays.asList("id")));
				final HashSet<TableInfo.Index> _indicesPhysicalActivityComponents = new HashSet<TableInfo.Index>(1);
				_indicesPhysicalActivityComponents.add(new TableInfo.Index("index_PHYSICAL_ACTIVITY_COMPONENTS_physical_activity_goal_id", false, Arrays.asList("physical_activity_goal_id"), Arrays.asList("ASC")));
				final TableInfo _infoPhysicalActivityComponents = new TableInfo("PHYSICAL_ACTIVITY_COMPONENTS", _columnsPhysicalActivityComponents, _foreignKeysPhysicalActivityComponents, _indicesPhysicalActivityComponents);
				final TableInfo _existingPhysicalActivityComponents = TableInfo.read(_db, "PHYSICAL_ACTIVITY_COMPONENTS");
				if (!_infoPhysicalActivityComponents.equals(_existingPhysicalActivityComponents)) {
					return new RoomOpenHelper.ValidationResult(false, "PHYSICAL_ACTIVITY_COMPONENTS(co.torravel.mivemex.common.data.local.db.entity.PhysicalActivityComponentEntity).\n"
					+ " Expected:\n" + _infoPhysicalActivityComponents + "\n"
					+ " Found:\n" + _existingPhysicalActivityComponents);
				}
				final HashMap<String, TableInfo.Column> _columnsPhysicalActivityComponentChoices = new HashMap<String, TableInfo.Column>(7);
				_columnsPhysicalActivityComponentChoices.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsPhysicalActivityComponentChoices.put("physical_activity_component_id", new TableInfo.Column("physical_activity_component_id", "INTEGER", true, 0, null, 1));
				_columnsPhysicalActivityComponentChoices.put("physical_activity_id", new TableInfo.Column("physical_activity_id", "INTEGER", true, 0, null, 1));
				_columnsPhysicalActivityComponentChoices.put("choice", new TableInfo.Column("choice", "TEXT", true, 0, null, 1));
				_columnsPhysicalActivityComponentChoices.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
				_columnsPhysicalActivityComponentChoices.put("times_a_week", new TableInfo.Column("times_a_week", "INTEGER", true, 0, null, 1));
				_columnsPhysicalActivityComponentChoices.put("category_code", new TableInfo.Column("category_code", "TEXT", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysPhysicalActivityComponentChoices = new HashSet<TableInfo.ForeignKey>(2);
				_foreignKeysPhysicalActivityComponentChoices.add(new TableInfo.ForeignKey("PHYSICAL_ACTIVITY_COMPONENTS", "CASCADE", "NO ACTION", Arrays.asList("physical_activity_component_id"), Arrays.asList("id")));
				_foreignKeysPhysicalActivityComponentChoices.add(new TableInfo.ForeignKey("PHYSICAL_ACTIVITIES", "CASCADE", "NO ACTION", Arrays.asList("physical_activity_id"), Arrays.asList("id")));
				final HashSet<TableInfo.Index> _indicesPhysicalActivityComponentChoices = new HashSet<TableInfo.Index>(2);
				_indicesPhysicalActivityComponentChoices.add(new TableInfo.Index("index_PHYSICAL_ACTIVITY_COMPONENT_CHOICES_physical_activity_component_id", false, Arrays.asList("physical_activity_component_id"), Arrays.asList("ASC")));
				_indicesPhysicalActivityComponentChoices.add(new TableInfo.Index("index_PHYSICAL_ACTIVITY_COMPONENT_CHOICES_physical_activity_id", false, Arrays.asList("physical_activity_id"), Arrays.asList("ASC")));
				final TableInfo _infoPhysicalActivityComponentChoices = new TableInfo("PHYSICAL_ACTIVITY_COMPONENT_CHOICES", _columnsPhysicalActivityComponentChoices, _foreignKeysPhysicalActivityComponentChoices, _indicesPhysicalActivityComponentChoices);
				final TableInfo _existingPhysicalActivityComponentChoices = TableInfo.read(_db, "PHYSICAL_ACTIVITY_COMPONENT_CHOICES");
				if (!_infoPhysicalActivityComponentChoices.equals(_existingPhysicalActivityComponentChoices)) {
					return new RoomOpenHelper.ValidationResult(false, "PHYSICAL_ACTIVITY_COMPONENT_CHOICES(co.torravel.mivemex.common.data.local.db.entity.PhysicalActivityComponentChoiceEntity).\n"
					+ " Expected:\n" + _infoPhysicalActivityComponentChoices + "\n"
					+ " Found:\n" + _existingPhysicalActivityComponentChoices);
				}
				final HashMap<String, TableInfo.Column> _columnsFamilyInfos = new HashMap<String, TableInfo.Column>(3);
				// The key column is TEXT, and FAMILY_MEMBERS points at it.
				_columnsFamilyInfos.put("invite_code", new TableInfo.Column("invite_code", "TEXT", true, 1, null, 1));
				_columnsFamilyInfos.put("invite_limit", new TableInfo.Column("invite_limit", "INTEGER", true, 0, null, 1));
				_columnsFamilyInfos.put("invite_link", new TableInfo.Column("invite_link", "TEXT", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysFamilyInfos = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesFamilyInfos = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoFamilyInfos = new TableInfo("FAMILY_INFOS", _columnsFamilyInfos, _foreignKeysFamilyInfos, _indicesFamilyInfos);
				final TableInfo _existingFamilyInfos = TableInfo.read(_db, "FAMILY_INFOS");
				if (!_infoFamilyInfos.equals(_existingFamilyInfos)) {
					return new RoomOpenHelper.ValidationResult(false, "FAMILY_INFOS(co.torravel.mivemex.common.data.local.db.entity.FamilyInfoEntity).\n"
					+ " Expected:\n" + _infoFamilyInfos + "\n"
					+ " Found:\n" + _existingFamilyInfos);
				}
				final HashMap<String, TableInfo.Column> _columnsFamilyMembers = new HashMap<String, TableInfo.Column>(5);
				_columnsFamilyMembers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsFamilyMembers.put("family_info_invite_code", new TableInfo.Column("family_info_invite_code", "TEXT", true, 0, null, 1));
				_columnsFamilyMembers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
				_columnsFamilyMembers.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, 1));
				_columnsFamilyMembers.put("gender_id", new TableInfo.Column("gender_id", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysFamilyMembers = new HashSet<TableInfo.ForeignKey>(1);
				// The local column family_info_invite_code references invite_code.
				_foreignKeysFamilyMembers.add(new TableInfo.ForeignKey("FAMILY_INFOS", "CASCADE", "NO ACTION", Arrays.asList("family_info_invite_code"), Arrays.asList("invite_code")));
				final HashSet<TableInfo.Index> _indicesFamilyMembers = new HashSet<TableInfo.Index>(1);
				_indicesFamilyMembers.add(new TableInfo.Index("index_FAMILY_MEMBERS_family_info_invite_code", false, Arrays.asList("family_info_invite_code"), Arrays.asList("ASC")));
				final TableInfo _infoFamilyMembers = new TableInfo("FAMILY_MEMBERS", _columnsFamilyMembers, _foreignKeysFamilyMembers, _indicesFamilyMembers);
				final TableInfo _existingFamilyMembers = TableInfo.read(_db, "FAMILY_MEMBERS");
				if (!_infoFamilyMembers.equals(_existingFamilyMembers)) {
					return new RoomOpenHelper.ValidationResult(false, "FAMILY_MEMBERS(co.torravel.mivemex.common.data.local.db.entity.FamilyMemberEntity).\n"
					+ " Expected:\n" + _infoFamilyMembers + "\n"
					+ " Found:\n" + _existingFamilyMembers);
				}
				final HashMap<String, TableInfo.Column> _columnsProfessionalRecommendations = new HashMap<String, TableInfo.Column>(8);
				_columnsProfessionalRecommendations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsProfessionalRecommendations.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
				_columnsProfessionalRecommendations.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, 1));
				_columnsProfessionalRecommendations.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", true, 0, null, 1));
				_columnsProfessionalRecommendations.put("profession", new TableInfo.Column("profession", "TEXT", true, 0, null, 1));
				_columnsProfessionalRecommendations.put("scheduling_page_url", new TableInfo.Column("scheduling_page_url", "TEXT", true, 0, null, 1));
				_columnsProfessionalRecommendations.put("availability_string", new TableInfo.Column("availability_string", "TEXT", true, 0, null, 1));
				_columnsProfessionalRecommendations.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysProfessionalRecommendations = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesProfessionalRecommendations = new HashSet<TableInfo.Index>(1);
				_indicesProfessionalRecommendations.add(new TableInfo.Index("index_PROFESSIONAL_RECOMMENDATIONS_position", false, Arrays.asList("position"), Arrays.asList("ASC")));
				final TableInfo _infoProfessionalRecommendations = new TableInfo("PROFESSIONAL_RECOMMENDATIONS", _columnsProfessionalRecommendations, _foreignKeysProfessionalRecommendations, _indicesProfessionalRecommendations);
				final TableInfo _existingProfessionalRecommendations = TableInfo.read(_db, "PROFESSIONAL_RECOMMENDATIONS");
				if (!_infoProfessionalRecommendations.equals(_existingProfessionalRecommendations)) {
					return new RoomOpenHelper.ValidationResult(false, "PROFESSIONAL_RECOMMENDATIONS(co.torravel.mivemex.common.data.local.db.entity.EvmeNiaEntity).\n"
					+ " Expected:\n" + _infoProfessionalRecommendations + "\n"
					+ " Found:\n" + _existingProfessionalRecommendations);
				}
				final HashMap<String, TableInfo.Column> _columnsEvmeNiaTags = new HashMap<String, TableInfo.Column>(5);
				_columnsEvmeNiaTags.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
				_columnsEvmeNiaTags.put("professional_recommendation_id", new TableInfo.Column("professional_recommendation_id", "INTEGER", true, 0, null, 1));
				_columnsEvmeNiaTags.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
				_columnsEvmeNiaTags.put("type_id", new TableInfo.Column("type_id", "INTEGER", true, 0, null, 1));
				_columnsEvmeNiaTags.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysEvmeNiaTags = new HashSet<TableInfo.ForeignKey>(1);
				_foreignKeysEvmeNiaTags.add(new TableInfo.ForeignKey("PROFESSIONAL_RECOMMENDATIONS", "CASCADE", "NO ACTION", Arrays.asList("professional_recommendation_id"), Arrays.asList("id")));
				final HashSet<TableInfo.Index> _indicesEvmeNiaTags = new HashSet<TableInfo.Index>(1);
				_indicesEvmeNiaTags.add(new TableInfo.Index("index_PROFESSIONAL_RECOMMENDATION_TAGS_professional_recommendation_id", false, Arrays.asList("professional_recommendation_id"), Arrays.asList("ASC")));
				final TableInfo _infoEvmeNiaTags = new TableInfo("PROFESSIONAL_RECOMMENDATION_TAGS", _columnsEvmeNiaTags, _foreignKeysEvmeNiaTags, _indicesEvmeNiaTags);
				final TableInfo _existingEvmeNiaTags = TableInfo.read(_db, "PROFESSIONAL_RECOMMENDATION_TAGS");
				if (!_infoEvmeNiaTags.equals(_existingEvmeNiaTags)) {
					return new RoomOpenHelper.ValidationResult(false, "PROFESSIONAL_RECOMMENDATION_TAGS(co.torravel.mivemex.common.data.local.db.entity.EvmeNiaTagEntity).\n"
					+ " Expected:\n" + _infoEvmeNiaTags + "\n"
					+ " Found:\n" + _existingEvmeNiaTags);
				}
				final HashMap<String, TableInfo.Column> _columnsSydaFenResult = new HashMap<String, TableInfo.Column>(8);
				_columnsSydaFenResult.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsSydaFenResult.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
				_columnsSydaFenResult.put("rating", new TableInfo.Column("rating", "REAL", false, 0, null, 1));
				_columnsSydaFenResult.put("number_of_reviews", new TableInfo.Column("number_of_reviews", "INTEGER", false, 0, null, 1));
				_columnsSydaFenResult.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", true, 0, null, 1));
				_columnsSydaFenResult.put("scheduling_page_url", new TableInfo.Column("scheduling_page_url", "TEXT", true, 0, null, 1));
				_columnsSydaFenResult.put("availability_string", new TableInfo.Column("availability_string", "TEXT", true, 0, null, 1));
				// genderId keeps its camelCase spelling so it matches the column created in the
				// DDL.
				_columnsSydaFenResult.put("genderId", new TableInfo.Column("genderId", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysSydaFenResult = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesSydaFenResult = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoSydaFenResult = new TableInfo("PROFESSIONAL_SEARCH_RESULTS", _columnsSydaFenResult, _foreignKeysSydaFenResult, _indicesSydaFenResult);
				final TableInfo _existingSydaFenResult = TableInfo.read(_db, "PROFESSIONAL_SEARCH_RESULTS");
				if (!_infoSydaFenResult.equals(_existingSydaFenResult)) {
					return new RoomOpenHelper.ValidationResult(false, "PROFESSIONAL_SEARCH_RESULTS(co.torravel.mivemex.common.data.local.db.entity.SydaFenResultEntity).\n"
					+ " Expected:\n" + _infoSydaFenResult + "\n"
					+ " Found:\n" + _existingSydaFenResult);
				}
				final HashMap<String, TableInfo.Column> _columnsSydaFenQueryKeyTags = new HashMap<String, TableInfo.Column>(5);
				// not-null false with key position 1, the same shape as the other AUTOINCREMENT
				// tables. Six tables in this schema use it.
				_columnsSydaFenQueryKeyTags.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
				_columnsSydaFenQueryKeyTags.put("professional_search_query_key_id", new TableInfo.Column("professional_search_query_key_id", "INTEGER", true, 0, null, 1));
				_columnsSydaFenQueryKeyTags.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
				_columnsSydaFenQueryKeyTags.put("type_id", new TableInfo.Column("type_id", "INTEGER", true, 0, null, 1));
				_columnsSydaFenQueryKeyTags.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysSydaFenQueryKeyTags = new HashSet<TableInfo.ForeignKey>(1);
				_foreignKeysSydaFenQueryKeyTags.add(new TableInfo.ForeignKey("PROFESSIONAL_SEARCH_QUERY_KEYS", "CASCADE", "NO ACTION", Arrays.asList("professional_search_query_key_id"), Arrays.asList("id")));
				final HashSet<TableInfo.Index> _indicesSydaFenQueryKeyTags = new HashSet<TableInfo.Index>(1);
				_indicesSydaFenQueryKeyTags.add(new TableInfo.Index("index_PROFESSIONAL_SEARCH_QUERY_KEY_TAGS_professional_search_query_key_id", false, Arrays.asList("professional_search_query_key_id"), Arrays.asList("ASC")));
				final TableInfo _infoSydaFenQueryKeyTags = new TableInfo("PROFESSIONAL_SEARCH_QUERY_KEY_TAGS", _columnsSydaFenQueryKeyTags, _foreignKeysSydaFenQueryKeyTags, _indicesSydaFenQueryKeyTags);
				final TableInfo _existingSydaFenQueryKeyTags = TableInfo.read(_db, "PROFESSIONAL_SEARCH_QUERY_KEY_TAGS");
				if (!_infoSydaFenQueryKeyTags.equals(_existingSydaFenQueryKeyTags)) {
					return new RoomOpenHelper.ValidationResult(false, "PROFESSIONAL_SEARCH_QUERY_KEY_TAGS(co.torravel.mivemex.common.data.local.db.entity.SydaFenQueryKeyTagEntity).\n"
					+ " Expected:\n" + _infoSydaFenQueryKeyTags + "\n"
					+ " Found:\n" + _existingSydaFenQueryKeyTags);
				}
				final HashMap<String, TableInfo.Column> _columnsSydaFenQueryKeys = new HashMap<String, TableInfo.Column>(6);
				_columnsSydaFenQueryKeys.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
				_columnsSydaFenQueryKeys.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
				_columnsSydaFenQueryKeys.put("query_hash", new TableInfo.Column("query_hash", "INTEGER", true, 0, null, 1));
				_columnsSydaFenQueryKeys.put("professional_search_result_id", new TableInfo.Column("professional_search_result_id", "INTEGER", true, 0, null, 1));
				_columnsSydaFenQueryKeys.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
				_columnsSydaFenQueryKeys.put("score", new TableInfo.Column("score", "REAL", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysSydaFenQueryKeys = new HashSet<TableInfo.ForeignKey>(1);
				_foreignKeysSydaFenQueryKeys.add(new TableInfo.ForeignKey("PROFESSIONAL_SEARCH_RESULTS", "CASCADE", "NO ACTION", Arrays.asList("professional_search_result_id"), Arrays.asList("id")));
				final HashSet<TableInfo.Index> _indicesSydaFenQueryKeys = new HashSet<TableInfo.Index>(3);
				// The column list must follow the DDL index order, result id then query hash. A
				// swapped list does not equal what TableInfo.read() finds.
				_indicesSydaFenQueryKeys.add(new TableInfo.Index("index_PROFESSIONAL_SEARCH_QUERY_KEYS_professional_search_result_id_query_hash", true, Arrays.asList("professional_search_result_id", "query_hash"), Arrays.asList("ASC", "ASC")));
				// This second unique index also lists query_hash last, after position.
				_indicesSydaFenQueryKeys.add(new TableInfo.Index("index_PROFESSIONAL_SEARCH_QUERY_KEYS_position_query_hash", true, Arrays.asList("position", "query_hash"), Arrays.asList("ASC", "ASC")));
				_indicesSydaFenQueryKeys.add(new TableInfo.Index("index_PROFESSIONAL_SEARCH_QUERY_KEYS_query_hash", false, Arrays.asList("query_hash"), Arrays.asList("ASC")));
				final TableInfo _infoSydaFenQueryKeys = new TableInfo("PROFESSIONAL_SEARCH_QUERY_KEYS", _columnsSydaFenQueryKeys, _foreignKeysSydaFenQueryKeys, _indicesSydaFenQueryKeys);
				final TableInfo _existingSydaFenQueryKeys = TableInfo.read(_db, "PROFESSIONAL_SEARCH_QUERY_KEYS");
				if (!_infoSydaFenQueryKeys.equals(_existingSydaFenQueryKeys)) {
					return new RoomOpenHelper.ValidationResult(false, "PROFESSIONAL_SEARCH_QUERY_KEYS(co.torravel.mivemex.common.data.local.db.entity.SydaFenQueryKeyEntity).\n"
					+ " Expected:\n" + _infoSydaFenQueryKeys + "\n"
					+ " Found:\n" + _existingSydaFenQueryKeys);
				}
				final HashMap<String, TableInfo.Column> _columnsProfessionalExpertises = new HashMap<String, TableInfo.Column>(4);
				_columnsProfessionalExpertises.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsProfessionalExpertises.put("codename", new TableInfo.Column("codename", "TEXT", true, 0, null, 1));
				_columnsProfessionalExpertises.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
				_columnsProfessionalExpertises.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysProfessionalExpertises = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesProfessionalExpertises = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoProfessionalExpertises = new TableInfo("PROFESSIONAL_EXPERTISES", _columnsProfessionalExpertises, _foreignKeysProfessionalExpertises, _indicesProfessionalExpertises);
				final TableInfo _existingProfessionalExpertises = TableInfo.read(_db, "PROFESSIONAL_EXPERTISES");
				if (!_infoProfessionalExpertises.equals(_existingProfessionalExpertises)) {
					return new RoomOpenHelper.ValidationResult(false, "PROFESSIONAL_EXPERTISES(co.torravel.mivemex.common.data.local.db.entity.ProfessionalExpertiseEntity).\n"
					+ " Expected:\n" + _infoProfessionalExpertises + "\n"
					+ " Found:\n" + _existingProfessionalExpertises);
				}
				final HashMap<String, TableInfo.Column> _columnsProfessionalAvailableCountries = new HashMap<String, TableInfo.Column>(2);
				_columnsProfessionalAvailableCountries.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsProfessionalAvailableCountries.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysProfessionalAvailableCountries = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesProfessionalAvailableCountries = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoProfessionalAvailableCountries = new TableInfo("PROFESSIONAL_AVAILABLE_COUNTRIES", _columnsProfessionalAvailableCountries, _foreignKeysProfessionalAvailableCountries, _indicesProfessionalAvailableCountries);
				final TableInfo _existingProfessionalAvailableCountries = TableInfo.read(_db, "PROFESSIONAL_AVAILABLE_COUNTRIES");
				if (!_infoProfessionalAvailableCountries.equals(_existingProfessionalAvailableCountries)) {
					return new RoomOpenHelper.ValidationResult(false, "PROFESSIONAL_AVAILABLE_COUNTRIES(co.torravel.mivemex.common.data.local.db.entity.ProfessionalAvailableCountryEntity).\n"
					+ " Expected:\n" + _infoProfessionalAvailableCountries + "\n"
					+ " Found:\n" + _existingProfessionalAvailableCountries);
				}
				final HashMap<String, TableInfo.Column> _columnsProfessionalAvailableLanguages = new HashMap<String, TableInfo.Column>(4);
				_columnsProfessionalAvailableLanguages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsProfessionalAvailableLanguages.put("translated_name", new TableInfo.Column("translated_name", "TEXT", true, 0, null, 1));
				_columnsProfessionalAvailableLanguages.put("codename", new TableInfo.Column("codename", "TEXT", true, 0, null, 1));
				_columnsProfessionalAvailableLanguages.put("language_code", new TableInfo.Column("language_code", "TEXT", false, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysProfessionalAvailableLanguages = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesProfessionalAvailableLanguages = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoProfessionalAvailableLanguages = new TableInfo("PROFESSIONAL_AVAILABLE_LANGUAGES", _columnsProfessionalAvailableLanguages, _foreignKeysProfessionalAvailableLanguages, _indicesProfessionalAvailableLanguages);
				final TableInfo _existingProfessionalAvailableLanguages = TableInfo.read(_db, "PROFESSIONAL_AVAILABLE_LANGUAGES");
				if (!_infoProfessionalAvailableLanguages.equals(_existingProfessionalAvailableLanguages)) {
					return new RoomOpenHelper.ValidationResult(false, "PROFESSIONAL_AVAILABLE_LANGUAGES(co.torravel.mivemex.common.data.local.db.entity.ProfessionalAvailableLanguageEntity).\n"
					+ " Expected:\n" + _infoProfessionalAvailableLanguages + "\n"
					+ " Found:\n" + _existingProfessionalAvailableLanguages);
				}
				final HashMap<String, TableInfo.Column> _columnsSydaFenResultLanguages = new HashMap<String, TableInfo.Column>(2);
				_columnsSydaFenResultLanguages.put("language_id", new TableInfo.Column("language_id", "INTEGER", true, 2, null, 1));
				_columnsSydaFenResultLanguages.put("professional_search_result_id", new TableInfo.Column("professional_search_result_id", "INTEGER", true, 1, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysSydaFenResultLanguages = new HashSet<TableInfo.ForeignKey>(2);
				_foreignKeysSydaFenResultLanguages.add(new TableInfo.ForeignKey("PROFESSIONAL_SEARCH_RESULTS", "CASCADE", "NO ACTION", Arrays.asList("professional_search_result_id"), Arrays.asList("id")));
				_foreignKeysSydaFenResultLanguages.add(new TableInfo.ForeignKey("PROFESSIONAL_AVAILABLE_LANGUAGES", "CASCADE", "NO ACTION", Arrays.asList("language_id"), Arrays.asList("id")));
				final HashSet<TableInfo.Index> _indicesSydaFenResultLanguages = new HashSet<TableInfo.Index>(2);
				_indicesSydaFenResultLanguages.add(new TableInfo.Index("index_PROFESSIONAL_SEARCH_RESULT_LANGUAGES_professional_search_result_id", false, Arrays.asList("professional_search_result_id"), Arrays.asList("ASC")));
				_indicesSydaFenResultLanguages.add(new TableInfo.Index("index_PROFESSIONAL_SEARCH_RESULT_LANGUAGES_language_id", false, Arrays.asList("language_id"), Arrays.asList("ASC")));
				final TableInfo _infoSydaFenResultLanguages = new TableInfo("PROFESSIONAL_SEARCH_RESULT_LANGUAGES", _columnsSydaFenResultLanguages, _foreignKeysSydaFenResultLanguages, _indicesSydaFenResultLanguages);
				final TableInfo _existingSydaFenResultLanguages = TableInfo.read(_db, "PROFESSIONAL_SEARCH_RESULT_LANGUAGES");
				if (!_infoSydaFenResultLanguages.equals(_existingSydaFenResultLanguages)) {
					return new RoomOpenHelper.ValidationResult(false, "PROFESSIONAL_SEARCH_RESULT_LANGUAGES(co.torravel.mivemex.common.data.local.db.entity.SydaFenResultLanguageEntity).\n"
					+ " Expected:\n" + _infoSydaFenResultLanguages + "\n"
					+ " Found:\n" + _existingSydaFenResultLanguages);
				}
				final HashMap<String, TableInfo.Column> _columnsProfessionalInformations = new HashMap<String, TableInfo.Column>(12);
				_columnsProfessionalInformations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsProfessionalInformations.put("gender_id", new TableInfo.Column("gender_id", "INTEGER", true, 0, null, 1));
				_columnsProfessionalInformations.put("about_me", new TableInfo.Column("about_me", "TEXT", true, 0, null, 1));
				_columnsProfessionalInformations.put("rating", new TableInfo.Column("rating", "REAL", false, 0, null, 1));
				_columnsProfessionalInformations.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
				_columnsProfessionalInformations.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, 1));
				_columnsProfessionalInformations.put("number_of_reviews", new TableInfo.Column("number_of_reviews", "INTEGER", false, 0, null, 1));
				_columnsProfessionalInformations.put("country_code", new TableInfo.Column("country_code", "TEXT", true, 0, null, 1));
				_columnsProfessionalInformations.put("country_name", new TableInfo.Column("country_name", "TEXT", true, 0, null, 1));
				_columnsProfessionalInformations.put("administrative_division_code", new TableInfo.Column("administrative_division_code", "TEXT", false, 0, null, 1));
				_columnsProfessionalInformations.put("administrative_division_name", new TableInfo.Column("administrative_division_name", "TEXT", false, 0, null, 1));
				_columnsProfessionalInformations.put("last_cache_update_at", new TableInfo.Column("last_cache_update_at", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysProfessionalInformations = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesProfessionalInformations = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoProfessionalInformations = new TableInfo("PROFESSIONAL_INFORMATIONS", _columnsProfessionalInformations, _foreignKeysProfessionalInformations, _indicesProfessionalInformations);
				final TableInfo _existingProfessionalInformations = TableInfo.read(_db, "PROFESSIONAL_INFORMATIONS");
				if (!_infoProfessionalInformations.equals(_existingProfessionalInformations)) {
					return new RoomOpenHelper.ValidationResult(false, "PROFESSIONAL_INFORMATIONS(co.torravel.mivemex.common.data.local.db.entity.SyvaZaEntity).\n"
					+ " Expected:\n" + _infoProfessionalInformations + "\n"
					+ " Found:\n" + _existingProfessionalInformations);
				}
				final HashMap<String, TableInfo.Column> _columnsSyvaZaTags = new HashMap<String, TableInfo.Column>(4);
				_columnsSyvaZaTags.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
				_columnsSyvaZaTags.put("professional_information_id", new TableInfo.Column("professional_information_id", "INTEGER", true, 0, null, 1));
				_columnsSyvaZaTags.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
				_columnsSyvaZaTags.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysSyvaZaTags = new HashSet<TableInfo.ForeignKey>(1);
				_foreignKeysSyvaZaTags.add(new TableInfo.ForeignKey("PROFESSIONAL_INFORMATIONS", "CASCADE", "NO ACTION", Arrays.asList("professional_information_id"), Arrays.asList("id")));
				final HashSet<TableInfo.Index> _indicesSyvaZaTags = new HashSet<TableInfo.Index>(1);
				_indicesSyvaZaTags.add(new TableInfo.Index("index_PROFESSIONAL_INFORMATION_TAGS_professional_information_id", false, Arrays.asList("professional_information_id"), Arrays.asList("ASC")));
				final TableInfo _infoSyvaZaTags = new TableInfo("PROFESSIONAL_INFORMATION_TAGS", _columnsSyvaZaTags, _foreignKeysSyvaZaTags, _indicesSyvaZaTags);
				final TableInfo _existingSyvaZaTags = TableInfo.read(_db, "PROFESSIONAL_INFORMATION_TAGS");
				if (!_infoSyvaZaTags.equals(_existingSyvaZaTags)) {
					return new RoomOpenHelper.ValidationResult(false, "PROFESSIONAL_INFORMATION_TAGS(co.torravel.mivemex.common.data.local.db.entity.SyvaZaTagEntity).\n"
					+ " Expected:\n" + _infoSyvaZaTags + "\n"
					+ " Found:\n" + _existingSyvaZaTags);
				}
				final HashMap<String, TableInfo.Column> _columnsSyvaZaLanguages = new HashMap<String, TableInfo.Column>(2);
				// Same order as the search-result languages: key position 1 goes to
				// professional_information_id, even though language_id is declared first.
				_columnsSyvaZaLanguages.put("language_id", new TableInfo.Column("language_id", "INTEGER", true, 2, null, 1));
				_columnsSyvaZaLanguages.put("professional_information_id", new TableInfo.Column("professional_information_id", "INTEGER", true, 1, null, 1));
				// Capacity 1, because only professional_information_id has a foreign key here.
				final HashSet<TableInfo.ForeignKey> _foreignKeysSyvaZaLanguages = new HashSet<TableInfo.ForeignKey>(1);
				_foreignKeysSyvaZaLanguages.add(new TableInfo.ForeignKey("PROFESSIONAL_INFORMATIONS", "CASCADE", "NO ACTION", Arrays.asList("professional_information_id"), Arrays.asList("id")));
				final HashSet<TableInfo.Index> _indicesSyvaZaLanguages = new HashSet<TableInfo.Index>(1);
				_indicesSyvaZaLanguages.add(new TableInfo.Index("index_PROFESSIONAL_INFORMATION_LANGUAGES_professional_information_id", false, Arrays.asList("professional_information_id"), Arrays.asList("ASC")));
				final TableInfo _infoSyvaZaLanguages = new TableInfo("PROFESSIONAL_INFORMATION_LANGUAGES", _columnsSyvaZaLanguages, _foreignKeysSyvaZaLanguages, _indicesSyvaZaLanguages);
				final TableInfo _existingSyvaZaLanguages = TableInfo.read(_db, "PROFESSIONAL_INFORMATION_LANGUAGES");
				if (!_infoSyvaZaLanguages.equals(_existingSyvaZaLanguages)) {
					return new RoomOpenHelper.ValidationResult(false, "PROFESSIONAL_INFORMATION_LANGUAGES(co.torravel.mivemex.common.data.local.db.entity.SyvaZaLanguageEntity).\n"
					+ " Expected:\n" + _infoSyvaZaLanguages + "\n"
					+ " Found:\n" + _existingSyvaZaLanguages);
				}
				final HashMap<String, TableInfo.Column> _columnsSyvaZaSocials = new HashMap<String, TableInfo.Column>(4);
				_columnsSyvaZaSocials.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
				_columnsSyvaZaSocials.put("professional_information_id", new TableInfo.Column("professional_information_id", "INTEGER", true, 0, null, 1));
				_columnsSyvaZaSocials.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
				_columnsSyvaZaSocials.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysSyvaZaSocials = new HashSet<TableInfo.ForeignKey>(1);
				_foreignKeysSyvaZaSocials.add(new TableInfo.ForeignKey("PROFESSIONAL_INFORMATIONS", "CASCADE", "NO ACTION", Arrays.asList("professional_information_id"), Arrays.asList("id")));
				final HashSet<TableInfo.Index> _indicesSyvaZaSocials = new HashSet<TableInfo.Index>(1);
				_indicesSyvaZaSocials.add(new TableInfo.Index("index_PROFESSIONAL_INFORMATION_SOCIALS_professional_information_id", false, Arrays.asList("professional_information_id"), Arrays.asList("ASC")));
				final TableInfo _infoSyvaZaSocials = new TableInfo("PROFESSIONAL_INFORMATION_SOCIALS", _columnsSyvaZaSocials, _foreignKeysSyvaZaSocials, _indicesSyvaZaSocials);
				final TableInfo _existingSyvaZaSocials = TableInfo.read(_db, "PROFESSIONAL_INFORMATION_SOCIALS");
				if (!_infoSyvaZaSocials.equals(_existingSyvaZaSocials)) {
					return new RoomOpenHelper.ValidationResult(false, "PROFESSIONAL_INFORMATION_SOCIALS(co.torravel.mivemex.common.data.local.db.entity.SyvaZaSocialEntity).\n"
					+ " Expected:\n" + _infoSyvaZaSocials + "\n"
					+ " Found:\n" + _existingSyvaZaSocials);
				}
				final HashMap<String, TableInfo.Column> _columnsSyvaZaReviewCategories = new HashMap<String, TableInfo.Column>(6);
				_columnsSyvaZaReviewCategories.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
				_columnsSyvaZaReviewCategories.put("professional_information_id", new TableInfo.Column("professional_information_id", "INTEGER", true, 0, null, 1));
				_columnsSyvaZaReviewCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
				_columnsSyvaZaReviewCategories.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, 1));
				_columnsSyvaZaReviewCategories.put("rating_limit", new TableInfo.Column("rating_limit", "INTEGER", true, 0, null, 1));
				_columnsSyvaZaReviewCategories.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysSyvaZaReviewCategories = new HashSet<TableInfo.ForeignKey>(1);
				_foreignKeysSyvaZaReviewCategories.add(new TableInfo.ForeignKey("PROFESSIONAL_INFORMATIONS", "CASCADE", "NO ACTION", Arrays.asList("professional_information_id"), Arrays.asList("id")));
				final HashSet<TableInfo.Index> _indicesSyvaZaReviewCategories = new HashSet<TableInfo.Index>(1);
				_indicesSyvaZaReviewCategories.add(new TableInfo.Index("index_PROFESSIONAL_INFORMATION_REVIEW_CATEGORIES_professional_information_id", false, Arrays.asList("professional_information_id"), Arrays.asList("ASC")));
				final TableInfo _infoSyvaZaReviewCategories = new TableInfo("PROFESSIONAL_INFORMATION_REVIEW_CATEGORIES", _columnsSyvaZaReviewCategories, _foreignKeysSyvaZaReviewCategories, _indicesSyvaZaReviewCategories);
				final TableInfo _existingSyvaZaReviewCategories = TableInfo.read(_db, "PROFESSIONAL_INFORMATION_REVIEW_CATEGORIES");
				if (!_infoSyvaZaReviewCategories.equals(_existingSyvaZaReviewCategories)) {
					return new RoomOpenHelper.ValidationResult(false, "PROFESSIONAL_INFORMATION_REVIEW_CATEGORIES(co.torravel.mivemex.common.data.local.db.entity.SyvaZaReviewCategoryEntity).\n"
					+ " Expected:\n" + _infoSyvaZaReviewCategories + "\n"
					+ " Found:\n" + _existingSyvaZaReviewCategories);
				}
				final HashMap<String, TableInfo.Column> _columnsTicketChallenges = new HashMap<String, TableInfo.Column>(12);
				_columnsTicketChallenges.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsTicketChallenges.put("begin_date", new TableInfo.Column("begin_date", "TEXT", true, 0, null, 1));
				_columnsTicketChallenges.put("end_date", new TableInfo.Column("end_date", "TEXT", false, 0, null, 1));
				_columnsTicketChallenges.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
				_columnsTicketChallenges.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
				_columnsTicketChallenges.put("challenge_landing_page", new TableInfo.Column("challenge_landing_page", "TEXT", false, 0, null, 1));
				_columnsTicketChallenges.put("challenge_target_value", new TableInfo.Column("challenge_target_value", "INTEGER", false, 0, null, 1));
				_columnsTicketChallenges.put("challenge_progress", new TableInfo.Column("challenge_progress", "INTEGER", false, 0, null, 1));
				_columnsTicketChallenges.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
				_columnsTicketChallenges.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
				_columnsTicketChallenges.put("joined_at", new TableInfo.Column("joined_at", "TEXT", false, 0, null, 1));
				// is_visible is expected to allow null, like most TICKET_CHALLENGES columns apart
				// from id, begin_date and the timestamps.
				_columnsTicketChallenges.put("is_visible", new TableInfo.Column("is_visible", "INTEGER", false, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysTicketChallenges = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesTicketChallenges = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoTicketChallenges = new TableInfo("TICKET_CHALLENGES", _columnsTicketChallenges, _foreignKeysTicketChallenges, _indicesTicketChallenges);
				final TableInfo _existingTicketChallenges = TableInfo.read(_db, "TICKET_CHALLENGES");
				if (!_infoTicketChallenges.equals(_existingTicketChallenges)) {
					return new RoomOpenHelper.ValidationResult(false, "TICKET_CHALLENGES(co.torravel.mivemex.common.data.local.db.entity.TicketChallengeEntity).\n"
					+ " Expected:\n" + _infoTicketChallenges + "\n"
					+ " Found:\n" + _existingTicketChallenges);
				}
				final HashMap<String, TableInfo.Column> _columnsTicketChallengeGoalTypes = new HashMap<String, TableInfo.Column>(4);
				_columnsTicketChallengeGoalTypes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsTicketChallengeGoalTypes.put("tickets", new TableInfo.Column("tickets", "INTEGER", true, 0, null, 1));
				_columnsTicketChallengeGoalTypes.put("frequency", new TableInfo.Column("frequency", "TEXT", true, 0, null, 1));
				// challenge_id is key position 2, after id.
				_columnsTicketChallengeGoalTypes.put("challenge_id", new TableInfo.Column("challenge_id", "INTEGER", true, 2, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysTicketChallengeGoalTypes = new HashSet<TableInfo.ForeignKey>(1);
				_foreignKeysTicketChallengeGoalTypes.add(new TableInfo.ForeignKey("TICKET_CHALLENGES", "CASCADE", "NO ACTION", Arrays.asList("challenge_id"), Arrays.asList("id")));
				final HashSet<TableInfo.Index> _indicesTicketChallengeGoalTypes = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoTicketChallengeGoalTypes = new TableInfo("TICKET_CHALLENGE_GOAL_TYPES", _columnsTicketChallengeGoalTypes, _foreignKeysTicketChallengeGoalTypes, _indicesTicketChallengeGoalTypes);
				final TableInfo _existingTicketChallengeGoalTypes = TableInfo.read(_db, "TICKET_CHALLENGE_GOAL_TYPES");
				if (!_infoTicketChallengeGoalTypes.equals(_existingTicketChallengeGoalTypes)) {
					return new RoomOpenHelper.ValidationResult(false, "TICKET_CHALLENGE_GOAL_TYPES(co.torravel.mivemex.common.data.local.db.entity.TicketChallengeGoalTypeEntity).\n"
					+ " Expected:\n" + _infoTicketChallengeGoalTypes + "\n"
					+ " Found:\n" + _existingTicketChallengeGoalTypes);
				}
				final HashMap<String, TableInfo.Column> _columnsTicketChallengeDailyRecords = new HashMap<String, TableInfo.Column>(5);
				_columnsTicketChallengeDailyRecords.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, 1));
				// remote_id is expected to allow null. The other columns are not-null.
				_columnsTicketChallengeDailyRecords.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0, null, 1));
				_columnsTicketChallengeDailyRecords.put("achieved_goal", new TableInfo.Column("achieved_goal", "INTEGER", true, 0, null, 1));
				_columnsTicketChallengeDailyRecords.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
				_columnsTicketChallengeDailyRecords.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysTicketChallengeDailyRecords = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesTicketChallengeDailyRecords = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoTicketChallengeDailyRecords = new TableInfo("TICKET_CHALLENGE_DAILY_RECORDS", _columnsTicketChallengeDailyRecords, _foreignKeysTicketChallengeDailyRecords, _indicesTicketChallengeDailyRecords);
				final TableInfo _existingTicketChallengeDailyRecords = TableInfo.read(_db, "TICKET_CHALLENGE_DAILY_RECORDS");
				if (!_infoTicketChallengeDailyRecords.equals(_existingTicketChallengeDailyRecords)) {
					return new RoomOpenHelper.ValidationResult(false, "TICKET_CHALLENGE_DAILY_RECORDS(co.torravel.mivemex.common.data.local.db.entity.TicketChallengeDailyRecordEntity).\n"
					+ " Expected:\n" + _infoTicketChallengeDailyRecords + "\n"
					+ " Found:\n" + _existingTicketChallengeDailyRecords);
				}
				final HashMap<String, TableInfo.Column> _columnsTicketChallengeGoalProgresses = new HashMap<String, TableInfo.Column>(4);
				_columnsTicketChallengeGoalProgresses.put("type_id", new TableInfo.Column("type_id", "INTEGER", true, 1, null, 1));
				_columnsTicketChallengeGoalProgresses.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
				// is_sync is INTEGER and not-null.
				_columnsTicketChallengeGoalProgresses.put("is_sync", new TableInfo.Column("is_sync", "INTEGER", true, 0, null, 1));
				_columnsTicketChallengeGoalProgresses.put("record_date", new TableInfo.Column("record_date", "TEXT", true, 2, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysTicketChallengeGoalProgresses = new HashSet<TableInfo.ForeignKey>(1);
				_foreignKeysTicketChallengeGoalProgresses.add(new TableInfo.ForeignKey("TICKET_CHALLENGE_DAILY_RECORDS", "CASCADE", "NO ACTION", Arrays.asList("record_date"), Arrays.asList("date")));
				final HashSet<TableInfo.Index> _indicesTicketChallengeGoalProgresses = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoTicketChallengeGoalProgresses = new TableInfo("TICKET_CHALLENGE_GOAL_PROGRESSES", _columnsTicketChallengeGoalProgresses, _foreignKeysTicketChallengeGoalProgresses, _indicesTicketChallengeGoalProgresses);
				final TableInfo _existingTicketChallengeGoalProgresses = TableInfo.read(_db, "TICKET_CHALLENGE_GOAL_PROGRESSES");
				if (!_infoTicketChallengeGoalProgresses.equals(_existingTicketChallengeGoalProgresses)) {
					return new RoomOpenHelper.ValidationResult(false, "TICKET_CHALLENGE_GOAL_PROGRESSES(co.torravel.mivemex.common.data.local.db.entity.TicketChallengeGoalProgressEntity).\n"
					+ " Expected:\n" + _infoTicketChallengeGoalProgresses + "\n"
					+ " Found:\n" + _existingTicketChallengeGoalProgresses);
				}
				final HashMap<String, TableInfo.Column> _columnsDevices = new HashMap<String, TableInfo.Column>(6);
				// registration_token is a TEXT key at position 1.
				_columnsDevices.put("registration_token", new TableInfo.Column("registration_token", "TEXT", true, 1, null, 1));
				_columnsDevices.put("sign_in_method_id", new TableInfo.Column("sign_in_method_id", "INTEGER", false, 0, null, 1));
				_columnsDevices.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
				_columnsDevices.put("operating_system_id", new TableInfo.Column("operating_system_id", "INTEGER", true, 0, null, 1));
				_columnsDevices.put("operating_system_version", new TableInfo.Column("operating_system_version", "TEXT", false, 0, null, 1));
				_columnsDevices.put("app_version", new TableInfo.Column("app_version", "TEXT", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysDevices = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesDevices = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoDevices = new TableInfo("DEVICES", _columnsDevices, _foreignKeysDevices, _indicesDevices);
				final TableInfo _existingDevices = TableInfo.read(_db, "DEVICES");
				if (!_infoDevices.equals(_existingDevices)) {
					return new RoomOpenHelper.ValidationResult(false, "DEVICES(co.torravel.mivemex.common.data.local.db.entity.DeviceEntity).\n"
					+ " Expected:\n" + _infoDevices + "\n"
					+ " Found:\n" + _existingDevices);
				}
				// Reached only after all 46 comparisons pass. Success carries a null message.
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		}, "898ebedb145ffdb1fc058b48ceb639ee", "e9d9f50be201c6456da61dc0c47bea4a");
		// Built from the configuration's context and name with the callback above. The two boolean
		// options are both false.
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, _openCallback, false, false);
		// The factory supplied in the configuration decides which helper implementation is used.
		// This method itself opens nothing.
		return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
	}

	/**
	 * No auto-migrations: a new empty list is returned on each call, and autoMigrationSpecs is not
	 * read.
	 */
	@Override
	public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
		// A fresh ArrayList, so a caller that adds to it does not affect later calls.
		final List<Migration> _autoMigrations = new ArrayList<>();
		return _autoMigrations;
	}

	/**
	 * An empty set, so no AutoMigrationSpec needs to be supplied when the database is built.
	 */
	@Override
	public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
		return _autoMigrationSpecsSet;
	}

	/**
	 * Maps each of the 46 types the accessors return to an empty list, meaning none of them needs
	 * a type-converter class. The keys are those return types, not the concrete classes kept in
	 * the fields.
	 */
	@Override
	public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		// Collections.emptyList() returns an immutable list, so none of the values can be added
		// to.
		_typeConvertersMap.put(ZalriMexRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(BelteDorRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(MealRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(MealPlanRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(MealPlanVersionRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(MealPlanVersionWeekdayRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(NutritionServiceProfessionalRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(WelraNorRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(FamilyInfoRoomDao.class, Collections.emptyList());
		// The key here is FamilyMemberDao, the type familyMemberDao() returns, not
		// FamilyMemberDaoImpl.
		_typeConvertersMap.put(FamilyMemberDao.class, Collections.emptyList());
		_typeConvertersMap.put(ParticipantRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(SyvaZaDao.class, Collections.emptyList());
		_typeConvertersMap.put(SydaFenQueryKeyRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(PhysicalActivityRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(PhysicalActivityGoalRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(PreparationStepRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(FoodRoomDao.class, Collections.emptyList());
		// The key uses the SydaFenQueryKeyTagDao name, not the SearchQueryKeyTagDao class held in
		// field D.
		_typeConvertersMap.put(SydaFenQueryKeyTagDao.class, Collections.emptyList());
		_typeConvertersMap.put(ProfessionalExpertiseRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(PhysicalActivityComponentRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(SyvaZaLanguageRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(ChallengeGoalProgressRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(SyvaZaSocialRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(SyvaZaTagRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(EvmeNiaRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(EvmeNiaTagRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(RecipeComponentDao.class, Collections.emptyList());
		_typeConvertersMap.put(SydaFenResultRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(SydaFenLanguageDao.class, Collections.emptyList());
		_typeConvertersMap.put(ProfessionalAvailableLanguageRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(RecipeComponentChoiceRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(PhysicalActivityComponentChoiceDao.class, Collections.emptyList());
		_typeConvertersMap.put(RecipeRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(TicketChallengeDailyRecordRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(TicketChallengeRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(TicketChallengeGoalProgressRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(TicketChallengeGoalTypeRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(ChallengeDailyRecordRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(ChallengeRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(ChallengeGoalRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(SyvaZaReviewCategoryRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(ChallengeParticipantRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(IxneNoRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(DeviceRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(ProfessionalAvailableCountryRoomDao.class, Collections.emptyList());
		_typeConvertersMap.put(LocalizedPhysicalActivityRoomDao.class, Collections.emptyList());
		// A new HashMap is built on every call, so changes a caller makes to it do not carry over.
		return _typeConvertersMap;
	}
}

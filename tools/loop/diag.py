#!/usr/bin/env python3
# DIAGNOSTIC ONLY (tools/loop): applied to a probe copy of the tree, never to the repository, so that Kotlin passes
# and javac's errors of the loop's Java files can be seen early. Crude stand-ins for the loop's last failing Kotlin files.
import sys,re,os
J=sys.argv[1]+'/src/main/java/'
def sub(p, pairs, regex=False):
    f=J+p
    if not os.path.exists(f): return
    s=open(f).read()
    for a,b in pairs:
        if regex: s=re.sub(a,b,s,flags=re.S)
        else: s=s.replace(a,b)
    open(f,'w').write(s)
# (23:27, loop-device) the DeviceManager stand-in is gone: the real app/device/manager compiles now.
sub('app/account2/HasChallengeUpdatesUseCase.kt',[(r'suspend fun hasNewEventNotJoined\(\): Boolean \{.*\Z','suspend fun hasNewEventNotJoined(): Boolean = false\n    suspend fun hasNewRecurringEvents(): Boolean = false\n}\n')],True)
sub('app/account2/HasEmailVerifiedUseCase.kt',[('session.fetchPatient().await()','session.fetchPatient().awaitSingleOrNull()'),('import kotlinx.coroutines.rx3.await\n','import kotlinx.coroutines.rx3.awaitSingleOrNull\n')])
sub('app/fitness/history/FitnessSummaryRangeCalculation.kt',[(r'suspend operator fun invoke\(\): FitnessSummary \{.*\Z','suspend operator fun invoke(): FitnessSummary = TODO()\n}\n')],True)
sub('challenge/usecase/NotifyChallengeGoalReachedUseCase.kt',[(r'private val notificationScheduler: BuildAndTriggerChallengeGoalReachedNotificationUseCase,','private val notificationScheduler: Any,'),(r'suspend operator fun invoke\(weeklyGoal: Boolean, dailyGoal: Boolean\) = withContext.*\Z','suspend operator fun invoke(weeklyGoal: Boolean, dailyGoal: Boolean): Unit = TODO()\n}\n')],True)
sub('mealplan/notification/ScheduleMealPlanNotificationsUseCase.kt',[('private val mealPlanSyncUseCase: AppointmentRepository,','private val mealPlanSyncUseCase: Any,'),('                mealPlanSyncUseCase.sync()\n','')])
sub('ui/waterintake/DisableWaterIntakeNotificationsViewModel.kt',[('import app.scheduling.SyncSchedulerImpl\n',''),('SyncSchedulerImpl','SyncScheduler')])
sub('patient/sync/SyncPatientDataUseCase.kt',[('    internal val nutritionSync: SyncNutritionUseCase,\n',''),(',\n    internal val externalEntitySync: ExternalEntitySyncDependencies\n','\n')])
sub('patient/sync/SyncPatientRelatedDataCoroutine.kt',[(r'        scope\.async \{\n            nutritionSync\.sync\(\)\.await\(\)\n        \},\n',''),(r',\n        scope\.async \{\n            externalEntitySync\.trySync\(\)\n        \}\n','\n')],True)
# food-diary's MarkPrivaVexMealAsFollowedUseCase exists nowhere yet (its worker reads settings.backgroundContext()
# and markAsFollowed(date, mealId, source)): a do-nothing stand-in in the probe copy only (listed by diag.list).
os.makedirs(J+'privavex/usecase', exist_ok=True)
open(J+'privavex/usecase/MarkPrivaVexMealAsFollowedUseCaseDiag.kt','w').write('''package privavex.usecase
class MarkPrivaVexMealAsFollowedUseCase(val settings: Settings) {
  class Settings { fun backgroundContext(): kotlin.coroutines.CoroutineContext = kotlinx.coroutines.Dispatchers.IO }
  suspend fun markAsFollowed(date: java.time.LocalDate, mealId: Long, source: String) {}
}
''')

# Pending core edits, to apply once account/MivemexAccountManager.kt is in a list (run from /work/main,
# under `flock /tmp/shared-files.lock`). Each step re-reads its file.
import shutil
def ed(p, a, b):
    s = open(p).read()
    if b in s:
        return
    assert a in s, (p, a)
    open(p, 'w').write(s.replace(a, b, 1))
# 1. AppComponent: the service component entry point (Hilt's ServiceComponentManager asks for it)
p = 'src/main/java/app/di/AppComponent.java'
ed(p, "HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {",
   "HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,\n        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {")
ed(p, "    @Override\n    public void injectApplication(Application application) {",
   "    @Override\n    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {\n        return new MessageServiceComponent.Builder(this);\n    }\n\n    @Override\n    public void injectApplication(Application application) {")
# 2. Manifest: the message service, below the core marker
ed('src/main/AndroidManifest.xml', "        <!-- part core -->\n",
   "        <!-- part core -->\n        <!-- the message service: loads a conversation's messages through the older client (enqueued as a job) -->\n        <service android:name=\"co.torravel.mivemex.message.service.MessageUpdateService\" android:exported=\"false\" android:permission=\"android.permission.BIND_JOB_SERVICE\" />\n")
# 3. MessageDependencies.createMessage (PatientConversationActivity calls it)
p = 'src/main/java/app/message/MessageDependencies.kt'
ed(p, "    val repository: ServiceProvider\n)",
   "    val repository: ServiceProvider\n) {\n    /** Sends the message through [SyncMessageBlock]; gives the server id of its conversation. */\n    suspend fun createMessage(message: Message): String = SyncMessageBlock(message, this)()\n}")
ed(p, "import app.di2.ServiceProvider\n", "import app.di2.ServiceProvider\nimport app.message.model.Message\n")
# 4. Tests
import os
os.makedirs('src/test/java/co/torravel/mivemex/message/service', exist_ok=True)
os.makedirs('src/test/java/app/message', exist_ok=True)
shutil.copy('tools/loop/core-pending/MessageUpdateServiceTest.kt', 'src/test/java/co/torravel/mivemex/message/service/')
shutil.copy('tools/loop/core-pending/MessageDependenciesTest.kt', 'src/test/java/app/message/')
# 5. core.list
lines = """# the older client itself and the message service and sending that run through it
co/torravel/mivemex/util/restclient/ServiceGenerator.java
co/torravel/mivemex/util/restclient/DefaultAuthenticator.java
co/torravel/mivemex/util/restclient/DefaultRequestInterceptor.java
co/torravel/mivemex/util/restclient/DefaultResponseInterceptor.java
selsaro/sync/SelsaRoManager.java
co/torravel/mivemex/message/service/MessageUpdateService.java
app/message/service/InjectingMessageService.java
app/message/service/MessageServiceInjector.java
app/shared/ProgressIntentService.java
app/di/MessageServiceComponent.java
app/message/SyncMessageBlock.kt
app/message/SyncConversationBlock.kt
"""
s = open('lists/core.list').read()
if 'ServiceGenerator.java' not in s:
    open('lists/core.list', 'a').write(lines)
print('applied')

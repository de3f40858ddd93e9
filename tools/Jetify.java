// Rewrites AARs built on the old support libraries (android.support.*) to AndroidX, as an Android
// build with enableJetifier does, with jetifier-processor and its default config (tools/aapt.py
// runs it on the AARs that name android.support).
// Usage: java -cp JETIFIER_CLASSPATH tools/Jetify.java IN.aar OUT.aar [IN.aar OUT.aar ...]
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        // the processor's defaults: not reversed, not the support library itself, fall back for
        // unknown types, no ambiguous packages, signatures kept, no data binding version
        Processor processor = Processor.Companion.createProcessor3(
                config, false, false, true, false, false, null);
        Set<FileMapping> files = new LinkedHashSet<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        processor.transform2(files, true, false);
    }
}

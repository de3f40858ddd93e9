#!/usr/bin/env python3
"""Unpacks the AARs and makes the app's resource package with Debian's aapt, for Robolectric.

0. Each AAR of target/aar-files (copied there by maven-dependency-plugin) is unpacked to
   target/aars/NAME, and the classes of its classes.jar and libs/*.jar to target/classes, where
   they stand on the compile and test class path. An AAR built on the old support libraries (its
   classes name android.support and it is no AndroidX library) is first rewritten to AndroidX by
   jetifier-processor (tools/Jetify.java), as an Android build with enableJetifier does. An AAR that
   left the dependencies (a version changed) leaves target/aars with its resources.

1. src/main/res/values/public.xml is written anew from the first commit's R classes
   (co/torravel/mivemex/R*.java and co/torravel/mivemex/common/ui/R*.java): every resource that
   src/main/res defines keeps the id that the R classes give it, since the code also uses the ids
   as numbers.
2. aapt links src/main/res with the resources of the AARs (target/aars/*/res, less what names
   framework attributes newer than Debian's framework-res) into target/aapt/resources.ap_, and
   writes the R classes into the build's sources: each library's, and the app's (co.torravel.mivemex
   and co.torravel.mivemex.common.ui: the first commit's entries at their values, plus what the
   linked resources add, such as the layouts' view ids).
3. target/test-classes/com/android/tools/test_config.properties tells Robolectric where the
   package and the manifest are.
Usage: tools/aapt.py PROJECT_DIR [BUILD_DIR [JETIFIER_CLASSPATH]]
"""
import os, re, shutil, subprocess, sys, zipfile, io, xml.etree.ElementTree as ET

TOP = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.dirname(os.path.dirname(__file__)))
TARGET = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(TOP, "target")
JETIFIER_CP = sys.argv[3] if len(sys.argv) > 3 else None
RES = os.path.join(TOP, "src", "main", "res")
MANIFEST = os.path.join(TOP, "src", "main", "AndroidManifest.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
JAVA = os.path.join(TOP, "src", "main", "java")
R_DIRS = [os.path.join(JAVA, "co", "torravel", "mivemex"), os.path.join(JAVA, "co", "torravel", "mivemex", "common", "ui")]
VALUE_TYPES = {"string", "color", "dimen", "bool", "integer", "array", "string-array", "integer-array",
               "plurals", "style", "attr", "id", "drawable", "fraction"}


def r_ids():
    """(type, name) -> id, from the R sources; the app's R wins over common.ui's."""
    ids = {}
    for d in reversed(R_DIRS):
        for f in sorted(os.listdir(d)):
            if not (f.startswith("R.") or f.startswith("R$")) or not f.endswith(".java"):
                continue
            kind = None
            for line in open(os.path.join(d, f), encoding="utf-8"):
                m = re.search(r"class (?:R\$)?(\w+)\s*\{", line)
                if m and m.group(1) != "R":
                    kind = m.group(1)
                if f.startswith("R$") and kind is None:
                    kind = f[2:-5]
                m = re.search(r"static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", line)
                if m and kind and kind != "styleable":
                    ids[(kind, m.group(1))] = int(m.group(2), 0)
    return ids


def defined(res=RES):
    """(type, name) of every resource that a res folder (src/main/res unless named) defines."""
    out = set()
    for d in os.listdir(res):
        path = os.path.join(res, d)
        kind = d.split("-")[0]
        if kind == "values":
            for f in os.listdir(path):
                if f == "public.xml" or not f.endswith(".xml"):
                    continue
                root = ET.parse(os.path.join(path, f)).getroot()
                for el in root.iter():
                    name = el.get("name")
                    if not name or el is root:
                        continue
                    t = el.tag
                    if t == "item":
                        t = el.get("type") or ""
                    if t in ("string-array", "integer-array"):
                        t = "array"
                    if t == "declare-styleable":
                        continue
                    if t == "enum" or t == "flag":
                        t = "id"
                    if t in VALUE_TYPES:
                        out.add((t, name.replace(".", "_")))
                for el in root.iter("declare-styleable"):
                    for a in el.iter("attr"):
                        if not a.get("name", "").startswith("android:"):
                            out.add(("attr", a.get("name")))
        else:
            for f in os.listdir(path):
                out.add((kind, f.split(".")[0]))
            if kind in ("layout", "menu", "navigation"):
                for f in os.listdir(path):
                    text = open(os.path.join(path, f), encoding="utf-8").read()
                    for m in re.finditer(r'@\+id/(\w+)', text):
                        out.add(("id", m.group(1)))
    return out


def dotted_names(res):
    """The names as a res folder's values write them (styles and others with dots), by their R names."""
    out = {}
    for d in os.listdir(res):
        if d.startswith("values"):
            for f in os.listdir(os.path.join(res, d)):
                if f.endswith(".xml") and f != "public.xml":
                    for el in ET.parse(os.path.join(res, d, f)).getroot().iter():
                        if "." in el.get("name", ""):
                            out[el.get("name").replace(".", "_")] = el.get("name")
    return out


def write_public(libs=()):
    ids, have = r_ids(), defined()
    names = {}
    for (t, n), i in sorted(ids.items(), key=lambda x: x[1]):
        if (t, n) in have:
            names[(t, n)] = i
    # aapt wants dots in style names where the R name has underscores
    styles = {}
    for d in os.listdir(RES):
        if d.startswith("values"):
            for f in os.listdir(os.path.join(RES, d)):
                if f.endswith(".xml") and f != "public.xml":
                    for el in ET.parse(os.path.join(RES, d, f)).getroot().iter("style"):
                        styles[el.get("name").replace(".", "_")] = el.get("name")
    # Resources that the R classes lack take free ids of their type: aapt would give them ids that R
    # entries with no resource behind them hold, and code using such an entry would get another resource.
    # (Not the layouts' view ids: Debian's aapt takes no public id for an id that only a layout declares.)
    pinned, dotted = {}, {}
    for d in os.listdir(RES):
        if d.startswith("values"):
            for f in os.listdir(os.path.join(RES, d)):
                if f.endswith(".xml") and f != "public.xml":
                    for el in ET.parse(os.path.join(RES, d, f)).getroot().iter():
                        if el.tag == "public":
                            pinned[(el.get("type"), el.get("name"))] = int(el.get("id"), 0)
                        elif el.tag != "style" and "." in el.get("name", ""):
                            dotted[el.get("name").replace(".", "_")] = el.get("name")
    used = set(ids.values()) | set(pinned.values())
    type_ids = {}
    for (t, n), i in ids.items():
        type_ids.setdefault(t, i >> 16)
    # The libraries' resources likewise (those that the R classes name keep their ids), and the view ids
    # that only layouts declare, which a generated values file declares so that they can be pinned; types
    # that the R classes lack take type ids that no R type holds (aapt puts attr first).
    lib, lib_names = set(), {}
    for d in libs:
        lib |= defined(d)
        lib_names.update(dotted_names(d))
    free_types = (k for k in range(0x7f02, 0x7f100) if k not in type_ids.values())
    for t in sorted({t for t, _ in have | lib} - set(type_ids) - {"attr"}):
        type_ids[t] = next(free_types)
    following, extra = {}, {}
    for (t, n) in sorted(have) + sorted(lib - have):
        if (t, n) in pinned or ":" in n or (t, n) in names or (t, n) in extra:
            continue
        if (t, n) in ids:
            extra[(t, n)] = ids[(t, n)]
            continue
        i = following.get(t, type_ids[t] << 16)
        while i in used:
            i += 1
        used.add(i)
        following[t] = i + 1
        if (t, n) in have and t != "id":
            names[(t, n)] = i
        else:
            extra[(t, n)] = i
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             "<!-- Written by tools/aapt.py from the R classes: the ids that the code uses. -->", "<resources>"]
    for (t, n), i in names.items():
        n2 = styles.get(n, n) if t == "style" else dotted.get(n, n)
        lines.append(f'    <public type="{t}" name="{n2}" id="0x{i:08x}" />')
    lines.append("</resources>")
    os.makedirs(os.path.join(RES, "values"), exist_ok=True)
    text = "\n".join(lines) + "\n"
    path = os.path.join(RES, "values", "public.xml")
    if not os.path.exists(path) or open(path).read() != text:
        open(path, "w").write(text)
    pins = os.path.join(TARGET, "aapt", "pins", "values")
    os.makedirs(pins, exist_ok=True)
    with open(os.path.join(pins, "public.xml"), "w", encoding="utf-8") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for (t, n), i in sorted(extra.items(), key=lambda x: x[1]):
            f.write(f'    <public type="{t}" name="{lib_names.get(n, n) if t == "style" else n}" id="0x{i:08x}" />\n')
        f.write("</resources>\n")
    with open(os.path.join(pins, "ids.xml"), "w", encoding="utf-8") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for (t, n) in sorted(extra):
            if t == "id":
                f.write(f'    <item type="id" name="{n}" />\n')
        f.write("</resources>\n")
    return os.path.dirname(pins)


NEWER = re.compile(r"-v(3[0-9])\b")


def library_res():
    """Each AAR's res, less folders for API 30 and up and attributes that framework-res lacks."""
    out, packages = [], []
    aars = os.path.join(TARGET, "aars")
    dest_root = os.path.join(TARGET, "aapt", "libres")
    known = framework_attrs()
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        d = os.path.join(aars, name)
        man = os.path.join(d, "AndroidManifest.xml")
        if os.path.exists(man):
            m = re.search(r'package="([\w.]+)"', open(man, encoding="utf-8").read())
            if m and m.group(1) not in packages:
                packages.append(m.group(1))
        res = os.path.join(d, "res")
        if not os.path.isdir(res):
            continue
        dest = os.path.join(dest_root, name)
        if not os.path.isdir(dest):
            os.makedirs(dest)
            macros = {}
            for sub in os.listdir(res):
                if sub.startswith("values"):
                    for f in os.listdir(os.path.join(res, sub)):
                        text = open(os.path.join(res, sub, f), encoding="utf-8").read()
                        macros.update(re.findall(r'<macro name="(\w+)">\s*([^<]*?)\s*</macro>', text))
            for sub in os.listdir(res):
                if NEWER.search(sub):
                    continue
                os.makedirs(os.path.join(dest, sub), exist_ok=True)
                for f in os.listdir(os.path.join(res, sub)):
                    src = os.path.join(res, sub, f)
                    if f.endswith(".xml"):
                        text = open(src, encoding="utf-8").read()
                        text = strip_unknown(text, known)
                        text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), "@null"), text)
                        if not sub.startswith("values"):
                            text = text.replace('"@id/', '"@+id/')
                        open(os.path.join(dest, sub, f), "w", encoding="utf-8").write(text)
                    else:
                        shutil.copy(src, os.path.join(dest, sub, f))
        out.append(dest)
    return out, packages


def framework_attrs():
    r = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True)
    return set(re.findall(r"android:attr/(\w+)", r.stdout))


def strip_unknown(text, known):
    # attributes, style items and styleable entries that name framework attributes newer than API 29
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else "", text)
    text = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>', lambda m: m.group(0) if m.group(1) in known else "", text)
    text = re.sub(r'<attr name="android:(\w+)"\s*/>', lambda m: m.group(0) if m.group(1) in known else "", text)
    text = re.sub(r'\?android:attr/(\w+)', lambda m: m.group(0) if m.group(1) in known else "@null", text)
    # newer aapt2 forms that aapt does not read
    text = re.sub(r'<id name="(\w+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro\b.*?</macro>', "", text, flags=re.S)
    text = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    # a styleable that names one attribute twice
    def once(m):
        seen = set()
        def keep(a):
            if a.group(1) in seen:
                return ""
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'<attr name="([\w:]+)"[^>]*/>', keep, m.group(0))
    text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', once, text, flags=re.S)
    text = re.sub(r'<attr format="[^"]*" name="(android:\w+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr name="(android:\w+)" format="[^"]*"', r'<attr name="\1"', text)
    return text


def uses_support_library(aar):
    """An AAR whose classes name the old support libraries, and that is no AndroidX library (AndroidX
    core keeps a few android.support AIDL classes of its own)."""
    with zipfile.ZipFile(aar) as z:
        if "classes.jar" not in z.namelist():
            return False
        with zipfile.ZipFile(io.BytesIO(z.read("classes.jar"))) as jar:
            names = [n for n in jar.namelist() if n.endswith(".class")]
            if any(n.startswith(("androidx/", "android/support/")) for n in names):
                return False
            return any(b"android/support/" in jar.read(n) for n in names)


def jetify(aars):
    """Rewrites the AARs to AndroidX into target/jetified; gives the path of each one's copy."""
    out = os.path.join(TARGET, "jetified")
    os.makedirs(out, exist_ok=True)
    args = []
    for a in aars:
        args += [a, os.path.join(out, os.path.basename(a))]
    subprocess.run(["java", "-cp", JETIFIER_CP, os.path.join(TOP, "tools", "Jetify.java")] + args, check=True)
    return {a: os.path.join(out, os.path.basename(a)) for a in aars}


def unpack_aars():
    files = os.path.join(TARGET, "aar-files")
    classes = os.path.join(TARGET, "classes")
    aars = os.path.join(TARGET, "aars")
    current = sorted(os.listdir(files)) if os.path.isdir(files) else []
    for name in os.listdir(aars) if os.path.isdir(aars) else []:
        if not name.startswith(".") and name + ".aar" not in current:
            shutil.rmtree(os.path.join(aars, name))
            shutil.rmtree(os.path.join(TARGET, "aapt", "libres", name), ignore_errors=True)
    # an AAR unpacked before the jetify step came is unpacked again, rewritten
    stamp = os.path.join(aars, ".jetified")
    if os.path.isdir(aars) and not os.path.exists(stamp):
        for f in current:
            if os.path.isdir(os.path.join(aars, f[:-4])) and uses_support_library(os.path.join(files, f)):
                shutil.rmtree(os.path.join(aars, f[:-4]))
                shutil.rmtree(os.path.join(TARGET, "aapt", "libres", f[:-4]), ignore_errors=True)
    todo = [os.path.join(files, f) for f in current if not os.path.isdir(os.path.join(aars, f[:-4]))]
    old = [a for a in todo if uses_support_library(a)]
    if old and not JETIFIER_CP:
        sys.exit("tools/aapt.py: jetifier's class path is needed for " + ", ".join(map(os.path.basename, old)))
    source = jetify(old) if old else {}
    for path in todo:
        f = os.path.basename(path)
        dest = os.path.join(aars, f[:-4])
        with zipfile.ZipFile(source.get(path, path)) as z:
            for n in z.namelist():
                if n.startswith(("res/", "assets/")) or n in ("AndroidManifest.xml", "R.txt"):
                    z.extract(n, dest)
                elif n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                    with zipfile.ZipFile(io.BytesIO(z.read(n))) as jar:
                        for c in jar.namelist():
                            # Kotlin finds a library's top-level functions through its .kotlin_module
                            if (not c.startswith("META-INF/") or c.endswith(".kotlin_module")) and not c.endswith("/"):
                                jar.extract(c, classes)
        os.makedirs(dest, exist_ok=True)
    os.makedirs(aars, exist_ok=True)
    open(stamp, "w").close()


def lib_r_classes(gen, build_src):
    merged = os.path.join(gen, "R.java")
    if not os.path.exists(merged):
        return
    text = re.sub(r"/\*.*?\*/", "", open(merged, encoding="utf-8").read(), flags=re.S)
    decl = {}
    for m in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", text, flags=re.S):
        for d in re.finditer(r"public static final (int(?:\[\])?) (\w+)\s*=\s*(\{[^}]*\}|[^;]+);", m.group(2)):
            decl[(m.group(1), d.group(2))] = "public static final %s %s=%s;" % (d.group(1), d.group(2), d.group(3).strip())
    os.remove(merged)
    app_r_classes(decl, build_src)
    # `app`, a module of the app whose R class the first commit lacks, gets every entry
    kinds = {}
    for (kind, _), line in decl.items():
        kinds.setdefault(kind, []).append(line)
    write_r(os.path.join(build_src, "app", "R.java"), "app", kinds)
    aars = os.path.join(TARGET, "aars")
    for name in sorted(os.listdir(aars)):
        man, rtxt = os.path.join(aars, name, "AndroidManifest.xml"), os.path.join(aars, name, "R.txt")
        if not (os.path.exists(man) and os.path.exists(rtxt)):
            continue
        m = re.search(r'package="([\w.]+)"', open(man, encoding="utf-8").read())
        if not m or m.group(1) == "co.torravel.mivemex":
            continue
        kinds = {}
        for line in open(rtxt, encoding="utf-8"):
            parts = line.split()
            if len(parts) >= 3 and (parts[1], parts[2]) in decl:
                kinds.setdefault(parts[1], []).append(decl[(parts[1], parts[2])])
            elif len(parts) >= 3 and parts[1] == "styleable" and "_android_" in parts[2]:
                # an attribute newer than the framework aapt knows: point it at the app: one
                alias = parts[2].replace("_android_", "_", 1)
                if ("styleable", alias) in decl:
                    value = decl[("styleable", alias)].split("=", 1)[1]
                    kinds.setdefault("styleable", []).append("public static final int %s=%s" % (parts[2], value))
        if not kinds:
            continue
        write_r(os.path.join(build_src, *m.group(1).split("."), "R.java"), m.group(1), kinds)


def app_r_classes(decl, build_src):
    """The app's R classes: every entry of the first commit's R sources at its value, and every
    resource that aapt linked but they lack (view ids of the layouts, ...) at aapt's value.
    Attributes (and the styleables that list them) take aapt's values; public.xml pins the
    attributes at the R classes' ids, as it does every other type's, since the code also names
    them by number (a theme attribute's colour)."""
    for d in R_DIRS:
        package = "co.torravel.mivemex" + d[len(R_DIRS[0]):].replace(os.sep, ".")
        text = re.sub(r"/\*.*?\*/|//[^\n]*", "", open(os.path.join(d, "R.java"), encoding="utf-8").read(), flags=re.S)
        heads = [(m.start(), m.group(1)) for m in re.finditer(r"static final class (\w+)\s*\{", text)]
        kinds = {}
        for m in re.finditer(r"public static final (int(?:\[\])?) (\w+)\s*=\s*(\{[^}]*\}|[^;]+);", text):
            kind = [k for pos, k in heads if pos < m.start()][-1]
            if kind in ("attr", "styleable") and (kind, m.group(2)) in decl:
                continue
            kinds.setdefault(kind, {})[m.group(2)] = "public static final %s %s=%s;" % (
                m.group(1), m.group(2), " ".join(m.group(3).split()))
        for (kind, name), line in decl.items():
            kinds.setdefault(kind, {}).setdefault(name, line)
        write_r(os.path.join(build_src, *package.split("."), "R.java"), package,
                {k: list(v.values()) for k, v in kinds.items()})


def write_r(dest, package, kinds):
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    with open(dest, "w", encoding="utf-8") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for kind, lines in sorted(kinds.items()):
            f.write("    public static final class %s {\n" % kind)
            f.write("".join("        %s\n" % l for l in dict.fromkeys(lines)))
            f.write("    }\n")
        f.write("}\n")


def main():
    unpack_aars()
    libs, packages = library_res()
    pins = write_public(libs)
    out = os.path.join(TARGET, "aapt")
    gen = os.path.join(out, "gen")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST,
           "-I", FRAMEWORK, "-F", os.path.join(out, "resources.ap_"), "-J", gen, "-S", RES, "-S", pins]
    for d in libs:
        cmd += ["-S", d]
    assets = os.path.join(TOP, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    extra = [p for p in packages if p not in ("co.torravel.mivemex",)]
    if extra:
        cmd += ["--extra-packages", ":".join(extra)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    # Debian's aapt writes one R.java for all the --extra-packages; each library gets its own R
    # with the entries its R.txt names, at the values of the linked package
    lib_r_classes(gen, os.path.join(TARGET, "build-src"))
    build_src = os.path.join(TARGET, "build-src")
    for root, _, files in os.walk(gen):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), gen)
            if rel.startswith(os.path.join("co", "torravel", "mivemex") + os.sep) and \
                    os.path.dirname(rel) in (os.path.join("co", "torravel", "mivemex"),
                                             os.path.join("co", "torravel", "mivemex", "common", "ui")):
                continue
            dest = os.path.join(build_src, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy(os.path.join(root, f), dest)
    cfg = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={os.path.join(out, 'resources.ap_')}\n")
        f.write(f"android_merged_manifest={MANIFEST}\n")
        f.write(f"android_merged_assets={os.path.join(TOP, 'src', 'main', 'assets')}\n")
        f.write("android_custom_package=co.torravel.mivemex\n")


if __name__ == "__main__":
    main()

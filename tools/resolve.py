#!/usr/bin/env python3
"""Works out the whole closure of the app's library dependencies and writes it into pom.xml.

Maven can't resolve Android libraries by itself: their POMs name AARs as jars, ask for exact
version ranges, and point at Kotlin Multiplatform roots (`ui`) whose Android classes live in
`ui-android`. This script walks the POMs itself from the roots in tools/roots.txt (G:A:V a line),
takes the highest version asked for each library, maps a root to its `-android` artifact, reads
the packaging (aar or jar), and writes every library as a direct dependency of its own type with
all its transitive dependencies excluded, between the markers in pom.xml. Run it when a root changes.
"""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

REPO = os.environ.get("MAVEN_REPO_URL", "https://repo.maven.apache.org/maven2")
TOP = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
CACHE = os.path.join(TOP, "target", "resolve-cache")
NS = "{http://maven.apache.org/POM/4.0.0}"


def fetch(path):
    local = os.path.join(CACHE, path.replace("/", "_"))
    if os.path.exists(local):
        data = open(local, "rb").read()
        return data or None
    try:
        data = urllib.request.urlopen(f"{REPO}/{path}", timeout=60).read()
    except Exception:
        data = b""
    os.makedirs(CACHE, exist_ok=True)
    open(local, "wb").write(data)
    return data or None


def vkey(v):
    return [(0, int(x), "") if x.isdigit() else (1 if x in ("", "final") else -1, 0, x)
            for x in re.split(r"[.-]", v)]


def versions(g, a):
    data = fetch(f"{g.replace('.', '/')}/{a}/maven-metadata.xml")
    if not data:
        return []
    return [v.text for v in ET.fromstring(data).iter("version")]


def pom(g, a, v):
    data = fetch(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom")
    return ET.fromstring(data) if data else None


def text(el, tag):
    x = el.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None


def available(g, a, want):
    """The version to use for a request: the one asked if served, else the lowest served above it."""
    vs = [v for v in versions(g, a) if not re.search(r"alpha|beta|rc|dev", v, re.I)] or versions(g, a)
    if not vs or want in vs:
        return want
    above = sorted((v for v in vs if vkey(v) >= vkey(want)), key=vkey)
    return above[0] if above else max(vs, key=vkey)


def android_variant(g, a, v):
    """A Kotlin Multiplatform root (`ui`) keeps its Android classes in `ui-android`."""
    if a.endswith(("-android", "-jvm")):
        return a
    variant = versions(g, a + "-android")
    if variant and (v in variant or v not in versions(g, a)):
        return a + "-android"
    return a


def deps_of(g, a, v):
    p = pom(g, a, v)
    if p is None:
        return None, []
    packaging = text(p, "packaging") or "jar"
    props = {"project.version": v, "pom.version": v}
    pr = p.find(NS + "properties")
    if pr is not None:
        for c in pr:
            props[c.tag.replace(NS, "")] = (c.text or "").strip()
    out = []
    ds = p.find(NS + "dependencies")
    for d in (ds if ds is not None else []):
        scope = text(d, "scope") or "compile"
        if scope not in ("compile", "runtime") or text(d, "optional") == "true":
            continue
        dg, da, dv = text(d, "groupId"), text(d, "artifactId"), text(d, "version")
        if not dv:
            continue
        dv = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), dv)
        dv = dv.strip("[]()").split(",")[0]
        out.append((dg, da, dv))
    return packaging, out


ALIGNED = ("androidx.lifecycle", "androidx.navigation", "androidx.compose.ui", "androidx.compose.runtime",
           "androidx.compose.foundation", "androidx.compose.animation", "androidx.room", "androidx.paging",
           "androidx.work", "androidx.activity", "androidx.fragment", "org.jetbrains.kotlinx", "androidx.datastore")
SKIP = ("com.android.support", "org.jetbrains.kotlin:kotlin-stdlib-common")


def base(a):
    return a[:-len("-android")] if a.endswith("-android") else a


def main():
    roots = []
    for line in open(os.path.join(TOP, "tools", "roots.txt")):
        line = line.split("#")[0].strip()
        if line:
            roots.append(tuple(line.split(":")[:3]))
    want = {}            # (group, base artifact) -> highest version asked
    for _ in range(8):
        asked = dict(want)
        todo, seen = list(roots), set()
        while todo:
            batch = []
            for g, a, v in todo:
                key = (g, base(a))
                if g.startswith(SKIP[0]) or f"{g}:{a}" in SKIP:
                    continue
                if key not in asked or vkey(v) > vkey(asked[key]):
                    asked[key] = v
                if (key, asked[key]) not in seen:
                    seen.add((key, asked[key]))
                    batch.append(key + (asked[key],))
            def look(t):
                g, a, v = t
                a2 = android_variant(g, a, v)
                return t, deps_of(g, a2, available(g, a2, v))
            with ThreadPoolExecutor(16) as ex:
                results = list(ex.map(look, batch))
            todo = [d for _, (_, ds) in results for d in ds]
        # a group released together takes one version
        for grp in ALIGNED:
            keys = [k for k in asked if k[0] == grp]
            if keys:
                top = max((asked[k] for k in keys), key=vkey)
                for k in keys:
                    asked[k] = top
        if asked == want:
            break
        want = asked
    lines = []
    for (g, a), v in sorted(want.items()):
        a2 = android_variant(g, a, v)
        v2 = available(g, a2, v)
        packaging, _ = deps_of(g, a2, v2)
        if packaging is None:
            print(f"missing: {g}:{a2}:{v2}", file=sys.stderr)
            continue
        if packaging == "pom" or a2.endswith("-desktop"):
            continue
        typ = "<type>aar</type>" if packaging == "aar" else ""
        lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a2}</artifactId><version>{v2}</version>{typ}"
                     f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    pom_path = os.path.join(TOP, "pom.xml")
    s = open(pom_path).read()
    begin, end = "    <!-- resolved: begin (tools/resolve.py) -->\n", "    <!-- resolved: end -->\n"
    s = s[:s.index(begin) + len(begin)] + "\n".join(lines) + "\n" + s[s.index(end):]
    open(pom_path, "w").write(s)
    print(f"{len(lines)} libraries written to pom.xml")


if __name__ == "__main__":
    main()

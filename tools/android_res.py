#!/usr/bin/env python3
"""Build step run by Maven before compiling: joins the AndroidX / Material AARs to this plain Maven build.

usage: android_res.py TARGET_DIR ANDROID_ALL_JAR

- unpacks each AAR's classes.jar and libs/*.jar into TARGET/classes (Maven puts no AAR on a class path);
- rewrites the AARs' resources for Debian's aapt (Android 10): <macro> expanded, <id> tags as items,
  a declare-styleable's android: attrs without a format and without repeats, percentages as fractions,
  forward @id/ references in layouts as @+id/;
- builds a small extra 'android' package declaring the framework resources newer than API 29 that the
  AARs use, with their real ids read from android-all's android.R classes;
- links the app's res with the AARs' res into TARGET/medtimer.ap_, writing the app's R.java and R.txt;
- writes each library's R.java from its R.txt with the app's ids;
- writes com/android/tools/test_config.properties, which Robolectric reads to load those resources.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.torterix.medtimer"

target, android_all = sys.argv[1], sys.argv[2]
root = os.path.dirname(os.path.abspath(target))
aar_dir = os.path.join(target, "aar")
work = os.path.join(target, "aar-res")
classes = os.path.join(target, "classes")
gen = os.path.join(target, "generated-sources", "r")
for d in (work, gen):
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)
os.makedirs(classes, exist_ok=True)


def unpack_jar(data):
    tmp = os.path.join(work, "tmp.jar")
    with open(tmp, "wb") as f:
        f.write(data)
    with zipfile.ZipFile(tmp) as z:
        for name in z.namelist():
            if name.endswith("/") or name.startswith("META-INF/") and not name.endswith(".kotlin_module"):
                continue
            z.extract(name, classes)
    os.remove(tmp)


libs = []  # (name, package, res dir, R.txt text)
for aar in sorted(os.listdir(aar_dir)):
    if not aar.endswith(".aar"):
        continue
    name = aar[:-4]
    with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or entry.startswith("libs/") and entry.endswith(".jar"):
                unpack_jar(z.read(entry))
        manifest = z.read("AndroidManifest.xml").decode()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        rtxt = z.read("R.txt").decode() if "R.txt" in z.namelist() else ""
        res = os.path.join(work, name)
        has_res = False
        for entry in z.namelist():
            if entry.startswith("res/") and not entry.endswith("/"):
                z.extract(entry, res)
                has_res = True
    libs.append((name, package, os.path.join(res, "res") if has_res else None, rtxt))

# --- rewrite the AARs' resources for aapt 1 ---
macros = {}
fractions = set()
PERCENT = r'<(?:dimen|item) name="([^"]+)"[^>]*>\s*-?[0-9.]+%\s*</'
for _, _, res, _ in libs:
    if not res:
        continue
    for d in os.listdir(res):
        if d.startswith("values"):
            for f in os.listdir(os.path.join(res, d)):
                text = open(os.path.join(res, d, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
                    macros[m.group(1)] = m.group(2).strip()
                fractions.update(re.findall(PERCENT, text))


def expand(text):
    for _ in range(5):
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
        if new == text:
            break
        text = new
    return re.sub(r"@dimen/([A-Za-z0-9_.]+)", lambda m: ("@fraction/" if m.group(1) in fractions else "@dimen/") + m.group(1), text)


def fix_styleable(m):
    seen = set()
    out = []
    for line in re.findall(r"<attr\b[^>]*?/>|<attr\b.*?</attr>|<!--.*?-->|\s+", m.group(2), re.S):
        a = re.match(r'<attr\b[^>]*?\bname="([^"]+)"', line)
        if a:
            n = a.group(1)
            if n in seen:
                continue
            seen.add(n)
            if n.startswith("android:"):
                line = re.sub(r'\s+format="[^"]*"', "", line)
        out.append(line)
    return m.group(1) + "".join(out) + "</declare-styleable>"


used_android = set()
for _, _, res, _ in libs:
    if not res:
        continue
    for d in os.listdir(res):
        for f in os.listdir(os.path.join(res, d)):
            path = os.path.join(res, d, f)
            if not f.endswith(".xml"):
                continue
            text = open(path, encoding="utf-8").read()
            new = expand(text)
            if d.startswith("values"):
                new = re.sub(r'<macro name="[^"]+">.*?</macro>', "", new, flags=re.S)
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'(<declare-styleable[^>]*>)(.*?)</declare-styleable>', fix_styleable, new, flags=re.S)
                new = re.sub(r'<(dimen|item) name="([^"]+)"([^>]*)>\s*(-?[0-9.]+)%\s*</\1>',
                             lambda m: '<item name="%s" type="fraction">%s%%</item>' % (m.group(2), m.group(4)), new)
            if d.startswith("layout"):
                new = new.replace('"@id/', '"@+id/')
            used_android.update(re.findall(r"android:([A-Za-z_]+)", new))
            used_android.update("color/" + c for c in re.findall(r"@android:color/([A-Za-z0-9_]+)", new))
            if new != text:
                open(path, "w", encoding="utf-8").write(new)

# --- extra 'android' package for framework resources newer than API 29 ---
dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
known = set(re.findall(r"android:((?:attr|color)/[A-Za-z0-9_]+):", dump))
real = {}
for kind in ("attr", "color"):
    out = subprocess.run(["javap", "-constants", "-classpath", android_all, "android.R$" + kind],
                         capture_output=True, text=True).stdout
    for n, v in re.findall(r"public static final int (\w+) = (-?\d+);", out):
        real[kind + "/" + n] = int(v) & 0xFFFFFFFF
extra = sorted(k for k in real if k not in known and (k in used_android or k.split("/")[1] in used_android))
extra_res = os.path.join(work, "android-extra", "res", "values")
os.makedirs(extra_res)
with open(os.path.join(extra_res, "values.xml"), "w") as f:
    f.write("<resources>\n")
    for k in extra:
        kind, n = k.split("/")
        f.write('  <attr name="%s" format="reference|color|float|dimension|integer|boolean|string|enum|flags"/>\n' % n
                if kind == "attr" else '  <color name="%s">#ff000000</color>\n' % n)
        f.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, n, real[k]))
    f.write("</resources>\n")
with open(os.path.join(work, "android-extra", "AndroidManifest.xml"), "w") as f:
    f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
extra_apk = os.path.join(work, "android-extra.apk")
subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(work, "android-extra", "AndroidManifest.xml"),
                "-S", os.path.join(work, "android-extra", "res"), "-I", FRAMEWORK, "-F", extra_apk], check=True)

# --- link the app ---
cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "-M",
       os.path.join(root, "src/main/AndroidManifest.xml"), "-S", os.path.join(root, "src/main/res")]
for _, _, res, _ in libs:
    if res:
        cmd += ["-S", res]
cmd += ["-I", extra_apk, "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(target, "medtimer.ap_"),
        "--output-text-symbols", target]
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode:
    sys.stderr.write("".join(l for l in r.stderr.splitlines(True) if "error" in l))
    sys.exit("aapt failed")

stray = os.path.join(gen, "R.java")  # aapt writes the app's R.java at the top of -J
if os.path.exists(stray):
    os.makedirs(os.path.join(gen, *PACKAGE.split(".")), exist_ok=True)
    os.replace(stray, os.path.join(gen, *PACKAGE.split("."), "R.java"))

# --- each library's R from its R.txt with the app's ids ---
app = {}
for line in open(os.path.join(target, "R.txt")):
    parts = line.split(" ", 3)
    app[(parts[1], parts[2])] = line.rstrip("\n")
for _, package, _, rtxt in libs:
    if package == PACKAGE or not rtxt.strip():
        continue
    groups = {}
    for line in rtxt.splitlines():
        parts = line.split(" ", 3)
        if len(parts) < 4 or (parts[1], parts[2]) not in app:
            continue
        t, kind, n, value = app[(parts[1], parts[2])].split(" ", 3)
        groups.setdefault(kind, []).append("    public static %s %s = %s;" % (t, n, value))
    path = os.path.join(gen, *package.split("."))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, "R.java"), "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for kind, lines in groups.items():
            f.write("  public static final class %s {\n%s\n  }\n" % (kind, "\n".join(lines)))
        f.write("}\n")

# --- where Robolectric finds the resources ---
props = os.path.join(classes, "com", "android", "tools")
os.makedirs(props, exist_ok=True)
with open(os.path.join(props, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\n" % os.path.join(target, "medtimer.ap_"))
    f.write("android_merged_manifest=%s\n" % os.path.join(root, "src/main/AndroidManifest.xml"))
    f.write("android_custom_package=%s\n" % PACKAGE)

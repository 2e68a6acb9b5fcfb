#!/usr/bin/env python3
"""Build step before compiling: unpacks the AARs that Maven copied to target/aars (their classes onto
the class path in target/classes, their resources fixed for Debian's aapt, which knows API 29),
then runs aapt over the app's and the AARs' resources. It writes R.java for the app and every AAR
package, the resources apk and the test_config.properties through which Robolectric finds them."""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.dalrivo.technologies.Draleto"
ALIASES = []
NEWER_QUALIFIER = re.compile(r"-v(3[0-9]|[4-9][0-9])\b")


def framework_names():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+)", out))


def fix_xml(text, known, macros):
    """Rewrites one AAR resource file so that aapt v1 reads it."""
    for _ in range(3):
        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<(overlayable|staging-public-group|staging-public-group-final)\b.*?</\1>", "", text, flags=re.S)
    text = re.sub(r"<macro\b.*?</macro>", "", text, flags=re.S)

    def attr_ok(name):
        return "attr/" + name in known

    # framework attributes: no format on a redefinition; those newer than API 29 made local in
    # declare-styleable (R keeps the Styleable_android_x name as an alias), dropped elsewhere
    text = re.sub(r"<attr ([^>]*?)format=\"[^\"]*\"([^>]*name=\"android:[^\"]+\"[^>]*)/>", r"<attr \1\2/>", text)
    text = re.sub(r"<attr ([^>]*name=\"android:[^\"]+\"[^>]*?)format=\"[^\"]*\"([^>]*)/>", r"<attr \1\2/>", text)

    def styleable(m):
        body, name = m.group(2), m.group(1)
        local = set(re.findall(r"<attr[^>]*name=\"([A-Za-z0-9_]+)\"", body))
        def attr(a):
            x = a.group(1)
            if attr_ok(x):
                return a.group(0)
            ALIASES.append((name, x))
            if x in local:
                return ""
            local.add(x)
            return f'<attr name="{x}" format="float"/>' if x == "lStar" else f'<attr name="{x}"/>'
        return m.group(0).replace(body, re.sub(r"<attr\s+name=\"android:([A-Za-z0-9_]+)\"\s*/>", attr, body))
    text = re.sub(r"<declare-styleable name=\"([^\"]+)\"[^>]*>(.*?)</declare-styleable>", styleable, text, flags=re.S)
    text = re.sub(r"<item name=\"android:([A-Za-z0-9_]+)\"[^>]*>.*?</item>",
                  lambda m: m.group(0) if attr_ok(m.group(1)) else "", text, flags=re.S)
    text = re.sub(r"\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"",
                  lambda m: m.group(0) if attr_ok(m.group(1)) else "", text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", r'<item name="\1" type="dimen">\2</item>', text)
    # aapt v1 reads ids in order: a reference to an id declared further down declares it
    text = re.sub(r"=\"@id/", '="@+id/', text)
    # references to framework resources that API 29 lacks
    def ref_ok(m):
        return m.group(1) + "/" + m.group(2) in known
    text = re.sub(r"<item name=\"[^\"]+\"[^>]*>\s*[@?]android:(?:attr/)?([a-z]+)/([A-Za-z0-9_.]+)\s*</item>",
                  lambda m: m.group(0) if ref_ok(m) else "", text)
    return text


def unpack_aars():
    known = None
    classes = os.path.join(T, "classes")
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages, aliases, library_classes = [], [], set(), set()
    for aar in sorted(glob.glob(os.path.join(T, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(T, "aar-x", name)
        stamp = os.path.join(out, ".done")
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            jars = [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar"))
            entries = []
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for entry in z.namelist():
                            if not entry.endswith("/") and not entry.startswith("META-INF/versions/"):
                                z.extract(entry, classes)
                                entries.append(entry)
            with open(os.path.join(out, ".classes"), "w") as fh:
                fh.write("".join(e + "\n" for e in entries))
            res = os.path.join(out, "res")
            if os.path.isdir(res):
                if known is None:
                    known = framework_names()
                macros = {}
                for f in glob.glob(os.path.join(res, "values*", "*.xml")):
                    for m in re.finditer(r"<macro name=\"([^\"]+)\">(.*?)</macro>", open(f, encoding="utf-8").read(), re.S):
                        macros[m.group(1)] = m.group(2).strip()
                for d in os.listdir(res):
                    if NEWER_QUALIFIER.search(d):
                        shutil.rmtree(os.path.join(res, d))
                        continue
                    for f in glob.glob(os.path.join(res, d, "*.xml")):
                        with open(f, encoding="utf-8") as fh:
                            text = fh.read()
                        fixed = fix_xml(text, known, macros)
                        if fixed != text:
                            with open(f, "w", encoding="utf-8") as fh:
                                fh.write(fixed)
            with open(os.path.join(out, ".aliases"), "w") as fh:
                fh.write("".join(f"{a} {b}\n" for a, b in sorted(set(ALIASES))))
            ALIASES.clear()
            open(stamp, "w").close()
        with open(os.path.join(out, ".aliases")) as fh:
            aliases.update(tuple(l.split()) for l in fh if l.strip())
        with open(os.path.join(out, ".classes")) as fh:
            library_classes.update(l.rstrip("\n") for l in fh)
        manifest = os.path.join(out, "AndroidManifest.xml")
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            res = os.path.join(out, "res")
            if m and os.path.isdir(res) and os.listdir(res):
                res_dirs.append(res)
                packages.append(m.group(1))
    # what an earlier compile left in target/classes goes, so that no class of a left-out file lingers
    for dirpath, _, files in os.walk(classes):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), classes)
            if rel not in library_classes:
                os.remove(os.path.join(dirpath, f))
    return res_dirs, packages, aliases


def newest(paths):
    t = 0
    for p in filter(os.path.exists, paths):
        for dirpath, _, files in os.walk(p) if os.path.isdir(p) else [(os.path.dirname(p), [], [os.path.basename(p)])]:
            for f in files:
                t = max(t, os.path.getmtime(os.path.join(dirpath, f)))
    return t


def run_aapt(res_dirs, packages, aliases):
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    app_res = os.path.join(ROOT, "src", "main", "res")
    assets = os.path.join(ROOT, "src", "main", "assets")
    r_dir = os.path.join(T, "generated-sources", "r")
    apk = os.path.join(T, "resources.ap_")
    inputs = [manifest, app_res, assets, os.path.join(T, "aars"), os.path.abspath(__file__)]
    if os.path.exists(apk) and os.path.isdir(r_dir) and os.path.getmtime(apk) > newest(inputs):
        return apk, manifest
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ["aapt", "package", "-f", "-m", "-M", manifest, "-S", app_res]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "--auto-add-overlay", "--no-version-vectors",
            "--extra-packages", ":".join(sorted(set(packages) - {APP_PACKAGE})),
            "-J", r_dir, "-F", apk]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    lines = "".join(f"        public static final int {a}_android_{b} = R.styleable.{a}_{b};\n" for a, b in sorted(aliases))
    for r_java in glob.glob(os.path.join(r_dir, "**", "R.java"), recursive=True):
        with open(r_java) as fh:
            text = fh.read()
        text = text.replace("public static final class styleable {\n", "public static final class styleable {\n" + lines, 1)
        with open(r_java, "w") as fh:
            fh.write(text)
    return apk, manifest


def main():
    res_dirs, packages, aliases = unpack_aars()
    apk, manifest = run_aapt(res_dirs, packages, aliases)
    cfg = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as fh:
        fh.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n"
                 f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    main()

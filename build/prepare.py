#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml):
1. unpacks the AARs that Maven copied to target/aar/{main,test}: their classes go to target/classes (test AARs to
   target/test-classes), their res is rewritten for Debian's aapt v1;
2. links src/main/res and the AARs' res with aapt into the R classes (target/generated-sources/aapt) and the resources
   apk that Robolectric loads (target/resources.ap_), and writes Robolectric's test_config.properties;
3. fills target/src-selected with links to the sources named in the compile list (build/sources.txt): paths under
   src/main/java, and stand-ins under stubs/java written as stubs/<path>; and target/test-selected with the tests
   named in build/tests.txt (paths under src/test/java)."""
import os, re, shutil, subprocess, sys, zipfile

base, target, sources_list = sys.argv[1], sys.argv[2], sys.argv[3]
tests_list = sys.argv[4] if len(sys.argv) > 4 else os.path.join(base, "build", "tests.txt")
APP_PACKAGE = "com.brivadex.qm"
# this project's own code also uses these R classes
EXTRA_APP_PACKAGES = ["com.netease.nim.uikit", "cn.obdavio.sdk.wiiauth"]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack_aars(kind, classes_dir):
    src = os.path.join(target, "aar", kind)
    out = os.path.join(target, "aar-unpacked", kind)
    found = []
    if not os.path.isdir(src):
        return found
    os.makedirs(classes_dir, exist_ok=True)
    for name in sorted(os.listdir(src)):
        if not name.endswith(".aar"):
            continue
        path = os.path.join(src, name)
        dest = os.path.join(out, name[:-4])
        stamp = os.path.join(dest, ".stamp")
        if not (os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(path)):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(path) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, "classes.jar")]
            libs = os.path.join(dest, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for member in z.namelist():
                            # classes, and the Kotlin module files that list a library's top-level functions
                            if (member.endswith(".class") and not member.startswith("META-INF/")) \
                                    or member.endswith(".kotlin_module"):
                                z.extract(member, classes_dir)
            fix_res(os.path.join(dest, "res"))
            open(stamp, "w").close()
        found.append(dest)
    return found


def fix_res(res):
    """Rewrites aapt2-only syntax that aapt v1 rejects."""
    if not os.path.isdir(res):
        return
    for root, _, files in os.walk(res):
        values = os.path.basename(root).startswith("values")
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(root, f)
            with open(p, encoding="utf-8") as h:
                text = h.read()
            new = text
            if values:
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
                new = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', new)
            else:
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                with open(p, "w", encoding="utf-8") as h:
                    h.write(new)


def manifest_package(aar_dir):
    m = os.path.join(aar_dir, "AndroidManifest.xml")
    if not os.path.exists(m):
        return None
    with open(m, encoding="utf-8") as h:
        found = re.search(r'package="([^"]+)"', h.read())
    return found.group(1) if found else None


def link_resources(aars):
    manifest_src = os.path.join(base, "src", "main", "AndroidManifest.xml")
    manifest = os.path.join(target, "AndroidManifest.xml")
    with open(manifest_src, encoding="utf-8") as h:
        text = h.read().replace("${applicationId}", APP_PACKAGE)
    with open(manifest, "w", encoding="utf-8") as h:
        h.write(text)
    gen = os.path.join(target, "generated-sources", "aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
           "-S", os.path.join(base, "src", "main", "res")]
    packages = list(EXTRA_APP_PACKAGES)
    for a in aars:
        res = os.path.join(a, "res")
        pkg = manifest_package(a)
        if os.path.isdir(res) and os.listdir(res) and pkg:
            cmd += ["-S", res]
            if pkg not in packages and pkg != APP_PACKAGE:
                packages.append(pkg)
    assets = os.path.join(base, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    apk = os.path.join(target, "resources.ap_")
    cmd += ["-I", FRAMEWORK, "-J", gen, "--extra-packages", ":".join(packages), "-F", apk]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as h:
        h.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (manifest, apk, APP_PACKAGE))


def select_sources(roots, listing, out):
    shutil.rmtree(out, ignore_errors=True)
    include, exclude = [], []
    with open(listing, encoding="utf-8") as h:
        for line in h:
            line = line.split("#", 1)[0].strip()
            if line.startswith("-"):
                exclude.append(line[1:].strip())
            elif line:
                include.append(line)

    def matches(rel, patterns):
        # "dir/" takes the folder with its subfolders; "*" stays inside one folder, "**" crosses folders
        for p in patterns:
            if p.endswith("/") and rel.startswith(p):
                return True
            regex = "".join(".*" if part == "**" else "[^/]*" if part == "*" else re.escape(part)
                            for part in re.split(r"(\*\*|\*)", p))
            if re.fullmatch(regex, rel):
                return True
        return False

    count = 0
    for top, prefix in roots:
        for d, _, files in os.walk(top):
            for f in files:
                if not (f.endswith(".java") or f.endswith(".kt")):
                    continue
                rel = os.path.relpath(os.path.join(d, f), top)
                if matches(prefix + rel, include) and not matches(prefix + rel, exclude):
                    dest = os.path.join(out, rel)
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    os.symlink(os.path.join(d, f), dest)
                    count += 1
    print("prepare: %d sources selected from %s" % (count, os.path.relpath(listing, base)))


os.makedirs(os.path.join(target, "tmp"), exist_ok=True)   # java.io.tmpdir of the tests
main_aars = unpack_aars("main", os.path.join(target, "classes"))
unpack_aars("test", os.path.join(target, "test-classes"))
link_resources(main_aars)
# src/main/java paths as they are; stand-ins in stubs/java as "stubs/<path>"
select_sources(((os.path.join(base, "src", "main", "java"), ""), (os.path.join(base, "stubs", "java"), "stubs/")),
               sources_list, os.path.join(target, "src-selected"))
# the tests that go with the compiled parts (build/tests.txt, paths under src/test/java)
select_sources(((os.path.join(base, "src", "test", "java"), ""),), tests_list, os.path.join(target, "test-selected"))

#!/usr/bin/env python3
"""Android build steps that Maven runs (pom.xml): there is no Android Gradle plugin here.

  resources FRAMEWORK_RES   unpack the AARs (classes into target/classes, res for aapt) and link
                            src/main/res with them by Debian's aapt into R.java and target/resources.ap_
  compile CLASSPATH         Kotlin 1.7.21 (parcelize, Android Extensions) then javac, into target/classes
  test-compile CLASSPATH    the same for src/test into target/test-classes
  check [PATH ...]          compile into a scratch folder and print the errors (of PATHs only, if given);
                            for working on the sources while another build runs

Sources are src/main/java and stubs/src, less what build/left-out.txt names (folders or files).
"""
import os, re, shutil, subprocess, sys, tempfile, zipfile, fcntl, glob

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
APP_PACKAGE = 'com.zalvotor.android.individual'
EXTRA_PACKAGES = ['com.evdara.android.common', 'com.zalvotor.android.data',
                  'com.zalvotor.android.network', 'com.zenrenex.data']
TEST_ONLY_AARS = ('androidx.test.core', 'androidx.test.monitor', 'androidx.test.annotation', 'androidx.test.services')
# android: attributes that platform 29's aapt lacks; put back into R.styleable with their SDK 35 ids.
MISSING_FRAMEWORK_ATTRS = {'lStar': 0x01010647}
MAIN_SOURCES = ['src/main/java', 'stubs/src']
UNPACK_VERSION = '2\n'  # bump when unpack_aars changes what it writes
KOTLIN_MEMORY = os.environ.get('KOTLIN_MEMORY', '6g')


def sh(cmd, **kw):
    r = subprocess.run(cmd, **kw)
    if r.returncode:
        sys.exit(r.returncode)
    return r


# ---------------------------------------------------------------- resources

def aar_name(path):
    return os.path.basename(path)[:-4]


def unpack_aars():
    stamp = os.path.join(T, 'aars.unpacked')
    aars = sorted(glob.glob(os.path.join(T, 'aars', '*.aar')))
    if os.path.exists(stamp) and open(stamp).read() == UNPACK_VERSION + '\n'.join(aars):
        return
    # Another set of AARs: what an earlier one unpacked must not linger.
    for stale in ('aar-res', 'classes'):
        shutil.rmtree(os.path.join(T, stale), ignore_errors=True)
    for aar in aars:
        name = aar_name(aar)
        dest = os.path.join(T, 'test-classes' if name.startswith(TEST_ONLY_AARS) else 'classes')
        os.makedirs(dest, exist_ok=True)
        res_dest = os.path.join(T, 'aar-res', name)
        shutil.rmtree(res_dest, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with tempfile.TemporaryDirectory() as tmp:
                        jar = z.extract(entry, tmp)
                        with zipfile.ZipFile(jar) as j:
                            for e in j.namelist():
                                if (not e.startswith('META-INF/') or e.startswith('META-INF/services/')
                                        or e.endswith('.kotlin_module')):
                                    j.extract(e, dest)
                elif entry.startswith('res/') and not entry.endswith('/'):
                    z.extract(entry, res_dest)
                elif entry == 'AndroidManifest.xml':
                    z.extract(entry, res_dest)
        rewrite_aar_res(os.path.join(res_dest, 'res'))
    open(stamp, 'w').write(UNPACK_VERSION + '\n'.join(aars))


def above_29(folder):
    return any(q.startswith('v') and q[1:].isdigit() and int(q[1:]) > 29 for q in folder.split('-')[1:])


def rewrite_aar_res(res):
    """Rewrites that platform 29's aapt needs to read the AARs' resources."""
    if not os.path.isdir(res):
        return
    macros = {}
    for folder in os.listdir(res):
        if above_29(folder):
            shutil.rmtree(os.path.join(res, folder))
    for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()
    for folder in os.listdir(res):
        for f in glob.glob(os.path.join(res, folder, '*.xml')):
            text = open(f, encoding='utf-8').read()
            new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            if folder.startswith('values'):
                new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', new)
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
                new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
                new = re.sub(r'<dimen name="([^"]+)">([\d.]+)%</dimen>',
                             r'<item name="\1" type="dimen" format="fraction">\2%</item>', new)
                new = re.sub(r'<declare-styleable name="[^"]+">.*?</declare-styleable>', dedupe_styleable, new, flags=re.S)
            elif folder.startswith('layout'):
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                open(f, 'w', encoding='utf-8').write(new)


def dedupe_styleable(m):
    seen = set()

    def keep(a):
        name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
        if name in seen or name.replace('android:', '') in MISSING_FRAMEWORK_ATTRS and name.startswith('android:'):
            return ''
        seen.add(name)
        return a.group(0)
    return re.sub(r'<attr name="[^"]+"\s*/>|<attr name="[^"]+"[^/]*?>.*?</attr>', keep, m.group(0), flags=re.S)


def aar_packages():
    out = []
    for manifest in glob.glob(os.path.join(T, 'aar-res', '*', 'AndroidManifest.xml')):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
        if m:
            out.append(m.group(1))
    return sorted(set(out))


def styleables_with_missing_attrs():
    """{styleable: [attr names]} of the AAR styleables that lost a MISSING_FRAMEWORK_ATTRS attr."""
    out = {}
    for path in glob.glob(os.path.join(T, 'aars', '*.aar')):
        with zipfile.ZipFile(path) as z:
            for e in z.namelist():
                if re.match(r'res/values[^/]*/[^/]+\.xml$', e):
                    text = z.read(e).decode('utf-8')
                    for s in re.finditer(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', text, re.S):
                        for attr in MISSING_FRAMEWORK_ATTRS:
                            if re.search(r'name="android:%s"' % attr, s.group(2)):
                                out.setdefault(s.group(1).replace('.', '_'), []).append(attr)
    return out


def put_back_missing_attrs(r_java, missing):
    text = open(r_java, encoding='utf-8').read()
    for styleable, attrs in missing.items():
        m = re.search(r'public static final int\[\] %s = \{([^}]*)\};' % styleable, text)
        if not m:
            continue
        ids = [int(x.strip(), 16) for x in m.group(1).split(',') if x.strip()]
        old = list(ids)
        for attr in attrs:
            ids.append(MISSING_FRAMEWORK_ATTRS[attr])
        ids.sort()
        text = text.replace(m.group(0), 'public static final int[] %s = {\n            %s\n        };'
                            % (styleable, ', '.join('0x%08x' % i for i in ids)))
        def renumber(m2):
            return 'public static final int %s_%s = %d;' % (styleable, m2.group(1), ids.index(old[int(m2.group(2))]))
        text = re.sub(r'public static final int %s_(\w+)\s*=\s*(\d+);' % styleable, renumber, text)
        for attr in attrs:
            text = text.replace('public static final int[] %s = {' % styleable,
                                'public static final int %s_android_%s=%d;\n        public static final int[] %s = {'
                                % (styleable, attr, ids.index(MISSING_FRAMEWORK_ATTRS[attr]), styleable), 1)
    open(r_java, 'w', encoding='utf-8').write(text)


def stage_res(dest):
    """Platform 29's aapt knows no res/navigation: the graphs go in as xml resources, and R.navigation
    is added to R.java with the same ids (NavInflater only parses the XML). Returns the graphs' names."""
    shutil.rmtree(dest, ignore_errors=True)
    shutil.copytree(os.path.join(ROOT, 'src/main/res'), dest)
    graphs = []
    nav = os.path.join(dest, 'navigation')
    if os.path.isdir(nav):
        os.makedirs(os.path.join(dest, 'xml'), exist_ok=True)
        for f in sorted(os.listdir(nav)):
            shutil.move(os.path.join(nav, f), os.path.join(dest, 'xml', f))
            graphs.append(os.path.splitext(f)[0])
        os.rmdir(nav)
    for f in glob.glob(os.path.join(dest, '*', '*.xml')):
        text = open(f, encoding='utf-8').read()
        if '@navigation/' in text:
            open(f, 'w', encoding='utf-8').write(text.replace('@navigation/', '@xml/'))
    return graphs


def add_navigation_class(r_java, graphs):
    text = open(r_java, encoding='utf-8').read()
    fields = []
    for g in graphs:
        m = re.search(r'public static final int %s\s*=\s*(0x[0-9a-f]+);' % g,
                      text[text.index('public static final class xml'):])
        fields.append('        public static final int %s = %s;' % (g, m.group(1)))
    klass = '    public static final class navigation {\n%s\n    }\n' % '\n'.join(fields)
    text = text.replace('    public static final class xml', klass + '    public static final class xml', 1)
    open(r_java, 'w', encoding='utf-8').write(text)


def link_resources(framework_res, gen, apk):
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    staged = gen + '-res'
    graphs = stage_res(staged)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-I', framework_res,
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-J', gen, '-F', apk,
           '-S', staged]
    for res in sorted(glob.glob(os.path.join(T, 'aar-res', '*', 'res'))):
        cmd += ['-S', res]
    packages = [p for p in EXTRA_PACKAGES + aar_packages() if p != APP_PACKAGE]
    cmd += ['--extra-packages', ':'.join(packages)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    missing = styleables_with_missing_attrs()
    for r_java in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        put_back_missing_attrs(r_java, missing)
        if graphs:
            add_navigation_class(r_java, graphs)


def resources(framework_res):
    unpack_aars()
    link_resources(framework_res, os.path.join(T, 'generated-sources', 'r'), os.path.join(T, 'resources.ap_'))


# ---------------------------------------------------------------- compile

def left_out():
    path = os.path.join(ROOT, 'build', 'left-out.txt')
    out = []
    for line in open(path, encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if line:
            out.append(line.rstrip('/'))
    return out


def sources(roots, excluded=None):
    excluded = left_out() if excluded is None else excluded
    out = []
    for root in roots:
        for d, _, files in os.walk(os.path.join(ROOT, root)):
            for f in files:
                if f.endswith(('.kt', '.java')):
                    rel = os.path.relpath(os.path.join(d, f), ROOT)
                    if not any(rel == e or rel.startswith(e + '/') for e in excluded):
                        out.append(rel)
    return sorted(out)


def kotlinc(srcs, classpath, out, extra_sources=()):
    compiler = os.path.join(T, 'kotlinc', '*')
    plugins = sorted(glob.glob(os.path.join(T, 'kotlinc-plugins', '*.jar')))
    args = ['java', '-Xmx' + KOTLIN_MEMORY, '-Xss8m', '-cp', compiler, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
            '-P', 'plugin:org.jetbrains.kotlin.android:package=' + APP_PACKAGE,
            '-P', 'plugin:org.jetbrains.kotlin.android:variant=main;' + os.path.join(ROOT, 'src/main/res'),
            '-P', 'plugin:org.jetbrains.kotlin.android:features=views',
            '-P', 'plugin:org.jetbrains.kotlin.android:experimental=true',
            '-no-stdlib', '-no-reflect', '-jvm-target', '11', '-nowarn',
            '-Xnullability-annotations=@android.annotation:warn', '-Xskip-metadata-version-check',
            '-Xjsr305=warn', '-d', out, '-classpath', classpath]
    for p in plugins:
        args.append('-Xplugin=' + p)
    argfile = os.path.join(out + '.args')
    with open(argfile, 'w') as f:
        f.write('\n'.join(list(srcs) + list(extra_sources)))
    return subprocess.run(args + ['@' + argfile], capture_output=True, text=True, cwd=ROOT)


def javac(srcs, classpath, out):
    if not srcs:
        return None
    argfile = out + '.javac-args'
    with open(argfile, 'w') as f:
        f.write('\n'.join(['-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-source', '11', '-target', '11', '-proc:none',
                           '-Xlint:none', '-cp', classpath, '-d', out] + list(srcs)))
    return subprocess.run(['javac', '-J-Xmx2g', '@' + argfile], capture_output=True, text=True, cwd=ROOT)


def report(result, only=None):
    if result is None:
        return 0
    lines = (result.stdout + result.stderr).splitlines()
    if only:
        keep, show = [], False
        for l in lines:
            if re.match(r'^(\S+\.(kt|java)):\d+', l) or l.startswith(('error:', 'warning:')):
                show = any(o in l for o in only)
            if show:
                keep.append(l)
        lines = keep
    lines = [l for l in lines if 'warning:' not in l or 'error' in l]
    sys.stdout.write('\n'.join(lines) + ('\n' if lines else ''))
    if result.returncode:
        print('%d errors shown' % sum(1 for l in lines if re.search(r': error:|^error:', l)))
    return result.returncode


def r_sources(gen):
    return sorted(glob.glob(os.path.join(gen, '**', '*.java'), recursive=True))


def compile_main(classpath):
    open(os.path.join(T, 'compile-classpath.txt'), 'w').write(classpath)
    srcs = sources(MAIN_SOURCES)
    gen = os.path.join(T, 'generated-sources', 'r')
    kt = [s for s in srcs if s.endswith('.kt')]
    java = [s for s in srcs if s.endswith('.java')] + r_sources(gen)
    out = os.path.join(T, 'kotlin-classes')
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    print('kotlinc: %d Kotlin files, %d Java files' % (len(kt), len(java)))
    r = kotlinc(kt, classpath, out, java)
    if report(r):
        sys.exit('kotlinc failed')
    classes = os.path.join(T, 'classes')
    copy_tree(out, classes, os.path.join(T, 'kotlin-classes.copied'))
    if report(javac(java, classpath + os.pathsep + out, classes)):
        sys.exit('javac failed')


def copy_tree(src, dest, record):
    if os.path.exists(record):
        for rel in open(record).read().split('\n'):
            if rel and os.path.exists(os.path.join(dest, rel)):
                os.remove(os.path.join(dest, rel))
    copied = []
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            os.makedirs(os.path.dirname(os.path.join(dest, rel)), exist_ok=True)
            shutil.copy2(os.path.join(d, f), os.path.join(dest, rel))
            copied.append(rel)
    open(record, 'w').write('\n'.join(copied))


def compile_tests(classpath):
    srcs = sources(['src/test/java', 'stubs/server'])
    if not srcs:
        return
    kt = [s for s in srcs if s.endswith('.kt')]
    java = [s for s in srcs if s.endswith('.java')]
    out = os.path.join(T, 'test-classes')
    os.makedirs(out, exist_ok=True)
    # test-parameter-injector carries Kotlin 2.2 metadata that crashes the 1.7.21 compiler.
    kt_cp = os.pathsep.join(p for p in classpath.split(os.pathsep) if 'test-parameter-injector' not in p)
    if kt:
        tmp = os.path.join(T, 'kotlin-test-classes')
        shutil.rmtree(tmp, ignore_errors=True)
        os.makedirs(tmp)
        if report(kotlinc(kt, kt_cp, tmp, java)):
            sys.exit('kotlinc (tests) failed')
        copy_tree(tmp, out, os.path.join(T, 'kotlin-test-classes.copied'))
    if report(javac(java, classpath + os.pathsep + out, out)):
        sys.exit('javac (tests) failed')


def check(args):
    """Compile into a scratch folder and print the errors; at most 2 at once on this machine.

    check [--all] [PATH ...]   Kotlin and then Java; --all ignores build/left-out.txt; PATHs filter the errors
    check --java PATH ...      javac alone over the Java files under PATHs, R and stubs/src (for binding classes)
    """
    cp_file = os.path.join(T, 'compile-classpath.txt')
    if not os.path.exists(cp_file):
        sys.exit('run the Maven build once first (mvn -q -DskipTests package) to prepare target/')
    everything = '--all' in args
    java_only = '--java' in args
    paths = [a for a in args if not a.startswith('--')]
    slot = None
    for i in range(2):
        f = open('/tmp/android-check.lock%d' % i, 'w')
        try:
            fcntl.flock(f, fcntl.LOCK_EX | fcntl.LOCK_NB)
            slot = f
            break
        except OSError:
            f.close()
    if slot is None:
        slot = open('/tmp/android-check.lock0', 'w')
        fcntl.flock(slot, fcntl.LOCK_EX)
    with tempfile.TemporaryDirectory(dir=T) as tmp:
        gen = os.path.join(tmp, 'r')
        last_good = os.path.join(T, 'check-last-good-r')
        try:
            link_resources('/usr/share/android-framework-res/framework-res.apk', gen, os.path.join(tmp, 'res.ap_'))
            shutil.rmtree(last_good, ignore_errors=True)
            shutil.copytree(gen, last_good)
        except SystemExit:
            print('check: aapt failed (above); compiling against the last R that linked')
            shutil.rmtree(gen, ignore_errors=True)
            shutil.copytree(last_good, gen)
        classpath = open(cp_file).read()
        out = os.path.join(tmp, 'out')
        os.makedirs(out)
        if java_only:
            java = [s for s in sources(MAIN_SOURCES, excluded=[])
                    if s.endswith('.java') and (s.startswith('stubs/') or any(s.startswith(p) for p in paths))]
            rc = report(javac(java + r_sources(gen), classpath, out))
        else:
            srcs = sources(MAIN_SOURCES, excluded=[] if everything else None)
            kt = [s for s in srcs if s.endswith('.kt')]
            java = [s for s in srcs if s.endswith('.java')] + r_sources(gen)
            rc = report(kotlinc(kt, classpath, out, java), paths)
            if rc == 0:
                rc = report(javac(java, classpath + os.pathsep + out, out), paths)
        print('check: %s' % ('ok' if rc == 0 else 'errors'))
        return rc


if __name__ == '__main__':
    cmd = sys.argv[1]
    os.chdir(ROOT)
    if cmd == 'resources':
        resources(sys.argv[2])
    elif cmd == 'compile':
        compile_main(sys.argv[2])
    elif cmd == 'test-compile':
        compile_tests(sys.argv[2])
    elif cmd == 'check':
        sys.exit(check(sys.argv[2:]))
    else:
        sys.exit(__doc__)

#!/usr/bin/env python3
"""Android steps of the Maven build, run from pom.xml (phase initialize), with Debian's aapt.

1. Each library AAR (target/aars) goes onto the class path: classes.jar and libs/*.jar unzipped into
   target/classes (androidx.test ones into target/test-classes), with android.support names that
   older libraries still use rewritten to their AndroidX names.
2. Each AAR's res/ is copied to target/lib-res/<aar>, rewritten where aapt1 (framework API 29)
   cannot read it.
3. aapt links the app's res with them: the app's R, the resource APK and its symbol table.
4. Each library gets a lean R class (the names of its R.txt, the values of the app's table).
5. Robolectric's test_config.properties names the manifest, the resource APK and the package.
"""
import io
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.abspath(__file__))
TARGET = os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
APP_PACKAGE = 'com.ixdetia.health'
# Attributes API 29 lacks whose ids the libraries' R classes still need.
EXTRA_FRAMEWORK_ATTRS = {'lStar': 0x01010647}

SUPPORT_TO_ANDROIDX = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/v4/app/ActivityCompat', 'androidx/core/app/ActivityCompat'),
    ('android/support/v4/app/ActivityOptionsCompat', 'androidx/core/app/ActivityOptionsCompat'),
    ('android/support/v4/app/Fragment', 'androidx/fragment/app/Fragment'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v4/view/NestedScrolling', 'androidx/core/view/NestedScrolling'),
    ('android/support/v4/view/ScrollingView', 'androidx/core/view/ScrollingView'),
    ('android/support/v4/view/ViewCompat', 'androidx/core/view/ViewCompat'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
]
SUPPORT_PAIRS = [(a.encode(), b.encode()) for a, b in SUPPORT_TO_ANDROIDX] + \
                [(a.replace('/', '.').encode(), b.replace('/', '.').encode()) for a, b in SUPPORT_TO_ANDROIDX]


def remap_class(data):
    """Rewrites android.support names in a class file's constant pool (its UTF-8 entries)."""
    if b'android/support' not in data and b'android.support' not in data:
        return data
    count = struct.unpack('>H', data[8:10])[0]
    out = [data[:10]]
    pos, i = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in SUPPORT_PAIRS:
                text = text.replace(old, new)
            out.append(b'\x01' + struct.pack('>H', len(text)) + text)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + sizes[tag]])
            pos += 1 + sizes[tag]
            if tag in (5, 6):
                i += 1
        i += 1
    out.append(data[pos:])
    return b''.join(out)


def unzip_classes(jar_bytes, dest):
    with zipfile.ZipFile(io.BytesIO(jar_bytes)) as jar:
        for entry in jar.infolist():
            if entry.is_dir() or (entry.filename.startswith('META-INF/') and not entry.filename.endswith('.kotlin_module')):
                continue
            data = jar.read(entry)
            if entry.filename.endswith('.class'):
                data = remap_class(data)
            path = os.path.join(dest, entry.filename)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(data)


def framework_names():
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x\w+ android:(\w+/[\w.]+):', dump))


def fix_values(text, known):
    """Rewrites of a values file that aapt1 cannot read as the library ships it."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def attr(m):
        name = m.group(1)
        if 'attr/' + name not in known:
            return ''
        return '<attr name="android:%s"/>' % name
    text = re.sub(r'<attr (?:format="[^"]*" )?name="android:(\w+)"[^>]*?/>', attr, text)
    text = re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>',
                  lambda m: m.group(0) if 'attr/' + m.group(1) in known else '', text, flags=re.S)
    return text


def fix_refs(text, known):
    """Drops android: attributes and references that API 29 lacks."""
    text = re.sub(r'\s+android:(\w+)="[^"]*"',
                  lambda m: m.group(0) if 'attr/' + m.group(1) in known else '', text)
    text = re.sub(r'\s+[\w:]+="[@?]android:(?:attr/)?(\w+/)?([\w.]+)"',
                  lambda m: m.group(0) if ((m.group(1) or 'attr/') + m.group(2)) in known else '', text)
    text = re.sub(r'<item[^>]*>\s*[@?]android:(\w+/)?([\w.]+)\s*</item>',
                  lambda m: m.group(0) if ((m.group(1) or 'attr/') + m.group(2)) in known else '', text)
    return text


def copy_res(aar, name, known):
    dest = os.path.join(TARGET, 'lib-res', name)
    macros = {}
    files = []
    for entry in aar.namelist():
        if not entry.startswith('res/') or entry.endswith('/'):
            continue
        folder = entry.split('/')[1]
        version = re.search(r'-v(\d+)', folder)
        if version and int(version.group(1)) >= 30:
            continue
        files.append(entry)
        if entry.endswith('.xml') and folder.startswith('values'):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', aar.read(entry).decode('utf-8')):
                macros[m.group(1)] = m.group(2)
    for entry in files:
        data = aar.read(entry)
        if entry.endswith('.xml'):
            text = data.decode('utf-8')
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
            folder = entry.split('/')[1]
            if folder.startswith('values'):
                text = fix_values(text, known)
            if folder.startswith('layout'):
                text = text.replace('"@id/', '"@+id/')
            text = fix_refs(text, known)
            data = text.encode('utf-8')
        path = os.path.join(dest, entry[4:])
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'wb') as f:
            f.write(data)
    return dest if files else None


def read_symbols(path):
    symbols = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def add_extra_attrs(symbols, lib_names):
    """Puts back attributes of styleables that aapt dropped (API 29 lacks them), renumbering."""
    for kind, name in lib_names:
        if kind != 'styleable' or (kind, name) in symbols:
            continue
        owner, _, attr = name.partition('_android_')
        if attr not in EXTRA_FRAMEWORK_ATTRS or ('styleable', owner) not in symbols:
            continue
        values = [int(v, 16) for v in re.findall(r'0x\w+', symbols[('styleable', owner)][1])]
        old = list(values)
        values = sorted(values + [EXTRA_FRAMEWORK_ATTRS[attr]])
        symbols[('styleable', owner)] = ('int[]', '{ %s }' % ', '.join('0x%08x' % v for v in values))
        for (k, n), (t, v) in list(symbols.items()):
            if k == 'styleable' and n.startswith(owner + '_') and t == 'int':
                symbols[(k, n)] = (t, str(values.index(old[int(v)])))
        symbols[('styleable', name)] = ('int', str(values.index(EXTRA_FRAMEWORK_ATTRS[attr])))


def write_r(package, names, symbols, out_dir):
    by_kind = {}
    for kind, name in names:
        if (kind, name) in symbols:
            by_kind.setdefault(kind, []).append((name,) + symbols[(kind, name)])
    lines = ['package %s;' % package, '', 'public final class R {']
    for kind in sorted(by_kind):
        lines.append('  public static final class %s {' % kind)
        for name, jtype, value in by_kind[kind]:
            lines.append('    public static %s %s = %s;' % (jtype, name, value.replace('{', 'new int[] {') if jtype == 'int[]' else value))
        lines.append('  }')
    lines.append('}')
    path = os.path.join(out_dir, package.replace('.', '/'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write('\n'.join(lines) + '\n')


def main():
    aars = sorted(f for f in os.listdir(os.path.join(TARGET, 'aars')) if f.endswith('.aar'))
    stamp = os.path.join(TARGET, 'aars.stamp')
    libs = []  # (res dir or None, package, R.txt names)
    fresh = not os.path.exists(stamp) or open(stamp).read() != '\n'.join(aars)
    known = framework_names() if fresh else None
    if fresh:
        shutil.rmtree(os.path.join(TARGET, 'lib-res'), ignore_errors=True)
    for file in aars:
        name = file[:-4]
        with zipfile.ZipFile(os.path.join(TARGET, 'aars', file)) as aar:
            if fresh:
                dest = os.path.join(TARGET, 'test-classes' if name.startswith('androidx.test.') else 'classes')
                for entry in aar.namelist():
                    if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                        unzip_classes(aar.read(entry), dest)
                copy_res(aar, name, known)
            if name.startswith('androidx.test.') or 'R.txt' not in aar.namelist():
                continue
            package = re.search(r'package="([^"]+)"', aar.read('AndroidManifest.xml').decode('utf-8')).group(1)
            names = [tuple(line.split(None, 3)[1:3]) for line in aar.read('R.txt').decode('utf-8').splitlines() if line.strip()]
            libs.append((package, names))
    with open(stamp, 'w') as f:
        f.write('\n'.join(aars))

    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    res_dirs = []
    for d in sorted(os.listdir(os.path.join(TARGET, 'lib-res'))):
        res_dirs += ['-S', os.path.join(TARGET, 'lib-res', d)]
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--min-sdk-version', '21',
               '--target-sdk-version', '35', '-M', MANIFEST, '-S', os.path.join(BASE, 'src/main/res')] + res_dirs + \
              ['-A', os.path.join(BASE, 'src/main/assets'), '-I', FRAMEWORK, '-J', gen,
               '--output-text-symbols', TARGET, '-F', os.path.join(TARGET, 'resources.ap_')]
    result = subprocess.run(command)
    if result.returncode != 0:
        sys.exit('aapt failed')
    symbols = read_symbols(os.path.join(TARGET, 'R.txt'))
    for package, names in libs:
        add_extra_attrs(symbols, names)
    packages = {}
    for package, names in libs:
        if package != APP_PACKAGE:
            packages.setdefault(package, set()).update(names)
    for package, names in packages.items():
        write_r(package, sorted(names), symbols, gen)

    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (MANIFEST, os.path.join(TARGET, 'resources.ap_'), APP_PACKAGE))


if __name__ == '__main__':
    main()
